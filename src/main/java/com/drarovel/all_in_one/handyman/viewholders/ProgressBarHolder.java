package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * Spinner row shown at the end of a list while the next page loads.
 */
@Layout(R.layout.layout_progress_bar_holder)
public class ProgressBarHolder {

    public ProgressBarHolder(Context context) {
    }
}
