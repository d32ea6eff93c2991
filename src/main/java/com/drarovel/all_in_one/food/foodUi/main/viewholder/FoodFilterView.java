/*
 * Shows one on/off filter switch as a list row whose payload is the current Boolean filter state.
 * The holder gets its OnSwitchChange listener from the view's context, checks the switch to the
 * bound state, and tells that listener about a toggle only when the new state differs from the
 * payload.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

public class FoodFilterView extends ListItemViewModel<Boolean> {

    /**
     * Holds the same value as the payload, and is handed to each holder that createViewHolder
     * builds.
     */
    Boolean type;

    public FoodFilterView(Boolean type) {
        super(type, R.layout.holder_for_foodfilter);
        this.type=type;
        Log.e("#####dkd",""+this.type);

    }
    @Override
    public ListItemViewHolder<Boolean, ListItemViewModel<Boolean>> createViewHolder(ListItemViewHolder.OnClickListener clickListener, View view) {
        return new ItemViewHolder(clickListener, view, this.type);
    }
    class ItemViewHolder extends ListItemViewHolder<Boolean, ListItemViewModel<Boolean>> {
        Boolean type;
        OnSwitchChange onSwitchChange;
        Switch switch1;

        public ItemViewHolder(OnClickListener onClickListener, View view, Boolean type) {
            super(onClickListener);
            // The hosting context must implement OnSwitchChange, or this cast throws
            // ClassCastException as soon as the holder is created.
            onSwitchChange = (FoodFilterView.OnSwitchChange) view.getContext();
            this.type = type;

        }
        @Override
        public void bindModel(ListItemViewModel<Boolean> listViewItemModel, int position) {
            super.bindModel(listViewItemModel, position);
            // Unboxing a null type here throws NullPointerException, so the filter state must be
            // non-null.
            switch1.setChecked(this.type);
            switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    Log.e("##@@@",""+b);
                    // only report a change away from the bound filter state
                    if (b != listViewItemModel.payload()) {
                        onSwitchChange.onSwitchChange(b);
                    }
                }
            });
        }

    }
    public interface OnSwitchChange {
        void onSwitchChange(boolean ischecked);
    }
}
