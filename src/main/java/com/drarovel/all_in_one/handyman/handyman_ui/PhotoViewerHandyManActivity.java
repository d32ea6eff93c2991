/*
 * Displays a list of photo URLs passed in the intent as a swipeable pager. It opens on the page
 * given by selected_position, and two arrow buttons step one page back or forward.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoViewerHandyManActivity extends AppCompatActivity implements Serializable {

    @Bind(R.id.viewpager_photos)
    ViewPager viewpager_photos;
    @Bind(R.id.arrow_left)
    AppCompatImageView arrow_left;
    @Bind(R.id.arrow_right)
    AppCompatImageView arrow_right;


    ArrayList<String> photo_urllist;
    String gallery_url;
    int selected_position;



    /**
     * The list is created up front so that onCreate can add the intent's URLs into it.
     */
    public PhotoViewerHandyManActivity() {
        photo_urllist = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer_handy_man);
        ButterKnife.bind(this);

        photo_urllist.addAll((ArrayList<String>) getIntent().getSerializableExtra("driver_gallery"));
        selected_position = getIntent().getIntExtra("selected_position", 0);
        // With this behaviour only the visible page's fragment reaches the resumed state.
        // Off-screen pages are created but stay paused.
        ViewPagerPhotoAdapter viewPagerPhotoAdapter = new ViewPagerPhotoAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, photo_urllist);
        viewpager_photos.setAdapter(viewPagerPhotoAdapter);
        viewpager_photos.setCurrentItem(selected_position);
        // ViewPager clamps the requested index to the page range, so pressing left on the first
        // page or right on the last does nothing.
        arrow_left.setOnClickListener(view -> viewpager_photos.setCurrentItem(viewpager_photos.getCurrentItem()-1));
        arrow_right.setOnClickListener(view -> viewpager_photos.setCurrentItem(viewpager_photos.getCurrentItem()+1));
    }
}
