package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;

public class ServiceListTest extends HandymanTestBase {

    ServiceListActivity open(String pricingTag) {
        signIn(1);
        HandyManTags.PRICING_TAG_VALUE = pricingTag;
        ServiceListActivity list = launch(ServiceListActivity.class, new Intent(app, ServiceListActivity.class)
                .putExtra("segment_id", "3").putExtra("slug", "CLEANING"));
        waitFor(list, "Sofa cleaning");
        return list;
    }

    @Test
    public void withTheAdminPriceCardServicesAreAddedToTheStore() {
        ServiceListActivity list = open("PRICING_AdMIN_TAG");
        click(view(list, R.id.placeholder_services), ServicelistItemPlaceHolder.class, 1, R.id.add_bluebtn);
        assertEquals(1, new DataBaseStore(app, "CLEANING").getServiceTableCountById(32));
    }

    @Test
    public void withProvidersPricesEachRowIsChecked() {
        ServiceListActivity list = open("PRICING_PROVIDER_TAG");
        PlaceHolderView services = view(list, R.id.placeholder_services);
        click(services, ServicelistItemPlaceHolder.class, 2, R.id.parent_item);
        assertEquals(java.util.List.of(false, false, true), ServiceListActivity.bool_list);
        click(services, ServicelistItemPlaceHolder.class, 2, R.id.parent_item);
        assertEquals(java.util.List.of(false, false, false), ServiceListActivity.bool_list);
    }
}
