/*
 * Shows one sort option with a radio button. Tapping either the radio or the row stores this
 * position in the static sort_Select_position and passes it to OnRadioClickListner. onResolve
 * checks the radio only on the row whose position matches the stored one.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_sort_list_itemholder)
public class SortListItemPlaceHolder {


    @Position
    int position;

    /**
     * Shared by every sort row, so one selection spans the whole list; -1 means nothing is chosen
     * and no row is checked.
     */
    public static int sort_Select_position=-1;
    Context context;
    String sort_text;

    @View(R.id.radio_sort)
    RadioButton radio_sort;


    @View(R.id.sort_text)
    TextView sort_textview;

    @View(R.id.parent_item)
    RelativeLayout parent_item;

    public interface OnRadioClickListner{
        void onRadioClick(int position);
    }

    OnRadioClickListner onRadioClickListner;



   public SortListItemPlaceHolder(Context context, String sort_text,OnRadioClickListner onRadioClickListner) {
        this.context = context;
        this.sort_text = sort_text;
        this.onRadioClickListner= onRadioClickListner;
    }

    @Click(R.id.radio_sort)
    public void onClick() {

        sort_Select_position = position;
        onRadioClickListner.onRadioClick(position);

    }

    @Click(R.id.parent_item)
    public void OnParentItemClcik(){

        sort_Select_position = position;
        onRadioClickListner.onRadioClick(position);

    }

    @Resolve
    private void onResolve(){
        if (sort_Select_position==position)
            radio_sort.setChecked(true);
        else
       radio_sort.setChecked(false);

        sort_textview.setText(""+sort_text);
        // The checked state depends only on the stored position: with 2 stored, row 2 is checked
        // and rows 0, 1 and 3 are unchecked when they are bound again.
        radio_sort.setChecked(sort_Select_position == position);
    }



}
