/*
 * Builds heading rows for a list from a String payload plus an optional note and a mandatory flag.
 * bindModel reads the note and flag from the bound model when it is a TitleListItemView. It sets
 * the note only when the note is not empty, and it shows or hides the mandatory marker.
 */
package com.drarovel.all_in_one.common.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;

/**
 * Section heading row; its optional text and mandatory marker are copied into the holder when the
 * holder is created and again each time a model is bound.
 */
public class TitleListItemView extends ListItemViewModel<String> {

   /**
    * Both fields default to empty and false when the one-argument constructor is used. optional
    * must not be null, since bindModel calls equals on it.
    */
   String optional="";
    boolean mandatory=false;

    public TitleListItemView(@NonNull String heading) {
        super(heading, R.layout.holder_for_title);
    }

    public TitleListItemView(@NonNull String heading,String optional,boolean mandatory) {
        super(heading, R.layout.holder_for_title);
        this.optional=optional;
        this.mandatory=mandatory;
    }

    @Override
    public ListItemViewHolder<String, ListItemViewModel<String>> createViewHolder(
            final ListItemViewHolder.OnClickListener onClickListener, final View view) {
        // The holder starts with these values; bindModel replaces them with those of the bound
        // model.
        return new ItemViewHolder(onClickListener, view,optional,mandatory);
    }

    static final class ItemViewHolder extends
            ListItemViewHolder<String, ListItemViewModel<String>> {
        TextView txt_heading;
        TextView txt_optional;
        TextView txt_mendatory;
        String optional="";
        boolean mandatory=false;

        /**
         * Only the listener and the two values are stored here; the txt_ fields are assigned by
         * the matching $$ViewBinder's bind, not in this constructor.
         */
        public ItemViewHolder(@NonNull OnClickListener onClickListener, View view,String optional,boolean mandatory) {
            super(onClickListener);
            this.optional=optional;
            this.mandatory=mandatory;

        }

        @Override
        public void bindModel(final ListItemViewModel<String> itemModel,
                              final int position) {
            super.bindModel(itemModel, position);
            // For any other model type, the holder keeps the values it last had, either from
            // construction or from the previous bind.
            if (itemModel instanceof TitleListItemView) {
                optional = ((TitleListItemView) itemModel).optional;
                mandatory = ((TitleListItemView) itemModel).mandatory;
            }
            // An empty note leaves txt_optional as it is instead of clearing it; any other note is
            // written exactly as given.
            if (!optional.equals("")){
                txt_optional.setText(optional);
            }
            // Visibility is set on both branches, so a marker shown for one heading is hidden
            // again when the holder is reused for a heading without it.
            if (mandatory){
                txt_mendatory.setVisibility(View.VISIBLE);
            }else {
                txt_mendatory.setVisibility(View.GONE);
            }
            txt_heading.setText(itemModel.payload());

        }


    }
}
