/*
 * Draws one date cell for a time-slot day and reports taps to a listener. The constructor keeps
 * the slot data, the display date, the day number and the id of the selected slot. Resolve
 * compares that id with the slot's own id to choose the selected or unselected background and
 * white or black text. A tap passes the slot id, adapter position, day number, slot and date to
 * the listener, and setdate lets the owner change which id counts as selected before the cell is
 * drawn again.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.laoyut_date_itemholder)
public class DateItemPlaceHolder
{
    int day_number;
    private String date;
    ModelTimeSlots.DataBean.TimeSlotsBean data;
    Context context;
    /**
     * Compared with data.getId() in onResolve, so it is matched against slot ids; e.g. a value of
     * 3 highlights only the cell whose slot id is 3.
     */
    int selected_date;
    public  static int selected_item;
    @View(R.id.date_text)    private TextView   date_text;
    @View(R.id.day_text)     private TextView   day_text;
    @View(R.id.datetimeparent) private RelativeLayout datetimeparent;
    OnDateTimeSelectedListner onDateTimeSelectedListner;
    Drawable image;
    int color;
    @Position int position;
    int provider_position;


    public   DateItemPlaceHolder(Context cxt, String date, ModelTimeSlots.DataBean.TimeSlotsBean dataBean, OnDateTimeSelectedListner onDateTimeSelectedListner, int day_number, int selected_date)
    {
        this.context  = cxt;
        this.date     =  date;
        this.data     =  dataBean;
        this.onDateTimeSelectedListner = onDateTimeSelectedListner;
        this.day_number = day_number;
        this.selected_date  = selected_date;
    }



    @Click(R.id.datetimeparent)
    private void onClick()
    {
        selected_date = position;
        onDateTimeSelectedListner.onDateSelected(data.getId(), position,day_number,data,date);

    }

    public void  setdate(int selected_date)
    {
        this.selected_date = selected_date;
    }


   @Resolve
   public void onResolve()
   {
       // Selection is decided by slot id, not by position, and each resolve looks up its color and
       // drawable again through the context.
       if(selected_date==data.getId())
       {
           color = context.getResources().getColor(R.color.white);
           image = context.getResources().getDrawable(R.drawable.round_corner_datetime_selected);
       }
       else
       {
           image = context.getResources().getDrawable(R.drawable.round_corner_datetime_unselected);
           color = context.getResources().getColor(R.color.black);
       }

        datetimeparent.setBackground(image);
        date_text.setTextColor(color);
        day_text.setTextColor(color);

       day_text.setText(data.getDay_title());
       date_text.setText(date);
   }
    public interface OnDateTimeSelectedListner
   {
       void onDateSelected(int id, int position, int day_number, ModelTimeSlots.DataBean.TimeSlotsBean dataBean, String date);
   }
}
