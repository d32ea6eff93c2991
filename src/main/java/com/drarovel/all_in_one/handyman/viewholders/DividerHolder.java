package com.drarovel.all_in_one.handyman.viewholders;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * A thin line between the rows of a summary.
 */
@Layout(R.layout.layout_divider_holder)
public class DividerHolder {
}
