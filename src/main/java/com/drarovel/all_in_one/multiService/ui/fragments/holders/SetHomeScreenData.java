/*
 * Builds the home screen from a ModelMultService response. setData walks the response's sections
 * by title. It gathers the cells of BANNERS sections into CollectionItems and shows them in the
 * card slider through MyAdapter. For each ALL SERVICES section it adds a
 * SetServiceViewHolderVertical to placeHolderBelow, passing the stored coordinates and
 * fragment-change callback on. MyAdapter binds each banner page by loading its image into the
 * page's img view with Picasso.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.ui.fragments.MultiHomeFragment;
import com.drarovel.all_in_one.multiService.ui.fragments.SetServiceViewHolderVertical;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

@Layout(R.layout.set_home_screen_data)
public class SetHomeScreenData {
    @View(R.id.slider)
    CardSliderViewPager slider;
    @View(R.id.placeHolderBelow)
    public PlaceHolderView placeHolderBelow;
    ModelMultService multService;
    Context context;
    Double lat, lng;
    MultiHomeFragment.OnFrgamentChange onFrgamentChange;
    MyAdapter adapter;

    public SetHomeScreenData(Context context, ModelMultService multService, Double currentLat, Double currentLng, MultiHomeFragment.OnFrgamentChange onFrgamentChange) {
        this.context = context;
        this.multService = multService;
        this.lat = currentLat;
        this.lng = currentLng;
        this.onFrgamentChange = onFrgamentChange;
    }

    @Resolve
    public void setData() {
        // Logs the category vehicle type module flag from the session's stored app config at error
        // level, under the tag MainScreenView.
        Log.e("MainScreenView",new SessionManager(context).getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()+"");
        // The list is built once per call and is not cleared between sections. With two BANNERS
        // sections of 2 and 3 cells, the second adapter receives all 5 items.
        ArrayList<SetHomeScreenData.CollectionItems> list = new ArrayList<>();
        // A recycled row still holds the sections of the place shown before.
        placeHolderBelow.removeAllViews();
        // Sections are matched by exact title; any section whose title is neither BANNERS nor ALL
        // SERVICES is skipped.
        for (int i = 0; i < multService.getData().size(); i++) {
            if (multService.getData().get(i).getCell_title().equals("BANNERS")) {
                if (multService.getData().size() > 0) {
                    for (int j = 0; j < multService.getData().get(i).getCell_contents().size(); j++) {
                        SetHomeScreenData.CollectionItems collectionItems = new SetHomeScreenData.CollectionItems(multService.getData().get(i).getCell_contents().get(j));
                        list.add(collectionItems);
                    }
                }
                // A fresh adapter is set for each BANNERS section, so the slider ends up showing
                // the last one built.
                adapter=new MyAdapter(list);
                slider.setAdapter(adapter);
            }
            /*** SET VIEW FOR ALL SERVICE***/
            if (multService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                if (multService.getData().size() > 0) {
                      // The section's cells and title text go to the vertical holder, which is
                      // added below any earlier sections.
                      placeHolderBelow.addView(new SetServiceViewHolderVertical(context, multService.getData().get(i).getCell_contents(),multService.getData().get(i).getCell_title_text(), lat, lng,onFrgamentChange));

                }
            }
        }
    }
    /**
     * Binds banner items into the card slider; every page inflates holder_item_for_banner1.
     */
    public class MyAdapter extends CardSliderAdapter<SetHomeScreenData.CollectionItems> {
        /**
         * Holds the ImageView of the page bound most recently; each bindView call overwrites it.
         */
        ImageView imageView;

        public MyAdapter(ArrayList array) {
            super(array);
        }

        @Override
        public void bindView(int position, android.view.View itemContentView, SetHomeScreenData.CollectionItems item) {
            imageView = itemContentView.findViewById(R.id.img);

            // An empty image string skips the Picasso load and clears the ImageView.
            if (!item.cellContents.getImage().equals("")) {
                imageView = itemContentView.findViewById(R.id.img);
                Picasso.with(imageView.getContext()).load(item.cellContents.getImage()).into(imageView);
            } else {
                Picasso.with(imageView.getContext()).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
        }

        /**
         * Scales a bitmap to the holder's current width and keeps its aspect ratio. For example,
         * an 800x400 source has ratio 0.5, so a 360-wide holder gives 360x180. The holder must
         * already be laid out, because createScaledBitmap rejects a width of 0.
         */
        public Transformation getTransformation(ImageView holderView) {
            return new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    int targetWidth = holderView.getWidth();

                    double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                    int targetHeight = (int) (targetWidth * aspectRatio);
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso expects a transformation to recycle its input when it returns a
                    // different bitmap. When scaling returns the same object, recycling it would
                    // destroy the result.
                    if (result != source) {
                        source.recycle();
                    }
                    return result;
                }

                @Override
                public String key() {
                    // Picasso keys the transformed result by this string, which is the same for
                    // every holder width.
                    return "transformation" + " desiredWidth";
                }
            };
        }

        @Override
        public int getItemContentLayout(int i) {
            // Any page layout used here must contain R.id.img, which bindView looks up.
            return R.layout.holder_item_for_banner1;
        }


    }
    /**
     * Wraps one banner cell so the slider adapter has an item type of its own.
     */
    class CollectionItems {
        ModelMultService.DataBean.CellContentsBean cellContents;

        public CollectionItems(ModelMultService.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;

        }

    }
}
