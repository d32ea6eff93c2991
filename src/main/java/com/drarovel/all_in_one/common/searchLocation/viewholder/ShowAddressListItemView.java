/*
 * Turns an address record from the add-address response into a list row that uses layout
 * holder_for_address. createViewHolder builds an ItemViewHolder. Its bindModel joins the house
 * name, floor, building and address into one line of text for txt_address. Its onClick hands the
 * bound model to the listener given at construction.
 */
package com.drarovel.all_in_one.common.searchLocation.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.AddAddressResponse;

public class ShowAddressListItemView extends ListItemViewModel<AddAddressResponse.DataBean> {

    public ShowAddressListItemView(@NonNull AddAddressResponse.DataBean payload) {
        super(payload, R.layout.holder_for_address);
    }

    /**
     * Returns true for any other model, even one of another type or with a different address.
     */
    @Override
    public boolean equalsByContent(final ListItemViewModel other) {
        return true;
    }

    /**
     * Like equalsByContent, this matches any other model.
     */
    @Override
    public boolean equalsById(final ListItemViewModel other) {
        return true;
    }

    @Override
    public ListItemViewHolder<AddAddressResponse.DataBean, ListItemViewModel<AddAddressResponse.DataBean>> createViewHolder(final ListItemViewHolder.OnClickListener onClickListener,
                                                                                                                               final View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends
            ListItemViewHolder<AddAddressResponse.DataBean, ListItemViewModel<AddAddressResponse.DataBean>> {
       /**
        * The constructor does not assign this field, so it must point at the row's TextView before
        * bindModel runs.
        */
       TextView txt_address;

        ItemViewHolder(final OnClickListener onClickListener, final View view) {
            super(onClickListener);


        }

        @Override
        public void bindModel(final ListItemViewModel<AddAddressResponse.DataBean> itemModel,
                              final int position) {
            super.bindModel(itemModel, position);
            // With house name A, floor 2, building B and address X, the text is "A 2 B, X". An
            // empty floor gives "A B, X". Any exception, such as isEmpty on a null field, is
            // swallowed and leaves the text as it was.
            try {
                // Floor, building and address are only shown after a house name
                txt_address.setText(itemModel.payload().getHouse_name().isEmpty() ? "" : itemModel.payload().getHouse_name()+" "+(itemModel.payload().getFloor().isEmpty()?"":itemModel.payload().getFloor()+" ")+(itemModel.payload().getBuilding().isEmpty() ? "" : itemModel.payload().getBuilding()+", ")+itemModel.payload().getAddress());

            }catch (Exception e){

            }

        }

        /**
         * Passes the model held by the base holder to the listener stored at construction.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}
