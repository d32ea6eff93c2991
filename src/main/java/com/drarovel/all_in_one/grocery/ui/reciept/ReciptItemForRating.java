package com.drarovel.all_in_one.grocery.ui.reciept;

import android.view.View;
import android.widget.RatingBar;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

/**
 * The receipt's last row: stars for the driver and a button that sends them (as a whole number)
 * to the host.
 */
public class ReciptItemForRating extends ListItemViewModel<String> {

    public ReciptItemForRating(String comment) {
        super(comment, R.layout.holder_for_rating);
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        // The view's context must implement onratingSelect.
        onratingSelect host = (onratingSelect) view.getContext();
        RatingBar rating_bar = view.findViewById(R.id.rating_bar);
        view.findViewById(R.id.btn_rate).setOnClickListener(v -> host.OnRating("" + (int) rating_bar.getRating()));
        return new ListItemViewHolder<>(listener);
    }

    /**
     * Implemented by the hosting context; receives the chosen stars.
     */
    public interface onratingSelect {
        void OnRating(String rating);
    }
}
