/*
 * Covers a provider's profile, opened from the providers list with the segment's price_card_owner
 * set to 2. The tests check the shown details, and adding and removing services in the CLEANING
 * DataBaseStore. They also check that another provider's services replace the chosen ones only
 * after confirming, and cover the gallery viewer, the reviews tab and the favourite toggle.
 */
package com.drarovel.all_in_one.handyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.PhotoViewerHandyManActivity;
import com.drarovel.all_in_one.handyman.viewholders.ProfileListItemAdminPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.sam.placer.PlaceHolderView;

import org.junit.Test;

import java.util.List;

public class ProviderProfileTest extends HandymanTestBase {

    /** A provider-priced segment: the profile's services tab chooses the services. */
    ManProfileActivity openProfile(int row) {
        // The segment is changed in the stub's home data before the home opens, so every screen
        // the test reaches is fed the changed value.
        stubserver.State.byId(server.state().list("home", "segments"), SEGMENT).addProperty("price_card_owner", 2);
        FragmentActivity home = openProviders();
        waitFor(home, "Ravi");
        click(view(home, R.id.placeholder_profilelist), ProfileListItemAdminPlaceHolder.class, row, R.id.parent_item);
        ManProfileActivity profile = next(ManProfileActivity.class);
        waitFor(profile, app.getString(R.string.tab_services));
        return profile;
    }

    @Test
    public void theProfileShowsTheProviderAndItsServicesGoIntoTheStore() {
        ManProfileActivity profile = openProfile(0);
        assertTrue(texts(profile).containsAll(List.of("Ravi", "Kumar", "12 Janpath New Delhi", "9810000001", "4.0",
                "1 " + app.getString(R.string.reviews), "120", "2021-03-04", "Kitchen cleaning", "INR 499.5")));
        PlaceHolderView services = view(profile, R.id.placeholder_itemheadings);
        // Adding row 0, adding one more of it, then adding row 2 gives service 31 a count of 2 and
        // service 33 a count of 1, three in all.
        click(services, ServicelistItemPlaceHolder.class, 0, R.id.add_bluebtn);
        click(services, ServicelistItemPlaceHolder.class, 0, R.id.add_btn);
        click(services, ServicelistItemPlaceHolder.class, 2, R.id.add_bluebtn);
        DataBaseStore store = new DataBaseStore(app, "CLEANING");
        assertEquals(2, store.getServiceTableCountById(31));
        assertEquals(1, store.getServiceTableCountById(33));
        assertEquals(3, store.getToatServiceCount());
        // remove_btn takes service 31 down to 1, and the stored rows still belong to provider 1.
        click(services, ServicelistItemPlaceHolder.class, 0, R.id.remove_btn);
        assertEquals(1, store.getServiceTableCountById(31));
        assertEquals(1, store.getDataValue().get(0).getProvider_id());
    }

    @Test
    public void servicesOfAnotherProviderReplaceTheChosenOnesOnlyWhenConfirmed() {
        DataBaseStore store = new DataBaseStore(app, "CLEANING");
        ManProfileActivity ravi = openProfile(0);
        // Ravi's row 1 is service 32. With it stored, adding from Meena's profile asks whether to
        // change provider.
        click(view(ravi, R.id.placeholder_itemheadings), ServicelistItemPlaceHolder.class, 1, R.id.add_bluebtn);
        ravi.finish();
        ManProfileActivity meena = openProfile(1);
        PlaceHolderView services = view(meena, R.id.placeholder_itemheadings);
        click(services, ServicelistItemPlaceHolder.class, 0, R.id.add_bluebtn);
        assertEquals(app.getString(R.string.want_change_provider), dialogMessage());
        // Declining keeps Ravi's service and provider id 1.
        dialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, store.getServiceTableCountById(32));
        assertEquals(1, store.getDataValue().get(0).getProvider_id());

        click(services, ServicelistItemPlaceHolder.class, 0, R.id.add_bluebtn);
        // Accepting replaces the stored services: only Meena's row 0, service 31, remains, under
        // provider 2.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, store.getNumberOfServices());
        assertEquals(1, store.getServiceTableCountById(31));
        assertEquals(2, store.getDataValue().get(0).getProvider_id());
    }

    @Test
    public void theGalleryOpensThePhotoViewerAndTheReviewsShow() {
        ManProfileActivity profile = openProfile(0);
        ViewPager tabs = view(profile, R.id.viewpager_tablayout);
        // Tab 1 is the gallery. Clicking its second photo opens the viewer at page 1 of 2, and the
        // left arrow moves it to page 0.
        tabs.setCurrentItem(1);
        settle();
        GridView gallery = view(profile, R.id.gridview_gallery);
        gallery.getChildAt(1).performClick();
        PhotoViewerHandyManActivity viewer = next(PhotoViewerHandyManActivity.class);
        settle();
        ViewPager photos = view(viewer, R.id.viewpager_photos);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());
        view(viewer, R.id.arrow_left).performClick();
        assertEquals(0, photos.getCurrentItem());

        // Tab 2 lists the reviews with their text and date.
        tabs.setCurrentItem(2);
        settle();
        assertTrue(texts(profile).containsAll(List.of("Spotless kitchen", "2024-01-10")));
    }

    @Test
    public void theFavouriteGoesOnAndOff() {
        ManProfileActivity profile = openProfile(0);
        view(profile, R.id.favorite_btn).performClick();
        // Both the server's favourites list and the button's visibility are awaited before the
        // second click, which must empty the list again.
        waitUntil(() -> server.state().section("handyman").getAsJsonArray("favourites").size() == 1);
        waitUntil(() -> view(profile, R.id.favorite_btn).getVisibility() == android.view.View.VISIBLE);
        assertEquals(1, server.state().section("handyman").getAsJsonArray("favourites").get(0).getAsJsonObject().get("provider_id").getAsInt());
        view(profile, R.id.favorite_btn).performClick();
        waitUntil(() -> server.state().section("handyman").getAsJsonArray("favourites").size() == 0);
    }
}
