/*
 * Cart list row built from a CartResponse.DataBean. The outer holder owns two nested
 * RecyclerViews, and their adapters report taps back to the holder. onItemClick changes the
 * payload's Selection, rebinds both lists from it, and then forwards the outer item to the row's
 * listener. DayItemView and TimeHolderItem receive the same Selection object and only read it to
 * mark the current choice, so that one object is the state shared by all three levels.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The delivery slots of the cart: a row of the seven days (dated by GroceryCartViewModel) and the
 * time slots of the chosen day. A choice is written into the cart's Selection (day id and its
 * date, slot id) and the row is then reported to the host, which takes the Selection.
 */
public class DateHolderView extends ListItemViewModel<CartResponse.DataBean> {

    public DateHolderView(CartResponse.DataBean dataBean, String[] days) {
        super(dataBean, R.layout.holder_for_date);
    }

    @Override
    public boolean equalsByContent(ListItemViewModel other) {
        // Returns false for every comparison, so no two instances ever count as equal in content.
        return false;
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean, ListItemViewModel<CartResponse.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean, ListItemViewModel<CartResponse.DataBean>>
            implements RecyclerViewAdapter.OnItemClickListener {
        RecyclerView rv_date, rv_time;
        /**
         * Both adapters are given this holder as their click listener, so taps on days and on
         * slots both reach onItemClick.
         */
        RecyclerViewAdapter dates = new RecyclerViewAdapter(this), times = new RecyclerViewAdapter(this);

        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            rv_date = view.findViewById(R.id.rv_date);
            rv_time = view.findViewById(R.id.rv_time);
            rv_date.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            rv_time.setLayoutManager(new LinearLayoutManager(view.getContext()));
            rv_date.setAdapter(dates);
            rv_time.setAdapter(times);
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            // The same Selection instance is handed to every day and slot item built below.
            CartResponse.DataBean.Selection selection = itemModel.payload().getSelection();
            List<ListItemViewModel> dayItems = new ArrayList<>(), timeItems = new ArrayList<>();
            // Every day becomes an item, but slots are listed only for the day whose id equals
            // selectedDate. For example, with selectedDate 3 only day 3's slots fill the lower
            // list; if selectedDate matches no day, the lower list is empty.
            for (CartResponse.DataBean.TimeSlotDetailsBean day : itemModel.payload().getTime_slot_details()) {
                dayItems.add(new DayItemView(day, selection));
                if (day.getId() == selection.getSelectedDate())
                    for (CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean slot : day.getService_time_slot())
                        timeItems.add(new TimeHolderItem(slot, selection));
            }
            dates.swapItemsAndNotify(dayItems);
            times.swapItemsAndNotify(timeItems);
        }

        @Override
        public void onItemClick(ListItemViewModel model) {
            // itemModel is the outer row from the last bind, so this relies on bindModel having
            // run first.
            CartResponse.DataBean.Selection selection = itemModel.payload().getSelection();
            if (model instanceof DayItemView) {
                CartResponse.DataBean.TimeSlotDetailsBean day = ((DayItemView) model).payload();
                selection.setSelectedDate(day.getId());
                selection.setDate(day.getDate());
                // Choosing a day resets selectedTime to -1 so that a slot from the previous day is
                // not left chosen. For example, from day 2 with slot 7, tapping day 4 gives
                // selectedDate 4, day 4's date and selectedTime -1.
                selection.setSelectedTime(-1);
            } else {
                // Any model other than a day is treated as a time slot, and a payload of another
                // type would throw ClassCastException here.
                selection.setSelectedTime(((CartResponse.DataBean.TimeSlotDetailsBean.ServiceTimeSlotBean) model.payload()).getId());
            }
            // Rebinding at the same position redraws both lists from the changed Selection before
            // the host is notified.
            bindModel(itemModel, itemModel.position());
            onClickListener().onClick(itemModel);
        }
    }

    /**
     * One day of the slot row: its date and day name, marked when chosen.
     */
    static final class DayItemView extends ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean> {
        /**
         * Shared with the outer holder and read at bind time to pick this day's background.
         */
        CartResponse.DataBean.Selection selection;

        DayItemView(CartResponse.DataBean.TimeSlotDetailsBean day, CartResponse.DataBean.Selection selection) {
            super(day, R.layout.holder_for_date_item);
            this.selection = selection;
        }

        @Override
        public boolean equalsByContent(ListItemViewModel other) {
            return false;
        }

        @Override
        public ListItemViewHolder<CartResponse.DataBean.TimeSlotDetailsBean, ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
            return new ListItemViewHolder<CartResponse.DataBean.TimeSlotDetailsBean, ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean>>(listener) {
                @Override
                public void bindModel(ListItemViewModel<CartResponse.DataBean.TimeSlotDetailsBean> item, int position) {
                    super.bindModel(item, position);
                    TextView txt_date = (TextView) view;
                    // Keeps only the text before the first comma, or an empty string when the date
                    // is null. For example, a date "x,y" is shown as "x" with the day title on the
                    // next line.
                    String date = item.payload().getDate() == null ? "" : item.payload().getDate().split(",")[0];
                    txt_date.setText(date + "\n" + item.payload().getDay_title());
                    txt_date.setBackgroundResource(item.payload().getId() == selection.getSelectedDate()
                            ? R.drawable.button_grocery_selector : R.drawable.button_grocery_unselector);
                    // The listener is set again on each bind, so it always reports the item most
                    // recently bound.
                    view.setOnClickListener(v -> onClickListener().onClick(item));
                }
            };
        }
    }
}
