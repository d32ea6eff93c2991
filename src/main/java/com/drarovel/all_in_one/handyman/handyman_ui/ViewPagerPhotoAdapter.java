/*
 * Feeds a ViewPager with one fragment per photo URL. getItem wraps the URL at a position in the
 * arguments of a new PhotoFragment, and the fragment loads that URL into its image with Glide when
 * its view is created.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;

import java.util.ArrayList;

/**
 * One page per photo URL of the provider's gallery.
 */
public class ViewPagerPhotoAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> photo_urllist;

    /**
     * behavior is passed straight to FragmentStatePagerAdapter and decides which page fragments
     * get resumed.
     */
    public ViewPagerPhotoAdapter(FragmentManager fm, int behavior, ArrayList<String> photo_urllist) {
        super(fm, behavior);
        this.photo_urllist = photo_urllist;
    }

    @Override
    public Fragment getItem(int position) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        // The URL goes in the arguments rather than a field, so a fragment recreated by the
        // FragmentManager still finds it.
        args.putString("photo_url", photo_urllist.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return photo_urllist.size();
    }

    /**
     * Shows the photo named by the "photo_url" argument.
     */
    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view is not attached here; the pager adds it itself.
            View view = inflater.inflate(R.layout.fragment_photo_page, container, false);
            ImageView photo_image = view.findViewById(R.id.photo_image);
            Glide.with(this).load(getArguments().getString("photo_url")).into(photo_image);
            return view;
        }
    }
}
