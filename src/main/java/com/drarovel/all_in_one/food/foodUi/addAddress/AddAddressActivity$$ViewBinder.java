/*
 * Wires AddAddressActivity's view fields to the views of its inflated layout and clears them
 * again. bind looks up seven required ids in source, checks each view's type and assigns it to the
 * matching field on target. unbind sets the same seven fields back to null. The fields must
 * therefore be reachable from this package.
 */
package com.drarovel.all_in_one.food.foodUi.addAddress;

import android.view.View;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;

public class AddAddressActivity$$ViewBinder<T extends com.drarovel.all_in_one.food.foodUi.addAddress.AddAddressActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field, if the id is not in the layout, and castView
        // throws if the view is not a Button. A layout mismatch therefore fails at bind time
        // instead of showing up later as a null or cast error.
        target.btn_confirm = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm'"), R.id.btn_confirm, "field 'btn_confirm'");
        target.ll_enter_address = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_enter_address, "field 'll_enter_address'"), R.id.ll_enter_address, "field 'll_enter_address'");
        target.txt_address = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_address, "field 'txt_address'"), R.id.txt_address, "field 'txt_address'");
        target.edt_officename = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_officename, "field 'edt_officename'"), R.id.edt_officename, "field 'edt_officename'");
        target.edt_floor = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_floor, "field 'edt_floor'"), R.id.edt_floor, "field 'edt_floor'");
        target.edt_tower = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_tower, "field 'edt_tower'"), R.id.edt_tower, "field 'edt_tower'");
        target.edt_landmark = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_landmark, "field 'edt_landmark'"), R.id.edt_landmark, "field 'edt_landmark'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, the target holds no references to its views, so any later access to these
        // fields sees null.
        target.btn_confirm = null;
        target.ll_enter_address = null;
        target.txt_address = null;
        target.edt_officename = null;
        target.edt_floor = null;
        target.edt_tower = null;
        target.edt_landmark = null;
    }
}
