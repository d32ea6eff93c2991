/*
 * Shows a cart's payment methods as a nested vertical list. Each bind builds a fresh adapter with
 * one PaymentItemView per method. A click flags only the clicked method as selected, clears the
 * others, and reports its id to the hosting context through OnPaymentSelect.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.data.remote.model.CartResponse;

import java.util.ArrayList;
import java.util.List;

public class CartPaymentView extends ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>> {
    public CartPaymentView(List<CartResponse.DataBean.PaymentMethod> paymentMethods, int selected_payment_method_id) {
        super(paymentMethods, R.layout.holder_for_list);
    }

    @Override
    public ListItemViewHolder<List<CartResponse.DataBean.PaymentMethod>, ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    class ItemViewHolder extends ListItemViewHolder<List<CartResponse.DataBean.PaymentMethod>, ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>>> implements RecyclerViewAdapter.OnItemClickListener {
        RecyclerView rv_list;
        OnPaymentSelect onPaymentSelect;
        public ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            // The view's context must implement OnPaymentSelect, or this cast throws.
            this.onPaymentSelect = (OnPaymentSelect) view.getContext();

        }

        RecyclerViewAdapter recyclerViewAdapter;

        @Override
        public void bindModel(ListItemViewModel<List<CartResponse.DataBean.PaymentMethod>> model, int i) {
            super.bindModel(model, i);
            // A new adapter on each bind replaces the old one, so a reused holder drops its
            // previous rows.
            recyclerViewAdapter = new RecyclerViewAdapter(this);

            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), RecyclerView.VERTICAL, false));
            rv_list.setAdapter(recyclerViewAdapter);
            ArrayList<ListItemViewModel> payment = new ArrayList();
            for (int j = 0; j < model.payload().size(); j++) {
                payment.add(new PaymentItemView(model.payload().get(j)));
            }
            recyclerViewAdapter.swapItemsAndNotify(payment);
        }

        @Override
        public void onItemClick(ListItemViewModel model) {

            // Compares each adapter index with the clicked row's position. With three methods and
            // a click at position 1, index 1 is set true and its id reported, while 0 and 2 are
            // set false.
            for (int i=0;i<recyclerViewAdapter.getItemCount();i++){
                if (i==model.position()){
                    onPaymentSelect.setPaymentSelection((((CartResponse.DataBean.PaymentMethod) recyclerViewAdapter.itemAt(i).payload()).getId()));
                    ((CartResponse.DataBean.PaymentMethod) recyclerViewAdapter.itemAt(i).payload()).setSelected_index(true);
                }else
                    ((CartResponse.DataBean.PaymentMethod) recyclerViewAdapter.itemAt(i).payload()).setSelected_index(false);
            }
            // Redraws every row so the cleared flags show as well as the new one.
            recyclerViewAdapter.notifyDataSetChanged();
        }
    }

    public interface OnPaymentSelect{
        void setPaymentSelection(int payment_method_id);
    }
}
