package com.drarovel.all_in_one.handyman.viewholders;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Layout;

/**
 * Row shown instead of the providers when none serves the place.
 */
@Layout(R.layout.layout_no_provider_available)
public class NoProviderAvailableHolder {
}
