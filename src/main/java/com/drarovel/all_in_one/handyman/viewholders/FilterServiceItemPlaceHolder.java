/*
 * Shows one checkbox row in a service filter and copies its state into
 * BottomSheetFilterService.checkboxList at the row's position. Tapping the surrounding row toggles
 * the box. The checked-change listener installed in Resolve then writes the new state into that
 * shared list and notifies the caller, so a tap on the row and a tap on the box itself take the
 * same path.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_filter_service_item)
public class FilterServiceItemPlaceHolder
{

    Context context;
    @View(R.id.parent_checklout) RelativeLayout parent_checklout;
    @View(R.id.checkbox_filterservice) CheckBox  checkbox_filterservice;
    @Position   int position;
    OnCheckBoxCheckedChangeListner onCheckBoxCheckedChangeListner;


    public   FilterServiceItemPlaceHolder(Context ctx, OnCheckBoxCheckedChangeListner listner)
    {
          this.context = ctx;
          onCheckBoxCheckedChangeListner = listner;
    }

    @Click(R.id.parent_checklout)
    public void OnCheckClick()
    {
        // setChecked fires the listener set in OnResolve only when the state actually changes, so
        // once OnResolve has run, each tap gives one callback.
        if(checkbox_filterservice.isChecked())
        {
             checkbox_filterservice.setChecked(false);
        }

        else {
            checkbox_filterservice.setChecked(true);

        }
    }
    @Resolve
    public void OnResolve()
    {
        checkbox_filterservice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                  if(compoundButton.isChecked())
                  {
                      // The shared list must already hold an entry at this position; List.set
                      // throws IndexOutOfBoundsException otherwise.
                      BottomSheetFilterService.checkboxList.set(position, true);
                  }

                  else
                  {
                      BottomSheetFilterService.checkboxList.set(position,false);
                  }

                // Passes the box itself, so the caller can read its checked state along with the
                // position.
                onCheckBoxCheckedChangeListner.onCheckBoxCheckChanged(checkbox_filterservice, position);
            }
        });
    }





    public interface OnCheckBoxCheckedChangeListner
    {
        void onCheckBoxCheckChanged(CheckBox checkBox, int position);
    }

}
