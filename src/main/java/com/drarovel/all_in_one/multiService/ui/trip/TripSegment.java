/*
 * Renders one selectable service segment as a row in an annotation-bound list. The constructor
 * stores the segment data, the click callback and the selected id. The @Resolve method paints the
 * row from these values, and a tap on the root reports a category to the callback. The selected id
 * is a static field, so all instances read and write one shared value, and the last constructor
 * call or click sets it for every row the next time that row resolves.
 */
package com.drarovel.all_in_one.multiService.ui.trip;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.nav_history_view)
public class TripSegment {
    @View(R.id.tvModuleName)
    TextView tvModuleName;
    @View(R.id.image_view)
    AppCompatImageView imageView;
    @View(R.id.sagment_view)
    LinearLayout sagment_view;
    @Position
    int pos;
    Context mContext;
    /**
     * Shared by all rows, so a click does not repaint the other rows by itself. Their highlight
     * changes only when each row resolves again.
     */
    static int selectedSegmentId;


    ModelMultService.DataBean.CellContentsBean segmentsBean;
    TripSegment.onClickInter onClickInter;



    public TripSegment(Context context, ModelMultService.DataBean.CellContentsBean segmentsBean,
                       onClickInter onClickInter, int selectedSegmentId) {
        this.mContext=context;
        this.segmentsBean = segmentsBean;
        this.onClickInter = onClickInter;
        // Writes the static field through this, so creating any row replaces the selection that
        // every other row compares against.
        this.selectedSegmentId=selectedSegmentId;
    }

    @Resolve
    public void onResolve() {
        // The row whose id equals the shared selection gets the filled background and white text.
        // Every other row gets the outlined background and primary-colour text.
        if (selectedSegmentId==segmentsBean.getId()) {
            sagment_view.setBackground(mContext.getResources().getDrawable(R.drawable.custom_item_fill));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            sagment_view.setBackground(mContext.getResources().getDrawable(R.drawable.custom_item_module));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        tvModuleName.setText(segmentsBean.getName());
        // Glide fetches the image from the segment's image value and puts it into the view when
        // loading finishes, not during this call.
        Glide.with(mContext).load(segmentsBean.getImage()).into(imageView);
    }

    @Click(R.id.root)
    public void onRootClick() {
        // Records the tapped id before notifying the callback, so rows that resolve afterwards
        // show this segment as selected.
        selectedSegmentId=segmentsBean.getId();
        Log.e("######",""+segmentsBean.getSegment_group_id());

        // This test runs first, so a segment with sub group 2 and group id 2 reports GROCERY, not
        // HANDYMAN. The null check keeps the boxed sub group from being unboxed when it is null.
        if (segmentsBean.getSegment_sub_group()!=null && segmentsBean.getSegment_sub_group()==2){
            onClickInter.onClick("GROCERY",segmentsBean.getId());
        }
        else if(segmentsBean.getSegment_group_id()==2){
            onClickInter.onClick("HANDYMAN",segmentsBean.getId());
        }
        else {
            // Any other segment passes its own title. Every branch passes the segment id.
            onClickInter.onClick(segmentsBean.getTitle(), segmentsBean.getId());
        }
    }

    public interface onClickInter {
        void onClick(String title, int segmentId);

    }


}
