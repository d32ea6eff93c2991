/*
 * Shows a priced service subheading row with an add button that becomes a plus/minus counter
 * capped at seven. Each row keeps its own count. ManProfileActivity.total_count and
 * ManProfileActivity.bool_list are static state shared by every row: total_count sums the steps
 * taken across rows, and bool_list, indexed by row position, records whether the row should show
 * the plain add button. The click handlers change the counts, pass the row's count to the
 * OnCountChangeListner and update the counter text. onResolve rebuilds visibility from bool_list
 * and the pricing tag each time the row is shown again.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.io.Serializable;

@Layout(R.layout.layout_service_subheadings)
public class ServiceSubHeadingPlaceHolder implements Serializable {
    Context context;

    @View(R.id.add_bluebtn)
    Button add_bluebtn;

    @View(R.id.add_remove_item_layout)
    LinearLayout add_remove_item_layout;

    @View(R.id.subheading_currency)
    TextView subheading_currency;

    @View(R.id.subheading_amount)
    TextView subheading_amount;

    @Position
    int position;


    @View(R.id.item_count_text)
    TextView item_count_text;

    /**
     * Per-row quantity, which the click handlers keep between 0 and 7; it lives only in this
     * holder object.
     */
    int count=0;

    String subheading_text_value;

    String subheading_currency_value;

    String subheading_amount_value;

    @View(R.id.add_btn)
    AppCompatImageButton add_btn;

    @View(R.id.remove_btn)
    AppCompatImageButton remove_btn;


    @View(R.id.subheading_text)
    TextView subheading_text;

    /**
     * Extends Serializable to match the holder, whose listener field is not transient and is
     * serialized with it; it receives the row's own count, not the shared total.
     */
    public interface OnCountChangeListner extends Serializable {
        void onCountChanged(int value);

    }

    OnCountChangeListner onCountChangeListner;

    public ServiceSubHeadingPlaceHolder(Context context, OnCountChangeListner onCountChangeListner, String subheading_text_value, String subheading_currency_value, String subheading_amount_value) {
        this.context = context;
        this.onCountChangeListner = onCountChangeListner;
        this.subheading_text_value= subheading_text_value;
        this.subheading_currency_value= subheading_currency_value;
        this.subheading_amount_value= subheading_amount_value;

    }

    /**
     * Only the first press does anything visible: it hides the add button, shows the counter at 1
     * and raises the shared total. bool_list is set to false for this position even when count is
     * already above zero.
     */
    @Click(R.id.add_bluebtn)
    public void add_bluebtnClicked(){
        ManProfileActivity.bool_list.set(position,false);
        if (count==0){
            add_bluebtn.setVisibility(GONE);
           count++;
            ManProfileActivity.total_count++;
            onCountChangeListner.onCountChanged(count);
            item_count_text.setText(""+count);
            add_remove_item_layout.setVisibility(VISIBLE);
        }
    }

    @Click(R.id.add_btn)
    public void addBtnClicked() {
        // Step and total share one guard so they move together. For example, at count 6 a press
        // gives 7 and adds 1 to total_count; at count 7 both stay unchanged, but the listener is
        // still called with 7.
        ManProfileActivity.total_count= count>=0 && count<7?ManProfileActivity.total_count+1:ManProfileActivity.total_count;
        count = count >= 0 && count < 7 ? count + 1 : count;
        onCountChangeListner.onCountChanged(count);
        item_count_text.setText(""+count);
    }

    @Click(R.id.remove_btn)
    public void removeBtnClicked() {
        // This mirrors the add guard: only counts 1 to 7 step down, so at 0 neither count nor
        // total_count goes negative.
        ManProfileActivity.total_count= count>0 && count<=7?ManProfileActivity.total_count-1:ManProfileActivity.total_count;
        count = count > 0 && count <= 7 ? count - 1 : count;
        onCountChangeListner.onCountChanged(count);
        item_count_text.setText(""+count);
        // Returning to zero restores the plain add button and marks this position in bool_list,
        // which onResolve reads on rebind.
        if (count==0){
            ManProfileActivity.bool_list.set(position,true);
            add_remove_item_layout.setVisibility(GONE);
            add_bluebtn.setVisibility(VISIBLE);
        }

    }

    @Resolve
    public void onResolve(){
        subheading_text.setText(subheading_text_value);
        subheading_currency.setText(subheading_currency_value);
        subheading_amount.setText(subheading_amount_value);
        // Under provider pricing, bool_list chooses between the add button (true) and the counter
        // (false). The position must already exist in bool_list, or get throws.
        if (HandyManTags.PRICING_TAG_VALUE.equals("PRICING_PROVIDER_TAG")) {
            if (ManProfileActivity.bool_list.get(position)) {
                add_bluebtn.setVisibility(VISIBLE);
                subheading_currency.setVisibility(VISIBLE);
                subheading_amount.setVisibility(VISIBLE);
                add_remove_item_layout.setVisibility(GONE);
                item_count_text.setText("" + count);
            } else {
                add_bluebtn.setVisibility(GONE);
                subheading_currency.setVisibility(VISIBLE);
                subheading_amount.setVisibility(VISIBLE);
                add_remove_item_layout.setVisibility(VISIBLE);
                item_count_text.setText("" + count);
            }
        }
        // Admin pricing hides the add button and the price; the counter layout is not touched
        // here.
        if (HandyManTags.PRICING_TAG_VALUE.equals("PRICING_AdMIN_TAG")) {
            add_bluebtn.setVisibility(GONE);
            subheading_currency.setVisibility(GONE);
            subheading_amount.setVisibility(GONE);
        }
    }
}
