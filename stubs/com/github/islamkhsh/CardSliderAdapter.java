// Stand-in for the com.github.islamkhsh card slider library (not served by any registry here): the
// adapter of CardSliderViewPager. Each page inflates getItemContentLayout(position) and is filled
// by bindView with the item at that position.
package com.github.islamkhsh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class CardSliderAdapter<T> extends PagerAdapter {

    private final List<T> items;

    public CardSliderAdapter(List<T> items) {
        this.items = items;
    }

    /** The layout resource of the page at this position. */
    public abstract int getItemContentLayout(int position);

    /** Fills the inflated page with its item. */
    public abstract void bindView(int position, View itemContentView, T item);

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(getItemContentLayout(position), container, false);
        bindView(position, page, items.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
