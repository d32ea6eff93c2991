/*
 * Shows a provider's gallery photos in a grid, or a no-photos text when the gallery list is empty.
 * The profile bean arrives serialized in the arguments under "data" and is handed whole to
 * GridViewGalleryAdapter.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.adapters.GridViewGalleryAdapter;

import java.io.Serializable;

public class FragmentGridViewHandyMan extends Fragment implements Serializable {

    GridView gridview_gallery;
     private ModelProviderProfile.DataBean  dataBean;

     TextView no_photos_text;

    /**
     * Builds a new fragment rather than configuring this one; the "data" key must match the one
     * read in onCreate.
     */
    public FragmentGridViewHandyMan newInstance(ModelProviderProfile.DataBean dataBean){

        FragmentGridViewHandyMan handyMan = new FragmentGridViewHandyMan();


        Bundle args = new Bundle();
        args.putSerializable("data", dataBean);

        handyMan.setArguments(args);

        return handyMan;
    }
    public FragmentGridViewHandyMan() {
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dataBean stays null and onCreateView fails on getDriver_gallery, so
        // the fragment has to be created through newInstance.
        if (getArguments() != null) {
            dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fragment_grid_view_handy_man, container, false);

        ButterKnife.bind(this,view);

        // An empty gallery hides the grid and shows the text instead, so the adapter is only built
        // when there is at least one photo.
        if (dataBean.getDriver_gallery().size() == 0){

            no_photos_text.setVisibility(View.VISIBLE);
            gridview_gallery.setVisibility(View.GONE);

        } else {

            no_photos_text.setVisibility(View.GONE);
            gridview_gallery.setVisibility(View.VISIBLE);
            GridViewGalleryAdapter gridViewGalleryAdapter = new GridViewGalleryAdapter(getActivity(),dataBean);
            gridview_gallery.setAdapter(gridViewGalleryAdapter);

        }

        return view;
    }



}
