/*
 * Adds paging detection to a RecyclerView. The listener added by setOnNextPageListener runs each
 * time the scroll state changes. It checks whether the last visible item lies within threshold
 * items of the end, and if so it calls onNextPage. Only a LinearLayoutManager or one of its
 * subclasses is checked; any other layout manager never triggers a page.
 */
package com.drarovel.all_in_one.common.utils;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ViewUtils {

    public interface OnNextPageListener {
        void onNextPage();
    }

    public static void setOnNextPageListener(RecyclerView recyclerView, int threshold,
                                             OnNextPageListener onNextPageListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                boolean loadMore = false;
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The adapter must be set before scrolling starts, because its item count is read
                // on every state change.
                final int itemCount = recyclerView.getAdapter().getItemCount();
                if (layoutManager instanceof LinearLayoutManager) {
                    final LinearLayoutManager linearLayoutManager
                            = (LinearLayoutManager) layoutManager;
                    // With 20 items and threshold 1, loadMore becomes true once position 19, the
                    // last item, is visible; with threshold 3 it fires from position 17. Only
                    // state changes are observed, so the callback can run again on each new drag
                    // or settle while the end stays in view. Callers that must load only once need
                    // their own guard.
                    loadMore = linearLayoutManager.findLastVisibleItemPosition() >= itemCount - threshold;
                    Log.e("#####",loadMore+"");
                    Log.e("#####1",linearLayoutManager.findLastVisibleItemPosition()+"");
                    Log.e("#####2",itemCount+"");

                }

                if (loadMore) {
                    onNextPageListener.onNextPage();
                }
            }
        });
    }

}
