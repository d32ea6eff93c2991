package com.drarovel.all_in_one.common.customviews.typefaces;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the app's regular typeface.
 */
public class TypeFaceGoogle extends AppCompatTextView {

    public TypeFaceGoogle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
