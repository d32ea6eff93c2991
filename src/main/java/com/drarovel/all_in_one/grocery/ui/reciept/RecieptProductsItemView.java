/*
 * Shows one ordered product as a receipt row: its name, unit price times quantity, line total, and
 * a text built from its variant and options. The currency comes from the receipt highlights and
 * passes from the item to its holder through the constructors. The text views are filled in by the
 * holder's view binder.
 */
package com.drarovel.all_in_one.grocery.ui.reciept;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.Reciept;

public class RecieptProductsItemView extends ListItemViewModel<Reciept.DataBean.DetailsBean> {


    String currency ;
    public RecieptProductsItemView(Reciept.DataBean.DetailsBean dataBean, String currency) {
        super(dataBean, R.layout.holder_item_for_recieptproduct);
        this.currency = currency ;

    }

    @Override
    public ListItemViewHolder<Reciept.DataBean.DetailsBean, ListItemViewModel<Reciept.DataBean.DetailsBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view,currency);
    }

    class ItemViewHolder extends ListItemViewHolder<Reciept.DataBean.DetailsBean, ListItemViewModel<Reciept.DataBean.DetailsBean>> {
        TextView txtName ;
        TextView txtAmount ;
        TextView txt_total ;
        TextView txtoption ;

        String currency ;

        ItemViewHolder(OnClickListener onClickListener, View itemView, String currency) {
            super(onClickListener);
            this.currency = currency ;
        }

        @Override
        public void bindModel(ListItemViewModel<Reciept.DataBean.DetailsBean> item, int position) {
            super.bindModel(item, position);

            txtName.setText(item.payload().getProduct_name());
            // E.g. currency "$", price 2.5 and quantity 3 give "$ 2.5 × 3".
            txtAmount.setText(currency +" "+item.payload().getPrice()+" × "+item.payload().getQuantity());
            txt_total.setText(currency +" "+item.payload().getTotal_amount()  );

            // A non-empty variant name comes first, followed by a newline, then the option names
            // joined by commas. Variant "Large" with options "Cheese" and "Olive" gives
            // "Large\nCheese,Olive"; with no variant it gives "Cheese,Olive"; with neither, the
            // text is empty.
            String str = "";
            if(!item.payload().getVariant_name().equals("")){
                str = item.payload().getVariant_name()+"\n";
            }
            for (int i = 0; i < item.payload().getArr_option().size(); i++) {
                // No comma is added at the very start or right after the variant's newline, so
                // only later options get one.
                if(str.equals("") || str.endsWith("\n")){
                    str = str + item.payload().getArr_option().get(i).getOption_name();
                }else {
                    str = str +","+ item.payload().getArr_option().get(i).getOption_name();
                }
            }
            txtoption.setText(str);

        }
    }
}
