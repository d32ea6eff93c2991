/*
 * Lists a provider's services, one ServicelistItemPlaceHolder row each, starting every row at the
 * quantity already saved for it in the DataBaseStore of the given slug. Before a row is built, the
 * provider's currency, the price type from the arguments and the provider id are copied onto the
 * service bean. Every row shares the same store and uses the hosting activity as its count-change
 * listener. That activity must implement ServicelistItemPlaceHolder.OnCountChangeListner, or the
 * cast in onCreate throws.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.Models.ModelServiceList;
import com.drarovel.all_in_one.handyman.database.DataBaseStore;
import com.drarovel.all_in_one.handyman.viewholders.ServicelistItemPlaceHolder;
import com.sam.placer.PlaceHolderView;

import java.io.Serializable;

public class FragmentServicesHandyman extends Fragment implements Serializable {

    PlaceHolderView placeholder_itemheadings;
         String pricing_tag = "" ;
         String segment_id = "" ;
         String slug;
         ModelProviderProfile.DataBean dataBean;

         DataBaseStore dataBaseStore ;

         ServicelistItemPlaceHolder.OnCountChangeListner onCountChangeListner;



    /**
     * The argument keys must match those read in onCreate; price_type is read later, in
     * onCreateView.
     */
    public FragmentServicesHandyman newInstance(ModelProviderProfile.DataBean dataBean, String pricingTag, String segment_id, String slug, String price_type){

        FragmentServicesHandyman handyMan = new FragmentServicesHandyman();

        try {

            Bundle args = new Bundle();
            args.putSerializable("data", dataBean);
            args.putString("pricing_tag",pricingTag);
            args.putString("segment_id",segment_id);
            args.putString("slug",slug);
            args.putString("price_type",price_type);

            handyMan.setArguments(args);

        } catch (Exception e){

            throw e;

        }


        return handyMan;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slug is read before the store is built because it names the table; without arguments
        // the store, listener and dataBean stay null and onCreateView cannot run.
        if (getArguments() != null) {
            try {
                segment_id = getArguments().getString("segment_id");
                slug = getArguments().getString("slug");

                dataBaseStore = new DataBaseStore(getActivity(),slug);
                onCountChangeListner =(ServicelistItemPlaceHolder.OnCountChangeListner) getActivity();
                dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");
                pricing_tag = getArguments().getString("pricing_tag");


            } catch (Exception e){

                throw e;
            }



        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_services_handyman, container, false);

        ButterKnife.bind(this,view);

        // One row is added per arr_services entry, with the provider-level fields set on its bean:
        // currency, price type and provider id.
        for (int i = 0 ; i < dataBean.getArr_services().size(); i++) {

            ModelServiceList.DataBean.ArrServicesBean arrServicesBean = dataBean.getArr_services().get(i);
            // 0 when this service is not yet in the cart, so rows reflect earlier selections kept
            // in the table.
            int count = dataBaseStore.getServiceTableCountById(arrServicesBean.getId());

            arrServicesBean.setCurrency(dataBean.getCurrency());
            arrServicesBean.setPrice_type(getArguments().getString("price_type"));
            arrServicesBean.setProvider_id(dataBean.getId());

            // Each row gets the shared store and the pricing tag, so a count change in a row can
            // go through the same slug table.
            placeholder_itemheadings.addView(new ServicelistItemPlaceHolder(getActivity(), onCountChangeListner,pricing_tag,arrServicesBean,count,dataBaseStore,""+getActivity().getClass().getName(), false));
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
