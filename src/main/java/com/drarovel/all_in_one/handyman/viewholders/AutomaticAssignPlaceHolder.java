/*
 * Holds one auto-assign button and passes its click to the listener given at construction; the
 * Resolve method binds nothing, so the button keeps what the layout defines.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.drarovel.all_in_one.R;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.layout_automatic_assign_holder)
public class AutomaticAssignPlaceHolder
{

    Context context;
    /**
     * Public, so code holding this object can reach the button directly.
     */
    @View(R.id.btn_auto_assign) public AppCompatButton btn_auto_assign;
    OnAutoSelectedListner onAutoSelectedListner;



    public AutomaticAssignPlaceHolder(Context context, OnAutoSelectedListner onAutoSelectedListner)
    {
        this.context = context;
        this.onAutoSelectedListner = onAutoSelectedListner;
    }

    @Resolve
    public void onResolve()
    {

    }

    @Click(R.id.btn_auto_assign)
    public void clickAutoAssign()
    {
        // The stored listener is called directly, so it must be non-null when the button is
        // tapped.
        onAutoSelectedListner.onAOnAutoAssignClicked();
    }

    public interface OnAutoSelectedListner
    {
        void onAOnAutoAssignClicked();
    }
}
