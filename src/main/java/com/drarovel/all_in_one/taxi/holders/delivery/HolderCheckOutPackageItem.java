/*
 * Binds one package of a delivery checkout into a fare row: the product name as the label and the
 * quantity with its unit as the value.
 */
package com.drarovel.all_in_one.taxi.holders.delivery;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/**
 * One package of a delivery checkout: the product and its quantity.
 */
@Layout(R.layout.holder_fare)
public class HolderCheckOutPackageItem {

    @View(R.id.tv_text)
    TextView tvText;
    @View(R.id.tv_value)
    TextView tvValue;

    private final ModelResponseCheckOut.PackagesBean item;

    public HolderCheckOutPackageItem(Context context, ModelResponseCheckOut.PackagesBean item) {
        this.item = item;
    }

    @Resolve
    void setData() {
        tvText.setText(item.getProduct_name());
        // Both parts are text from the reply, joined by one space, e.g. quantity "2" and unit "kg"
        // show "2 kg"; a null part shows as "null".
        tvValue.setText(item.getQuantity() + " " + item.getWeight_unit());
    }
}
