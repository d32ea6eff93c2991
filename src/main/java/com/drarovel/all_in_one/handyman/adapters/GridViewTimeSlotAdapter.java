/*
 * Adapts one day's time slots to a GridView, one text cell per slot, and draws the slot whose id
 * equals selected_id with the selected background and white text. The owner sets selected_id and
 * then calls notifyDataSetChanged to redraw. getItemId returns the slot's own id, so a grid click
 * listener's id argument is that slot id rather than the position.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;

import java.util.List;

/**
 * Grid of one day's time slots; the slot whose id is selected_id is drawn as chosen.
 */
public class GridViewTimeSlotAdapter extends BaseAdapter {

    Context context;
    List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> slots;
    /**
     * Starts at -1, so before any click every cell draws unselected.
     */
    public int selected_id = -1;

    public GridViewTimeSlotAdapter(Context context, List<ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean> slots) {
        this.context = context;
        this.slots = slots;
    }

    @Override
    public int getCount() {
        return slots.size();
    }

    @Override
    public ModelTimeSlots.DataBean.TimeSlotsBean.ServiceTimeSlotBean getItem(int position) {
        return slots.get(position);
    }

    @Override
    public long getItemId(int position) {
        return slots.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when GridView offers one. Background and text colour are both
        // set on every call, so a reused cell never keeps the look of the slot it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_timeslot_item, parent, false);
        }
        TextView slot_time_text = convertView.findViewById(R.id.slot_time_text);
        boolean selected = slots.get(position).getId() == selected_id;
        slot_time_text.setText(slots.get(position).getSlot_time_text());
        slot_time_text.setBackgroundResource(selected ? R.drawable.round_corner_datetime_selected : R.drawable.round_corner_datetime_unselected);
        slot_time_text.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.black));
        return convertView;
    }
}
