/*
 * Screen for an order's receipt. It reads order_id from the intent extras, asks the view model for
 * the receipt rows and shows them in a RecyclerView, with a progress dialog while a request runs.
 * The tip row reports the chosen tip, which is stored. The rating row triggers rateDriver with the
 * slug extra, the order id, an empty comment and the stored tip. A successful rating shows the
 * server message and closes the screen.
 */
package com.drarovel.all_in_one.grocery.ui.reciept;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.utils.Status;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.TipItemView;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;

import javax.inject.Inject;

public class ReciptActivity extends GroceryBaseActivity<ReceiptViewModel>
        implements ReciptItemForRating.onratingSelect,RecyclerViewAdapter.OnItemClickListener, TipItemView.OnTipAdded {

    /**
     * Assigned by the screen's view binder.
     */
    RecyclerView rv_reciept;
    @Inject
    LinearLayoutManager layoutManager;

    RecyclerViewAdapter recyclerViewAdapter ;

    /**
     * Stays null until the tip row calls onTipchange, and is sent to rateDriver as it is.
     */
    String tip_amount;

    @Override
    protected int provideId() {
        return R.layout.activity_recipt;
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();

        viewModel.items.observe(this, items -> recyclerViewAdapter.swapItemsAndNotify(items));

        viewModel.status.observe(this,status -> {
            // ERROR closes the dialog just as COMPLETED does; the message itself reaches the
            // screen through the base message field.
            if(status.equals(Status.COMPLETED) || status.equals(Status.ERROR)) {
                hideDialog();
            }else if(status.equals(Status.FETCHING)){
                showDialog();
            }
        });

        viewModel.ratingSuccess.observe(this,s -> {
            Toast.makeText(ReciptActivity.this,""+s,Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        rv_reciept.setLayoutManager(layoutManager);
        // The items observer calls swapItemsAndNotify on this adapter, so the adapter must exist
        // before receipt rows are posted.
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_reciept.setAdapter(recyclerViewAdapter);
        // Requires the extras bundle to be present. If order_id is missing, Bundle.getInt returns
        // 0.
        viewModel.receiptData(getIntent().getExtras().getInt("order_id"));
    }

    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }

    @Override
    public void OnRating(String rating) {
        // The comment is always sent as an empty string.
        viewModel.rateDriver(getIntent().getExtras().getString("slug"),
                rating,getIntent().getExtras().getInt("order_id"),"",tip_amount);
    }

    @Override
    public void onTipchange(String tip) {
        tip_amount = tip ;
    }

    /**
     * Row taps need no action on this screen.
     */
    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {

    }
}
