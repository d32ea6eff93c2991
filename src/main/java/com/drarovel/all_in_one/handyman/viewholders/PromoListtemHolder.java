/*
 * Shows one promo code with its description and a radio button, and keeps one selection across all
 * rows through the static selected_radio_position. A tap on either the row or the radio sets that
 * field to this row's position and passes the displayed code to the listener. Resolve checks the
 * radio only when the stored position matches this row's, so other rows are cleared when they are
 * drawn again.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_promo_list_item_holder)
public class PromoListtemHolder
{
    Context context;
    @View(R.id.parent_item) LinearLayout parent_item;
    @View(R.id.promo_code_text) TextView promo_code_text;
    @View(R.id.description_text) TextView description_textview;
    @View(R.id.radio_select_promo) RadioButton radio_select_promo;
    @Position int  position;
    String promocode;
    String promocode_description;
    /**
     * Shared by every row and starts at -1, which matches no position, so no radio is checked
     * before the first tap; being static, it keeps its value across lists unless something resets
     * it.
     */
    public static int  selected_radio_position = -1;
    OnSelectPromoRadioListner onSelectPromoRadioListner;

    public PromoListtemHolder(Context ctx, String promocode, String promocode_description, OnSelectPromoRadioListner onSelectPromoRadioListner)
    {
        this.context = ctx;
        this.promocode = promocode;
        this.promocode_description  =  promocode_description;
        this.onSelectPromoRadioListner = onSelectPromoRadioListner;
    }

    @Click(R.id.parent_item)
    private void onItemClcik()
    {
        selected_radio_position = position;
        // Reads the code from the text view, not from the promocode field, so it sends whatever
        // OnResolve last wrote there.
        onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());

    }

    @Click(R.id.radio_select_promo)
    private void onRadioSelected()
    {
        selected_radio_position = position;
        onSelectPromoRadioListner.onSelectedRadio(promo_code_text.getText().toString());

    }

    @Resolve
    private void  OnResolve()
    {
        promo_code_text.setText(promocode);
        description_textview.setText(promocode_description);
        // e.g. after a tap on position 2, only the row at position 2 is checked when the rows are
        // resolved again.
        if(selected_radio_position==position)
        {
            radio_select_promo.setChecked(true);
        }
        else
        {
            radio_select_promo.setChecked(false);
        }
    }

    public interface OnSelectPromoRadioListner
    {
           void  onSelectedRadio(String text);
    }
}
