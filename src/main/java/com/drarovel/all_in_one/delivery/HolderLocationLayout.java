/*
 * Binds one delivery drop in a list of drops. It shows the drop location, a quantity row for each
 * product, two proof photos and the receiver fields, then checks these and forwards them on save.
 * When the host activity is a DeliveryProductsSteps, it acts as the hub: the holder registers
 * there for photo results (onSet, onSetSecond), reports whether every drop is filled, and passes
 * on photo taps and the save payload with this holder's position. Product rows write quantities
 * into the shared selectorbucket map, and onClickSave reads it back by list index to build the
 * JSON product array.
 */
package com.drarovel.all_in_one.delivery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.grocery.ui.help.ExpandListener;
import com.drarovel.all_in_one.grocery.ui.help.ExpandableLinearLayout;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each rebind runs onResolved again on the same instance. The product rows are rebuilt, but
 * selectorbucket, image1, image2 and readyToNextScreen keep their values from earlier passes.
 */
@Layout(R.layout.holder_location_layout)
public class HolderLocationLayout implements ApiManagerNew.APIFETCHER , ExpandListener, DeliveryProductsSteps.FirstPhotoListener, DeliveryProductsSteps.SecondPhotoListener {

    /**
     * Filled in by the placeholder library. Every activity callback receives it so the activity
     * can tell which drop the tap or save belongs to.
     */
    @Position
    int position;


    // Entered quantity per product row of this drop, keyed by the row position
    private HashMap<String , String> selectorbucket = new HashMap<>();
    /**
     * Reference to the first photo taken for this drop. Only onSet assigns it, and while it is
     * empty onClickSave refuses to save.
     */
    String image1 = "";
    /**
     * Same rule as image1 for the second photo. Only onSetSecond assigns it.
     */
    String image2 = "";
    String image = "";
    String  countryCode= "";
    /**
     * True only after a pass in onResolved finds every drop filled. It is sent to the activity on
     * every bind.
     */
    boolean readyToNextScreen = false;
    Activity context ;
    /**
     * Not read here apart from being passed unchanged to onHolderSave.
     */
    int checkOutId;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    ProgressDialog progressDialog;

    @View(R.id.et_receiver_name)
    TextView et_receiver_name;

    @View(R.id.expandableView)
    ExpandableLinearLayout expandableView;

    @View(R.id.arrow)
    ImageView arrow;

    @View(R.id.et_receiver_phone)
    EditText et_receiver_phone;

    @View(R.id.country_code)
    TextView country_code;

    @View(R.id.et_additional_notes)
    EditText et_additional_notes;

    @View(R.id.tv_drop_point)
    TextView tv_drop_point;

    @View(R.id.iv_first_iamge)
    ImageView iv_first_iamge;

    @View(R.id.ll_show_image_first)
    LinearLayout ll_show_image_first;

    @View(R.id.llImageFirst)
    LinearLayout llImageFirst;

    @View(R.id.llImageSecond)
    LinearLayout llImageSecond;

    @View(R.id.ll_show_image_second)
    LinearLayout ll_show_image_second;

    @View(R.id.iv_second_image)
    ImageView iv_second_image;

    @View(R.id.iv_tick)
    ImageView iv_tick;

    @View(R.id.placeHolderProducts)
    PlaceHolderView placeHolderProducts;

    @View(R.id.tv_product_image)
    TextView tv_product_image;


    /**
     * The drop this holder shows. Its fill status decides the tick icon, whether the section can
     * be opened, and whether saved photos and receiver details are shown.
     */
    ModelDeliveryDetails.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean;
    /**
     * The whole delivery response. Every drop holder builds its product rows from the same product
     * list, and the readiness check reads all drops from it.
     */
    ModelDeliveryDetails.DataBean ModelData;

    /**
     * Only keeps references and builds helpers, since the annotated views are not bound until
     * onResolved. Registering for both photo callbacks is skipped when the context is not a
     * DeliveryProductsSteps.
     */
    public HolderLocationLayout(Activity context , int checkOutId , String countryCode, ModelDeliveryDetails.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean , ModelDeliveryDetails.DataBean ModelData)
    {
        this.context = context;
        this.checkOutId = checkOutId;
        this.deliveryDropDetailsBean = deliveryDropDetailsBean;
        this.countryCode = countryCode;
        this.ModelData = ModelData;


        sessionManager  = new SessionManager(context);
        apiManagerNew = new ApiManagerNew(this , context);

        this.progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.loading));

        if( context instanceof DeliveryProductsSteps)
        {
            ((DeliveryProductsSteps) context).setClassListener(this);
        }

        if( context instanceof DeliveryProductsSteps)
        {
            ((DeliveryProductsSteps) context).setClassListenerSecondImage(this);
        }
    }


    @Resolve
    public void onResolved()
    {

            // Appending "" turns the value into a String, so a null location shows as the text
            // null.
            tv_drop_point.setText(deliveryDropDetailsBean.getDrop_location()+"");

            // Clears the rows from any earlier bind so rebinding does not stack a second set of
            // product rows.
            placeHolderProducts.removeAllViews();

            for (int i =0;i<ModelData.getProduct_list().size();i++)
            {
                // Rows are added in list order. Each row keys the map by its own position, and
                // onClickSave looks those keys up by list index.
                placeHolderProducts.addView(new HolderProducts(

                        selectorbucket,
                        ModelData.getProduct_list().get(i).getProduct_name(),
                        ModelData.getProduct_list().get(i).getWeight_unit()

                ));
            }
        // With exactly one drop that is still unfilled, its section is opened at once. The branch
        // flips the expanded flag to the opposite of its current value before toggle.
        if(ModelData.getDelivery_drop_details().size()==1) {
            if (position == 0 && deliveryDropDetailsBean.isDetails_fill_status() == false) {
                if (expandableView.isExpanded()) {
                    Log.e("###", "hey");
                    expandableView.setExpanded(false);
                    expandableView.toggle();
                } else {
                    Log.e("###", "ehllo");
                    expandableView.setExpanded(true);
                    expandableView.toggle();
                }
            }
        }

            // Only image one is checked, against an empty string and a fixed URL. If it passes,
            // both server photos are shown and image two is loaded with no check of its own. These
            // server photos do not set image1 or image2, so a save still needs two new photos.
            if(!deliveryDropDetailsBean.getProduct_image_one().equals("")&& !deliveryDropDetailsBean.getProduct_image_one().equals("https://assets-bucket.example/static-images/no-image.png?X-Amz-Content-Sha256=UNSIGNED-PAYLOAD&X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_AWS_ACCESS_KEY_ID%2F20201128%2Fap-south-1%2Fs3%2Faws4_request&X-Amz-Date=20201128T091842Z&X-Amz-SignedHeaders=host&X-Amz-Expires=36000&X-Amz-Signature=YOUR_AWS_SIGNATURE")) {
                llImageFirst.setVisibility(android.view.View.GONE);
                ll_show_image_first.setVisibility(android.view.View.VISIBLE);
                llImageSecond.setVisibility(android.view.View.GONE);
                ll_show_image_second.setVisibility(android.view.View.VISIBLE);
                Glide.with(context).load(deliveryDropDetailsBean.getProduct_image_one()).into(iv_first_iamge);
                Glide.with(context).load(deliveryDropDetailsBean.getProduct_image_two()).into(iv_second_image);
            }
            else
            {
                llImageFirst.setVisibility(android.view.View.VISIBLE);
                ll_show_image_first.setVisibility(android.view.View.GONE);
                llImageSecond.setVisibility(android.view.View.VISIBLE);
                ll_show_image_second.setVisibility(android.view.View.GONE);
            }

            // The first drop whose details are not filled ends the pass, so the flag holds only
            // when every drop is filled. An empty drop list leaves it at its previous value.
            for (int i=0;i<ModelData.getDelivery_drop_details().size();i++)
            {
                if (ModelData.getDelivery_drop_details().get(i).isDetails_fill_status()==true)
                {
                    readyToNextScreen = true;
                }
                else
                {
                    readyToNextScreen = false;
                    break;
                }
            }

        // Sent on every bind, so the activity always gets the result of the latest pass over all
        // drops.
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderReadyForNextScreen(readyToNextScreen);
        }



        // Phone and notes are only restored together with a non-empty receiver name. A drop with
        // no name keeps whatever the fields already hold.
        if(!deliveryDropDetailsBean.getReceiver_name().equals(""))
        {
            et_receiver_name.setText(deliveryDropDetailsBean.getReceiver_name());
            et_receiver_phone.setText(deliveryDropDetailsBean.getReceiver_phone());
            et_additional_notes.setText((deliveryDropDetailsBean.getAdditional_notes()));
        }

        // Runs on every bind, so a code picked in the dialog is replaced by the constructor value
        // when the holder is rebound.
        country_code.setText(countryCode);


          // A filled drop shows the tick and hides the arrow. onCLick also refuses to open a
          // filled drop.
          if(deliveryDropDetailsBean.isDetails_fill_status()==true)
          {
              arrow.setVisibility(android.view.View.GONE);
              iv_tick.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_tick_vector));
          }else
          {
              arrow.setVisibility(android.view.View.VISIBLE);
              iv_tick.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_check_circle_greyk_24dp));
          }


        // The flag is set to true and the view hidden before onCLick runs. For an unfilled drop,
        // onCLick therefore takes its isExpanded branch, sets the flag to false and calls toggle.
        expandableView.setExpanded(true);
        expandableView.setVisibility(android.view.View.GONE);

        expandableView.setExpandListener(this);

        onCLick();



        // Lets the user pick a country from the session's app configuration for the receiver phone
        // prefix.
        country_code.setOnClickListener(view -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
            builderSingle.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.select_dialog_singlechoice);

            for( int i = 0; i< sessionManager.getAppConfig().getData().getCountries().size(); i++)
            {
                // Entries follow the order of the countries list, as "phonecode name", so the
                // chosen index maps straight back to the same list.
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode()+" "+  sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }


            builderSingle.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });
            // which is the tapped row index in the adapter. It is the same index in the countries
            // list.
            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {

                setCountryCodeWithValidation(which);
                dialog.dismiss();
            });
            builderSingle.show();
        });


    }


    private void setCountryCodeWithValidation(int which)
    {
        // The size check guards an empty country list. The phone field is cleared because a number
        // typed for the old prefix may no longer fit.
        if( sessionManager.getAppConfig().getData().getCountries().size() > 0)
        {
            country_code.setText(""+ sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
            et_receiver_phone.setText("");
        }
    }

    /**
     * Tapping a shown photo goes to the same activity callback as the empty capture area, so the
     * activity can retake it.
     */
    @Click(R.id.iv_first_iamge)
    public void onClickFirstImage()
    {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickFirstImage(position);
    }

    }

    /**
     * Same as onClickFirstImage, for the second photo.
     */
    @Click(R.id.iv_second_image)
    public void onClickSecondImage()
    {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickSecondImage(position);
        }
    }

    /**
     * Tapping the empty first-photo area asks the activity to capture the first photo for this
     * position. The result comes back through onSet.
     */
    @Click(R.id.llImageFirst)
    public void onClickFirstNewImage()
    {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickFirstImage(position);
        }
    }

    /**
     * The second-photo area counterpart, answered through onSetSecond.
     */
    @Click(R.id.llImageSecond)
    public void onClickSecondNewImage()
    {
        if (context instanceof DeliveryProductsSteps) {
            ((DeliveryProductsSteps) context).onHolderClickSecondImage(position);
        }
    }


    @Click(R.id.ll_save)
    public void onClickSave()
    {
        // Builds the product array from checked rows. For example, row 0 holding "5", row 1
        // unchecked and row 2 holding "" give one object {"id":"<id of row 0>","quantity":"5"} and
        // a quantity toast for row 2. The array is not empty, so the checks below go on.
        JSONArray array = new JSONArray();
        for (int i =0;i<ModelData.getProduct_list().size();i++)
        {
            // Rows that were never checked, or were unchecked, have no key and are skipped without
            // a message.
            if (selectorbucket.containsKey(i+""))
            {
                try {
                    if(!selectorbucket.get(i+"").equals("")) {
                        JSONObject object = new JSONObject();
                        object.put("id", ModelData.getProduct_list().get(i).getId() + "");
                        object.put("quantity", selectorbucket.get(i + "") + "");
                        array.put(object);
                    }
                    else
                    {
                        // Shown once per empty checked row, so several can appear alongside a
                        // later toast from the checks below.
                        Toast.makeText(context, "Please put correct quantity", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

             // The checks run in order and stop at the first failure, so only one of these
             // messages shows: products first, then the first photo, the second photo, and the
             // receiver fields.
             if(array.length()==0)
             {
                 Toast.makeText(context, "Please put at least one product detail", Toast.LENGTH_SHORT).show();
             }
             else if(image1.equals(""))
             {
                 Toast.makeText(context, "Click both images", Toast.LENGTH_SHORT).show();
             }
             else if(image2.equals(""))
             {
                 Toast.makeText(context, "Click both images", Toast.LENGTH_SHORT).show();
             }
        else if(et_receiver_name.getText().toString().equals("")|| et_receiver_phone.getText().toString().equals(""))
             {
                 Toast.makeText(context, "Receiver details are must.", Toast.LENGTH_SHORT).show();
             }
             else {

                 // The phone is the country code text joined directly to the trimmed number, with
                 // no separator. For example, code 44 and " 7700900 " give 447700900. The holder
                 // only forwards the data; the activity carries out the save.
                 if (context instanceof DeliveryProductsSteps)
                 {
                     ((DeliveryProductsSteps) context).onHolderSave(position, image1, image2, checkOutId, deliveryDropDetailsBean.getId(), array.toString() + "", et_receiver_name.getText().toString().trim() + "", country_code.getText().toString()+"" + et_receiver_phone.getText().toString().trim(), et_additional_notes.getText().toString() + "");
                 }
             }
    }

    @Click(R.id.ll_click)
    public void onCLick() {

        // Filled drops never open, which matches the hidden arrow. For an unfilled drop the flag
        // is flipped before toggle, as in onResolved.
        if (deliveryDropDetailsBean.isDetails_fill_status() == false) {


            if (expandableView.isExpanded()) {
                Log.e("###", "hey");
                expandableView.setExpanded(false);
                expandableView.toggle();
            } else {
                Log.e("###", "ehllo");
                expandableView.setExpanded(true);
                expandableView.toggle();
            }
        }
    }


    @Override
    public void onExpandComplete() {
        // Points the arrow down while the section is open.
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.baseline_keyboard_arrow_down_black_24dp));
    }

    @Override
    public void onCollapseComplete() {
        // Hides the section once collapsing ends, matching the hidden state set in onResolved, and
        // points the arrow right.
        expandableView.setVisibility(android.view.View.GONE);
        arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
    }

    @Override
    public void onAPIRunningState(int state, String tag) {

    }

    @Override
    public void onFetchComplete(Object response, String tag) {

    }

    @Override
    public void onFetchResultZero(String message, String tag) {
    }

    @Override
    public void onSet(String setImage,Bitmap takenImage) {
        Log.e("Image",takenImage+"");
        image1 = setImage;
        llImageFirst.setVisibility(android.view.View.GONE);
        ll_show_image_first.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(takenImage).into(iv_first_iamge);
    }

    @Override
    public void onSetSecond(String setImage, Bitmap takenImage) {
        // Second-photo counterpart of onSet, feeding the image2 check in onClickSave.
        image2 = setImage;
        Log.e("SecondImage",takenImage+"");
        llImageSecond.setVisibility(android.view.View.GONE);
        ll_show_image_second.setVisibility(android.view.View.VISIBLE);
        Glide.with(context).load(takenImage).into(iv_second_image);
    }


    /**
     * One product row inside a drop. A checkbox enables its quantity field, and the entered text
     * is mirrored into the drop's selectorbucket under the row position.
     */
    @Layout(R.layout.raw_product)
    class HolderProducts
    {

        /**
         * Used as the string key in selectorbucket. Row i is added at index i, and onClickSave
         * reads key i.
         */
        @Position
        int pos;

        @View(R.id.cb_select)
        CheckBox cbSelect;

        @View(R.id.tv_product_name)
        TextView tvProductName;

        @View(R.id.tv_unit_product)
        TextView tvProductUnit;

        @View(R.id.et_product)
        EditText etProduct;

        String productName;
        String weightUnit;

        /**
         * The selectorbucket argument is not stored. Rows read and write the outer drop's map
         * directly.
         */
        public HolderProducts (HashMap<String , String> selectorbucket,  String productName , String weightUnit)
        {
            this.productName = productName;
            this.weightUnit = weightUnit;
        }

        @Resolve
        void setData()
        {
            tvProductName.setText(productName);
            tvProductUnit.setText(weightUnit);

            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Unchecking disables the field, so its quantity cannot change until the row
                    // is checked again.
                    etProduct.setEnabled(isChecked);

                    if(isChecked == true)
                    {
                        // Checking stores the current text at once, even when it is "". An empty
                        // entry later makes onClickSave show the quantity toast.
                        selectorbucket.put(pos+"",etProduct.getText().toString()+"");
                    }
                    else
                    {
                        // The key is removed before the text is cleared. The setText("") then
                        // fires onTextChanged with the key already gone, so no "" entry comes back
                        // for the unchecked row.
                        selectorbucket.remove(pos+"");
                        etProduct.setText("");

                    }
                }
            });


            // Keeps the map in step with typing, so onClickSave sees the latest text without
            // reading the row views.
            etProduct.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }


                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {
                        // Non-empty text is stored. Clearing the field stores "" for a row that
                        // is already in the map, so onClickSave leaves the row out and shows the
                        // quantity toast instead of sending the earlier text.
                        if (!etProduct.getText().toString().equals(""))
                        {
                            selectorbucket.put(pos+"",etProduct.getText().toString()+"");
                        }
                        else if (selectorbucket.containsKey(pos+""))
                        {
                            selectorbucket.put(pos+"","");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }

    }

}
