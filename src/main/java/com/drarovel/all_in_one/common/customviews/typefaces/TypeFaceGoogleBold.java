/*
 * A text view that switches to the platform's default bold typeface after its XML attributes are
 * applied, replacing any typeface they set.
 */
package com.drarovel.all_in_one.common.customviews.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the app's bold typeface.
 */
public class TypeFaceGoogleBold extends AppCompatTextView {

    public TypeFaceGoogleBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
