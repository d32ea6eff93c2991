// Stand-in for the com.chaos.view PinView library (not served by any registry here): the text
// field a one-time code is typed into, usable from layout XML.
package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
