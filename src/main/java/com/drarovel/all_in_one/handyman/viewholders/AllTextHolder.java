/*
 * Shows a sort label and passes taps on the nearby row to a listener given by the caller. The
 * constructor stores the label and the listener, the Resolve method writes the label into its text
 * view, and the click handler only calls back, changing no state here.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_all_text_holder)
public class AllTextHolder
{

    /**
     * Label written into sortby_textview; appending an empty string in onResolve turns a null
     * label into the text "null" instead of throwing.
     */
    String sortby_text;
    Context context;
    @View(R.id.sortby_textview) TextView sortby_textview;
    @View(R.id.nearby_lout)LinearLayout nearby_lout;
    @View(R.id.nearby_arrow) AppCompatImageButton nearby_arrow;
    OnNearByLoutClickListner onNearByLoutClickListner;

    public AllTextHolder(Context ctx, OnNearByLoutClickListner onNearByLoutClickListner,String sortby_text)
    {
        this.context = ctx;
        this.onNearByLoutClickListner = onNearByLoutClickListner;
        this.sortby_text = sortby_text;
    }

    @Click(R.id.nearby_lout)
    public void onNearLoutClick()
    {
        // Called directly, so the listener passed to the constructor must be non-null before the
        // row can be tapped.
        onNearByLoutClickListner.OnNearByCLick();

    }

    @Resolve
    public void onResolve()
    {
        sortby_textview.setText(sortby_text+"");
    }

    public interface OnNearByLoutClickListner
    {
        void OnNearByCLick();

    }
}
