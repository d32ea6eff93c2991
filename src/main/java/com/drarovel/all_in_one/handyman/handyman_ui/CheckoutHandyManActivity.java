/*
 * Three requests start in onCreate (services, time slots and promo codes), and each reply fills
 * its own placeholder list. The user's choices are kept in fields: quantities in DataBaseStore,
 * booking_date and slot_id from the date and slot taps, promo_code from a successful apply, and
 * payment_method_id and card_id from PaymentModeActivity's result. bookingBody turns these fields
 * into the one body used by both check-cart and confirm-order, so the bill and the booking come
 * from the same state. Every subscription goes into disposables, which onDestroy disposes.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.data.local.SelectedAddress;
import com.drarovel.all_in_one.handyman.HandyManTags;
import com.drarovel.all_in_one.handyman.Models.ModelConfirmBooking;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.Models.ModelTimeSlots;
import com.drarovel.all_in_one.handyman.adapters.GridViewTimeSlotAdapter;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ApplyPromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ConfirmBookingRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PromoCodeRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ServiceListRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.TimeSlotReqeustBody;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.DateItemPlaceHolder;
import com.drarovel.all_in_one.handyman.viewholders.DividerHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentSummaryHolder;
import com.drarovel.all_in_one.handyman.viewholders.PromoListtemHolder;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.Gson;
import com.sam.placer.PlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Books the chosen provider at the chosen address: the services and their quantities (kept in the
 * slug's DataBaseStore), a day and a time slot, an optional promo code and a payment mode. The bill
 * comes from check-cart each time the choice changes; confirm sends the booking to confirm-order
 * and opens it.
 */
public class CheckoutHandyManActivity extends AppCompatActivity implements ServicelistItemPlaceHolder.OnCountChangeListner,
        DateItemPlaceHolder.OnDateTimeSelectedListner, PromoListtemHolder.OnSelectPromoRadioListner {

    /**
     * Marks PaymentModeActivity's reply so that onActivityResult can tell it apart.
     */
    final int REQUEST_CODE_PAYMENT = 101;
    /**
     * Created when the field is initialised, so the service exists before onCreate starts any
     * request.
     */
    HandyManApiService handyManApiService = ApiClientHandyMan.getInstance().retrofit.create(HandyManApiService.class);
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The check-cart subscription in flight, held apart from the others so that checkCart can drop
     * it before starting a new one.
     */
    Disposable cartCheck;
    SessionManager sessionManager;
    DataBaseStore dataBaseStore;
    PlaceHolderView placeholder_services, placeholder_dates, placeholder_promo, placeholder_summary;
    GridView gridview_timeslot;
    TextView no_slot_textview, promo_applied_text, payment_text;
    EditText additional_notes;
    GridViewTimeSlotAdapter gridViewTimeSlotAdapter;
    SelectedAddress address;
    /**
     * final_amount is the last bill's total and goes to the payment screen as TOP_UP_AMOUNT; it is
     * "" until a bill arrives. promo_code is "" while no code is applied. booking_date stays null
     * until a day is tapped.
     */
    String segment_id, slug, provider_id, promo_code = "", booking_date, card_id, final_amount = "";
    /**
     * slot_id -1 and payment_method_id 0 mean not chosen; confirmBooking will not send while
     * either still holds that value.
     */
    int slot_id = -1, payment_method_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_handy_man);
        sessionManager = new SessionManager(this);
        segment_id = getIntent().getStringExtra("segment_id");
        slug = getIntent().getStringExtra("slug");
        provider_id = getIntent().getStringExtra("provider_id");
        address = (SelectedAddress) getIntent().getSerializableExtra("address");
        // The cart store is opened with the slug. It holds the quantities that serviceDetails and
        // the service-count checks read.
        dataBaseStore = new DataBaseStore(this, slug);
        placeholder_services = findViewById(R.id.placeholder_services);
        placeholder_dates = findViewById(R.id.placeholder_dates);
        // The day tiles scroll sideways in one row.
        placeholder_dates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        placeholder_promo = findViewById(R.id.placeholder_promo);
        placeholder_summary = findViewById(R.id.placeholder_summary);
        gridview_timeslot = findViewById(R.id.gridview_timeslot);
        no_slot_textview = findViewById(R.id.no_slot_textview);
        promo_applied_text = findViewById(R.id.promo_applied_text);
        payment_text = findViewById(R.id.payment_text);
        additional_notes = findViewById(R.id.additional_notes);
        ((TextView) findViewById(R.id.provider_name)).setText(getIntent().getStringExtra("provider_name"));
        ((TextView) findViewById(R.id.address_text)).setText(address.address);
        Glide.with(this).load(getIntent().getStringExtra("provider_image_url")).into((AppCompatImageView) findViewById(R.id.provider_image));
        findViewById(R.id.back_arrow).setOnClickListener(view -> finish());
        // Opens the payment-mode picker with the address position as strings and the current
        // total. Its answer comes back in onActivityResult under REQUEST_CODE_PAYMENT.
        findViewById(R.id.payment_lout).setOnClickListener(view -> startActivityForResult(new Intent(this, PaymentModeActivity.class)
                .putExtra("latitude", "" + address.latitude).putExtra("longitude", "" + address.longitude)
                .putExtra("TOP_UP_AMOUNT", final_amount).putExtra("segment_id", segment_id), REQUEST_CODE_PAYMENT));
        findViewById(R.id.btn_confirm).setOnClickListener(view -> confirmBooking());
        // The id argument is the slot's own id, because the adapter's getItemId returns it. It
        // becomes both the chosen slot and the highlighted cell. The grid only has an adapter
        // after a day is tapped.
        gridview_timeslot.setOnItemClickListener((parent, view, position, id) -> {
            slot_id = (int) id;
            gridViewTimeSlotAdapter.selected_id = slot_id;
            gridViewTimeSlotAdapter.notifyDataSetChanged();
        });
        // selected_radio_position is static, so it is reset here to stop a code chosen on an
        // earlier visit from showing as selected.
        PromoListtemHolder.selected_radio_position = -1;
        // The three loads run at the same time and their replies can come in any order. Each one
        // only fills its own list.
        loadServices();
        loadTimeSlots();
        disposables.add(handyManApiService.getPromoCodes(sessionManager.getAccessToken(), sessionManager.getLanguage(), new PromoCodeRequestBody(segment_id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelPromoCodes -> {
                    // Adds one radio row per code; tapping a row calls onSelectedRadio with that
                    // code.
                    for (int i = 0; i < modelPromoCodes.getData().size(); i++) {
                        placeholder_promo.addView(new PromoListtemHolder(this, modelPromoCodes.getData().get(i).getPromo_code(),
                                modelPromoCodes.getData().get(i).getPromo_code_description(), this));
                    }
                }, this::showError));
    }

    /**
     * Lists the provider's services, each row starting from the quantity already in the cart
     * store. It then asks for a bill, so a cart kept from before is priced at once.
     */
    void loadServices() {
        disposables.add(handyManApiService.getServiceList(sessionManager.getAccessToken(), sessionManager.getLanguage(), new ServiceListRequestBody(segment_id, provider_id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelServiceList -> {
                    ModelServiceList.DataBean data = modelServiceList.getData();
                    for (int i = 0; i < data.getArr_services().size(); i++) {
                        // Each row gets the shared store and this activity as its listener, so
                        // quantity changes come back through onCountChanged.
                        placeholder_services.addView(new ServicelistItemPlaceHolder(this, this, HandyManTags.PRICING_TAG_VALUE, data, i,
                                dataBaseStore.getServiceTableCountById(data.getArr_services().get(i).getId()), dataBaseStore, getClass().getName()));
                    }
                    // Called only after the rows exist; with an empty cart it just clears the
                    // summary.
                    checkCart();
                }, this::showError));
    }

    /**
     * Adds one tile per coming day. No slot grid is shown until a tile is tapped, and
     * onDateSelected then builds it from that day's slots.
     */
    void loadTimeSlots() {
        disposables.add(handyManApiService.getTimeSlots(sessionManager.getAccessToken(), sessionManager.getLanguage(), new TimeSlotReqeustBody(segment_id, provider_id))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelTimeSlots -> {
                    List<ModelTimeSlots.DataBean.TimeSlotsBean> days = modelTimeSlots.getData().getTime_slots();
                    for (int i = 0; i < days.size(); i++) {
                        placeholder_dates.addView(new DateItemPlaceHolder(this, days.get(i).getDate_text(), days.get(i), this, i, -1));
                    }
                }, this::showError));
    }

    /**
     * The chosen services as confirm-order and apply-promo-code take them: a JSON array of
     * service_id and quantity.
     */
    String serviceDetails() {
        // For example, two of service 5 and one of service 8 give
        // [{"service_id":5,"quantity":2},{"service_id":8,"quantity":1}], though the key order
        // inside each object can vary. An empty store gives "[]".
        List<HashMap<String, Integer>> details = new ArrayList<>();
        for (ModelServiceList.DataBean.ArrServicesBean bean : dataBaseStore.getDataValue()) {
            HashMap<String, Integer> detail = new HashMap<>();
            detail.put("service_id", bean.getId());
            detail.put("quantity", bean.getCount());
            details.add(detail);
        }
        return new Gson().toJson(details);
    }

    /**
     * Rebuilt from the current fields on every call, so a bill and a booking always reflect the
     * latest choice.
     */
    ConfirmBookingRequestBody bookingBody() {
        ConfirmBookingRequestBody body = new ConfirmBookingRequestBody(segment_id, promo_code, provider_id, address.latitude, address.longitude,
                address.address, additional_notes.getText().toString());
        body.service_details = serviceDetails();
        body.booking_date = booking_date;
        // With no slot the value is null rather than "-1", which the default Gson leaves out; slot
        // 12 is sent as "12".
        body.service_time_slot_detail_id = slot_id == -1 ? null : "" + slot_id;
        body.payment_method_id = payment_method_id;
        body.card_id = card_id;
        return body;
    }

    /**
     * Shows the bill of the chosen services, or none while nothing is chosen. The check in flight
     * is dropped, so that a reply to an earlier choice never replaces the bill of a later one.
     */
    void checkCart() {
        placeholder_summary.removeAllViews();
        // Removing it from the CompositeDisposable also disposes it, so the stale reply is never
        // delivered.
        if (cartCheck != null) disposables.remove(cartCheck);
        // With an empty cart no request is sent. The summary stays empty and the payment screen
        // gets an empty total.
        if (dataBaseStore.getNumberOfServices() == 0) {
            final_amount = "";
            return;
        }
        // The assignment inside add keeps the handle, so the next checkCart can cancel this
        // request.
        disposables.add(cartCheck = handyManApiService.checkCart(sessionManager.getAccessToken(), sessionManager.getLanguage(), bookingBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelConfirmBooking -> {
                    placeholder_summary.removeAllViews();
                    // On any result other than "1" the server's message is shown, the summary
                    // stays empty and final_amount keeps its last good value.
                    if (!modelConfirmBooking.getResult().equals("1")) {
                        Toast.makeText(this, "" + modelConfirmBooking.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ModelConfirmBooking.DataBean bill = modelConfirmBooking.getData();
                    final_amount = bill.getFinal_amount();
                    // Rows in order: cart amount, discount, tax, a divider, then the total. Each
                    // is prefixed with the currency, so currency "$" and amount "120" show "$
                    // 120".
                    placeholder_summary.addView(new PaymentSummaryHolder(this, "Booking Amount", bill.getCurrency() + " " + bill.getCart_amount()));
                    placeholder_summary.addView(new PaymentSummaryHolder(this, "Discount Amount", bill.getCurrency() + " " + bill.getDiscount_amount()));
                    placeholder_summary.addView(new PaymentSummaryHolder(this, "Tax", bill.getCurrency() + " " + bill.getTax()));
                    placeholder_summary.addView(new DividerHolder());
                    placeholder_summary.addView(new PaymentSummaryHolder(this, "Total Amount", bill.getCurrency() + " " + bill.getFinal_amount()));
                }, this::showError));
    }

    void confirmBooking() {
        // Checks in order (service, date, slot, payment) and names only the first gap. With
        // services and a date but no slot, the toast asks for a time slot even if payment is also
        // unset.
        String missing = dataBaseStore.getNumberOfServices() == 0 ? "Please choose a service" : booking_date == null ? "Please choose a date"
                : slot_id == -1 ? "Please choose a time slot" : payment_method_id == 0 ? "Please choose a payment mode" : null;
        if (missing != null) {
            Toast.makeText(this, missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the promo code applied at this moment, or "" when none is applied.
        disposables.add(handyManApiService.confirmBooking(sessionManager.getAccessToken(), sessionManager.getLanguage(), bookingBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelConfirmBooking -> {
                    // The message shows whatever the result is; only result "1" clears the cart
                    // and moves on.
                    Toast.makeText(this, "" + modelConfirmBooking.getMessage(), Toast.LENGTH_SHORT).show();
                    if (modelConfirmBooking.getResult().equals("1")) {
                        // The cart store is emptied only after a booking succeeds, so a failed
                        // attempt keeps the user's quantities.
                        dataBaseStore.deleteAllDataOfService();
                        // segment_id is parsed to an int here, so it must hold digits or parseInt
                        // throws. lat and lng are passed on from this activity's own extras and
                        // are 0 when absent.
                        startActivity(new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id", modelConfirmBooking.getData().getOrder_id())
                                .putExtra("segment_id", Integer.parseInt(segment_id)).putExtra("slug", slug)
                                .putExtra("lat", getIntent().getDoubleExtra("lat", 0)).putExtra("lng", getIntent().getDoubleExtra("lng", 0)));
                        // Finishing takes checkout off the back stack, so going back from the
                        // order details does not return to the booked cart.
                        finish();
                    }
                }, this::showError));
    }

    /**
     * Failures from every request end here. They only show their message, and the screen keeps its
     * state.
     */
    void showError(Throwable e) {
        Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCountChanged(int countvalue, int serviceid, int position) {
        // Any quantity change reprices the cart. bookingBody reads the counts from the store, not
        // from these arguments.
        checkCart();
    }

    @Override
    public void OnServiceCheckChange(boolean checked, int position) {
    }

    @Override
    public void onDateSelected(int id, int position, int day_number, ModelTimeSlots.DataBean.TimeSlotsBean dataBean, String date) {
        // Choosing a new day clears the slot, since slot ids come from one day's list and the user
        // must pick again.
        booking_date = dataBean.getDate();
        slot_id = -1;
        // Every date tile is given the tapped id, so only the matching tile draws as selected once
        // refresh redraws them.
        for (Object holder : placeholder_dates.getAllViewResolvers()) {
            ((DateItemPlaceHolder) holder).setdate(id);
        }
        placeholder_dates.refresh();
        // Each day gets a new adapter, whose selected_id starts at -1 to match the cleared
        // slot_id.
        gridViewTimeSlotAdapter = new GridViewTimeSlotAdapter(this, dataBean.getService_time_slot());
        gridview_timeslot.setAdapter(gridViewTimeSlotAdapter);
        // A day with no slots shows the no-slot text instead of an empty grid.
        no_slot_textview.setVisibility(dataBean.getService_time_slot().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSelectedRadio(String text) {
        // Sends the code together with the current cart; the reply decides whether promo_code
        // keeps it.
        disposables.add(handyManApiService.applyPromoCode(sessionManager.getAccessToken(), sessionManager.getLanguage(),
                new ApplyPromoCodeRequestBody(segment_id, serviceDetails(), text))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelApplyPromoCode -> {
                    promo_applied_text.setText(modelApplyPromoCode.getMessage());
                    // Success keeps the code, and any other result clears it, so a rejected code
                    // is never sent with the booking. For example, result "0" sets promo_code to
                    // "" and unselects the radio.
                    promo_code = modelApplyPromoCode.getResult().equals("1") ? text : "";
                    if (promo_code.isEmpty()) {
                        PromoListtemHolder.selected_radio_position = -1;
                    }
                    // Redraws the rows so the radio matches the outcome, then reprices with or
                    // without the code.
                    placeholder_promo.refresh();
                    checkCart();
                }, this::showError));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a reply without data leaves the earlier payment choice unchanged.
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            // Defaults to 0 when the extra is absent, which confirmBooking treats as no payment
            // chosen.
            payment_method_id = data.getIntExtra("payment_method_id", 0);
            card_id = data.getStringExtra("card_id");
            payment_text.setText(data.getStringExtra(""));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing drops every pending reply, so no callback touches the views after the activity
        // is gone.
        disposables.dispose();
        super.onDestroy();
    }
}
