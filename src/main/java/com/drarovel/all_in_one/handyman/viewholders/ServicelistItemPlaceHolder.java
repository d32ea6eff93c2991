/*
 * Renders one service of a service list and keeps its selection in the DataBaseStore cart.
 * Fixed-price services use an add button that turns into a plus/minus counter; other services use
 * a select checkbox. A separate checkbox_service marks the row as picked in
 * ServiceListActivity.bool_list. Each store call returns the service's new quantity, which becomes
 * count, and every change reports the store's total service count, the service id and the row
 * position to OnCountChangeListner. onResolve chooses the visible controls from the pricing tag,
 * the screen named by activity_tag, price_type and count, and provider pricing asks for
 * confirmation before mixing providers in the store.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.handyman_ui.CheckoutHandyManActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ManProfileActivity;
import com.drarovel.all_in_one.handyman.handyman_ui.ServiceListActivity;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.io.Serializable;

@Layout(R.layout.layout_service_list_item_placeholder)
public class ServicelistItemPlaceHolder {
    @Position
    int position;
    @View(R.id.parent_item)
    RelativeLayout parent_item;

    @View(R.id.add_bluebtn)
    Button add_bluebtn;


    @View(R.id.subheading_currency)
    TextView subheading_currency;

    @View(R.id.checkbox_select_service)
    AppCompatCheckBox checkbox_select_service;

    @View(R.id.subheading_amount)
    TextView subheading_amount;

    /**
     * Quantity of this service in the store; it is seeded by the constructor and replaced by the
     * value each store call returns.
     */
    int count = 0;

    @View(R.id.item_count_text)
    TextView item_count_text;

    ModelServiceList.DataBean.ArrServicesBean data;

    @View(R.id.subheading_text)
    TextView subheading_text;

    @View(R.id.checkbox_service)
    AppCompatCheckBox checkbox_service;

    String currency;

    /**
     * True only when pricing_tag equals PRICING_PROVIDER_TAG, ignoring case; it shows
     * checkbox_service and turns on the provider check in addData.
     */
    boolean showcheckbox;

    Double hourly_amount;

    String price_type;

    /**
     * onCountChanged receives the store-wide total rather than this row's count;
     * OnServiceCheckChange reports the state of checkbox_service.
     */
    public interface OnCountChangeListner extends Serializable {
        void onCountChanged(int countvalue,int serviceid,int position);

        void OnServiceCheckChange(boolean checked,int position);

    }

    OnCountChangeListner onCountChangeListner;

    Context context;

    @View(R.id.add_remove_item_layout)
    LinearLayout add_remove_item_layout;
    DataBaseStore dataBaseStore;
    String pricing_tag;
    String activity_tag;

    /**
     * Reads the price fields from the service bean itself; pricing_tag and data must be non-null
     * because both are dereferenced at once.
     */
    public ServicelistItemPlaceHolder(FragmentActivity context, OnCountChangeListner onCountChangeListner, String pricing_tag, ModelServiceList.DataBean.ArrServicesBean data, int count , DataBaseStore dataBaseStore,String activity_tag,boolean showcheckbox) {
        this.context = context;
        this.pricing_tag=pricing_tag;
        this.onCountChangeListner = onCountChangeListner;
        this.count=count;
        this.data = data;
        this.dataBaseStore = dataBaseStore;
        this.activity_tag=activity_tag;
        hourly_amount=data.getHourly_charges();
        currency= data.getCurrency();
        price_type= data.getPrice_type();
        this.showcheckbox= pricing_tag.equalsIgnoreCase("PRICING_PROVIDER_TAG")?true:false;
    }

    /**
     * Takes the service at index account from the list's arr_services, but reads the price fields
     * from the list rather than the service; count is seeded from the position argument, not from
     * the store.
     */
    public ServicelistItemPlaceHolder(FragmentActivity context, OnCountChangeListner onCountChangeListner, String pricing_tag, ModelServiceList.DataBean modelList, int account, int position, DataBaseStore dataBaseStore, String activity_tag) {
        this.context = context;
        this.pricing_tag=pricing_tag;
        this.onCountChangeListner = onCountChangeListner;
        this.count=position;
        this.data = modelList.getArr_services().get(account);
        this.dataBaseStore = dataBaseStore;
        this.activity_tag=activity_tag;
        hourly_amount=modelList.getHourly_amount();
        currency= modelList.getCurrency();
        price_type= modelList.getPrice_type_text();
        showcheckbox= pricing_tag.equalsIgnoreCase("PRICING_PROVIDER_TAG")?true:false;
    }


    /**
     * Passes whether the price type is Fixed, so addData shows the counter only for fixed prices;
     * price_type must be non-null here.
     */
    @Click(R.id.add_bluebtn)
    public void add_bluebtnClicked() {
        addData(price_type.equals("Fixed"));
    }

    @Click(R.id.checkbox_select_service)
    public void onCheckedSelectChanged(){
        // The click has already toggled the box, so its new state decides: ticked adds the
        // service, unticked removes one unit through the store.
        if (checkbox_select_service.isChecked()) {
            addData(price_type.equals("Fixed"));
        }else {
            // The store receives the current count and returns the remaining quantity, which is
            // written to the counter text.
            count=dataBaseStore.removeInServiceTable(data.getId(),count);
            item_count_text.setText("" + count);
            if (count==0){
                checkbox_select_service.setChecked(false);
            }
            onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(),data.getId(),position);

        }


    }

    /**
     * Shared add path for the add button and the select checkbox. Each branch writes to the store,
     * keeps the returned quantity and reports the new total.
     */
    public void addData(boolean fixed){
        if (showcheckbox== false){
            count=dataBaseStore.setDataInServiceTable(data,price_type,hourly_amount,currency);
            if (fixed){
                item_count_text.setText("" + count);
                add_bluebtn.setVisibility(GONE);
                add_remove_item_layout.setVisibility(VISIBLE);
            }
            onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(),data.getId(),position);
        }else {
            // Provider pricing keeps one provider per cart: if the store's first entry belongs to
            // another provider, the user must confirm before the old services are deleted. For
            // example, if the store holds provider 3's services and this row is provider 5, OK
            // clears them and adds this one, while No leaves the store as it is.
            if ((dataBaseStore.getDataValue().size()>0) && (dataBaseStore.getDataValue().get(0).getProvider_id()!=data.getProvider_id())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(context.getResources().getString(R.string.want_change_provider));
                builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dataBaseStore.deleteAllDataOfService();
                        // Runs only after OK is pressed, so count and the views change later than
                        // addData returns.
                        count=dataBaseStore.setDataInServiceTable(data,price_type,hourly_amount,currency);
                        if (fixed){
                            item_count_text.setText("" + count);
                            add_bluebtn.setVisibility(GONE);
                            add_remove_item_layout.setVisibility(VISIBLE);
                        }
                        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(),data.getId(),position);
                        return;
                    }
                }).setNegativeButton(context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }else{
                count=dataBaseStore.setDataInServiceTable(data,price_type,hourly_amount,currency);
                if (fixed){
                    item_count_text.setText("" + count);
                    add_bluebtn.setVisibility(GONE);
                    add_remove_item_layout.setVisibility(VISIBLE);
                }
                onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(),data.getId(),position);
            }

        }
    }

    @Click(R.id.add_btn)
    public void addBtnClicked() {
        // Each press adds one more unit through the store, and no cap is applied in this holder;
        // the counter shows whatever quantity the store returns.
        count=dataBaseStore.setDataInServiceTable(data,price_type,hourly_amount,currency);
        item_count_text.setText("" + count);
        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(),data.getId(),position);
    }

    @Click(R.id.checkbox_service)
    public void onCheckedChanged(){
        onCountChangeListner.OnServiceCheckChange(checkbox_service.isChecked(),position);

    }

    @Click(R.id.parent_item)
    public void onParentItemClick(){
        // A row tap toggles checkbox_service against the shared bool_list value for this position,
        // not against the box's own state, then reports it like a direct checkbox click.
        checkbox_service.setChecked(!ServiceListActivity.bool_list.get(position));
        onCountChangeListner.OnServiceCheckChange(checkbox_service.isChecked(),position);
    }

    @Click(R.id.remove_btn)
    public void removeBtnClicked() {
        // The store returns the remaining quantity; at zero the counter gives way to the add
        // button again.
        count=dataBaseStore.removeInServiceTable(data.getId(),count);
        item_count_text.setText("" + count);
        if (count==0){
            add_remove_item_layout.setVisibility(GONE);
            add_bluebtn.setVisibility(VISIBLE);
        }
        onCountChangeListner.onCountChanged(dataBaseStore.getToatServiceCount(),data.getId(),position);

    }



    @Resolve
    public void onResolve() {
        subheading_text.setText(data.getName());
        // A zero amount leaves the price blank; otherwise currency and amount are joined with a
        // space, so "$" and 25.0 give "$ 25.0".
        subheading_amount.setText((data.getAmount()==0.0?"":currency+" "+data.getAmount()));
        checkbox_service.setVisibility((showcheckbox?VISIBLE:GONE));

        // Under admin pricing the row is not tappable, and the controls show only on the service
        // list and checkout screens, which are matched by full class name.
        if (pricing_tag.equals("PRICING_AdMIN_TAG")){
                parent_item.setEnabled(false);

                if (activity_tag.equals(""+ServiceListActivity.class.getName())|| activity_tag.equals(""+CheckoutHandyManActivity.class.getName())){
                    // A null price_type leaves the controls as the layout or an earlier binding
                    // left them.
                    if (price_type == null){
                    }else {

                        if (price_type.equals("Fixed")) {
                            showhidetype(true);

                            // A zero quantity shows the add button; any other count shows the
                            // counter with that number.
                            if (count==0){
                                add_bluebtn.setVisibility(VISIBLE);
                                add_remove_item_layout.setVisibility(GONE);
                            }else{
                                add_bluebtn.setVisibility(GONE);
                                add_remove_item_layout.setVisibility(VISIBLE);
                                item_count_text.setText("" + count);
                            }

                        } else {
                            showhidetype(false);
                            // Non-fixed services have no counter; the select box is ticked
                            // whenever the stored count is above zero.
                            if (count==0){
                                checkbox_select_service.setChecked(false);
                            }else{
                                checkbox_select_service.setChecked(true);
                            }
                        }
                    }
                }else{
                        // Any other screen hides every pricing and selection control.
                        add_bluebtn.setVisibility(GONE);
                        add_remove_item_layout.setVisibility(GONE);
                        subheading_currency.setVisibility(GONE);
                        subheading_amount.setVisibility(GONE);
                        checkbox_select_service.setVisibility(GONE);
                }

        }
        // Checked separately after the admin branch; a tag that matches neither branch sets only
        // the name, the price and the checkbox_service visibility above.
        if (pricing_tag.equals("PRICING_PROVIDER_TAG")) {


            // On the profile and checkout screens the row can be added to the store, so
            // checkbox_service is hidden.
            if (activity_tag.equals(""+ManProfileActivity.class.getName())|| activity_tag.equals(""+CheckoutHandyManActivity.class.getName())){
                checkbox_service.setVisibility(GONE);



                // When the store already holds another provider's services, the row is shown as
                // not added, whatever count is.
                if ((dataBaseStore.getDataValue().size()>0) && (dataBaseStore.getDataValue().get(0).getProvider_id()!=data.getProvider_id())){
                    if (price_type == null){
                    }else {

                        if (price_type.equals("Fixed")) {
                            showhidetype(true);
                            add_remove_item_layout.setVisibility(GONE);
                        } else {
                            showhidetype(false);
                            checkbox_select_service.setChecked(false);
                        }
                    }
                }else{
                    if (price_type == null){
                    }else {

                        if (price_type.equals("Fixed")) {
                            showhidetype(true);

                            if (count==0){
                                add_bluebtn.setVisibility(VISIBLE);
                                add_remove_item_layout.setVisibility(GONE);
                            }else{
                                add_remove_item_layout.setVisibility(VISIBLE);
                                add_bluebtn.setVisibility(GONE);
                                item_count_text.setText("" + count);
                            }

                        } else {
                            showhidetype(false);
                            // Unticks first, then ticks again only when count is above zero.
                            checkbox_select_service.setChecked(false);
                            if (count==0){
                                checkbox_select_service.setChecked(false);
                            }else{
                                checkbox_select_service.setChecked(true);
                            }
                        }
                    }
                }




            }else {
                // On other screens the row is only a pick list: pricing controls are hidden and
                // checkbox_service follows bool_list at this position.
                add_bluebtn.setVisibility(GONE);
                checkbox_select_service.setVisibility(GONE);
                add_remove_item_layout.setVisibility(GONE);
                subheading_currency.setVisibility(GONE);
                subheading_amount.setVisibility(GONE);
                checkbox_service.setChecked(ServiceListActivity.bool_list.get(position));
            }

        }
    }

    /**
     * Fixed prices use the add button and non-fixed ones the select checkbox; the other control is
     * always hidden.
     */
    void showhidetype(boolean fixed){
        if (fixed){
            add_bluebtn.setVisibility(VISIBLE);
            checkbox_select_service.setVisibility(GONE);
        }else{
            checkbox_select_service.setVisibility(VISIBLE);
            add_bluebtn.setVisibility(GONE);

        }
    }

}
