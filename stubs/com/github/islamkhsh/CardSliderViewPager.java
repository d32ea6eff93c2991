// Stand-in for the com.github.islamkhsh card slider library (not served by any registry here): a
// ViewPager that pages through the cards of a CardSliderAdapter, usable from layout XML.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class CardSliderViewPager extends ViewPager {

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
