/*
 * A PlaceHolderView row that holds one string from construction and puts it into its TextView when
 * onResolve runs.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * A heading row with one text.
 */
@Layout(R.layout.layout_common_text_holder)
public class CommonTextHolder {

    @View(R.id.common_text)
    TextView common_text;
    String text;

    public CommonTextHolder(Context context, String text) {
        this.text = text;
    }

    @Resolve
    public void onResolve() {
        // common_text must already be bound by the placer library when this runs.
        common_text.setText(text);
    }
}
