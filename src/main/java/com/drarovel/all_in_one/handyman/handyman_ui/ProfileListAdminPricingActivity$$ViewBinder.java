/*
 * Connects a ProfileListAdminPricingActivity to its inflated layout and disconnects it again. bind
 * looks up eleven views by id in the given source, casts each to the type of its target field and
 * stores it there. unbind sets the same eleven fields back to null. The target's view fields hold
 * views only between the two calls.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;

public class ProfileListAdminPricingActivity$$ViewBinder<T extends ProfileListAdminPricingActivity>  implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required. The quoted text names the field in the error ButterKnife raises
	 * when the id is absent from source or the view has another type, so a layout missing any of
	 * these ids fails here instead of leaving a null field.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// One local view is reused for every lookup. Each pair finds a view by id and then casts
		// it to the field's declared type, for example a PlaceHolderView for
		// placeholder_profilelist.
		view = finder.findRequiredView(source, R.id.placeholder_profilelist, "field 'placeholder_profilelist'");
		target.placeholder_profilelist = (PlaceHolderView) finder.castView(view, R.id.placeholder_profilelist, "field 'placeholder_profilelist'");
		view = finder.findRequiredView(source, R.id.open_map_btn, "field 'open_map_btn'");
		target.open_map_btn = (AppCompatImageButton) finder.castView(view, R.id.open_map_btn, "field 'open_map_btn'");
		view = finder.findRequiredView(source, R.id.gridview_timeslot, "field 'gridview_timeslot'");
		target.gridview_timeslot = (GridView) finder.castView(view, R.id.gridview_timeslot, "field 'gridview_timeslot'");
		view = finder.findRequiredView(source, R.id.btn_close_sheet, "field 'btn_close_sheet'");
		target.btn_close_sheet = (AppCompatImageView) finder.castView(view, R.id.btn_close_sheet, "field 'btn_close_sheet'");
		view = finder.findRequiredView(source, R.id.btn_book_slot, "field 'btn_book_slot'");
		target.btn_book_slot = (Button) finder.castView(view, R.id.btn_book_slot, "field 'btn_book_slot'");
		view = finder.findRequiredView(source, R.id.llout_search, "field 'llout_search'");
		target.llout_search = (RelativeLayout) finder.castView(view, R.id.llout_search, "field 'llout_search'");
		view = finder.findRequiredView(source, R.id.back_arrow, "field 'back_arrow'");
		target.back_arrow = (AppCompatImageButton) finder.castView(view, R.id.back_arrow, "field 'back_arrow'");
		view = finder.findRequiredView(source, R.id.progress_date_lout, "field 'progress_date_lout'");
		target.progress_date_lout = (LinearLayout) finder.castView(view, R.id.progress_date_lout, "field 'progress_date_lout'");
		view = finder.findRequiredView(source, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
		target.progress_timeslot_lout = (LinearLayout) finder.castView(view, R.id.progress_timeslot_lout, "field 'progress_timeslot_lout'");
		view = finder.findRequiredView(source, R.id.no_slot_textview, "field 'no_slot_textview'");
		target.no_slot_textview = (TextView) finder.castView(view, R.id.no_slot_textview, "field 'no_slot_textview'");
		view = finder.findRequiredView(source, R.id.service_agents, "field 'service_agents'");
		target.service_agents = (TextView) finder.castView(view, R.id.service_agents, "field 'service_agents'");
	}

	/**
	 * Clears every field that bind set, so the target keeps no references to views of a layout
	 * that is gone. Any use of these fields before the next bind sees null.
	 */
	@Override public void unbind(T target) {
		target.placeholder_profilelist = null;
		target.open_map_btn = null;
		target.gridview_timeslot = null;
		target.btn_close_sheet = null;
		target.btn_book_slot = null;
		target.llout_search = null;
		target.back_arrow = null;
		target.progress_date_lout = null;
		target.progress_timeslot_lout = null;
		target.no_slot_textview = null;
		target.service_agents = null;
	}
}
