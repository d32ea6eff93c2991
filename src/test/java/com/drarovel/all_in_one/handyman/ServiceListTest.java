/*
 * Drives the service list for segment 3 in provider-pricing mode and checks that tapping a row
 * toggles that row's flag in the activity's static selection list.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;

import java.util.List;

public class ServiceListTest extends HandymanTestBase {

    @Test
    public void withProvidersPricesEachRowIsChecked() {
        signIn(1);
        // This is a static field, so it is set before launch for the screen to start in
        // provider-pricing mode.
        HandyManTags.PRICING_TAG_VALUE = "PRICING_PROVIDER_TAG";
        ServiceListActivity list = launch(ServiceListActivity.class, new Intent(app, ServiceListActivity.class)
                .putExtra("segment_id", "3").putExtra("slug", "CLEANING"));
        waitFor(list, "Sofa cleaning");
        PlaceHolderView services = view(list, R.id.placeholder_services);
        // Index 2 is the third row; the tap goes to its parent_item view.
        click(services, ServicelistItemPlaceHolder.class, 2, R.id.parent_item);
        // The list holds one flag per row, and only the tapped row is set.
        assertEquals(List.of(false, false, true), ServiceListActivity.bool_list);
        click(services, ServicelistItemPlaceHolder.class, 2, R.id.parent_item);
        // A second tap on the same row clears its flag, so a tap toggles rather than sets.
        assertEquals(List.of(false, false, false), ServiceListActivity.bool_list);
    }
}
