/*
 * Backs a ListView of services from two lists: allServices, a fixed copy of the constructor's
 * list, and services, the visible subset that getCount, getItem, getItemId and getView all read.
 * filter(text) rebuilds services from allServices and notifies the list, so a filter can widen
 * again after narrowing. A row tap hands its service back to the hosting activity as the result
 * and finishes that activity.
 */
package com.drarovel.all_in_one.multiService.ui.SearchService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The services of the search screen, narrowed by filter(text). A tapped service goes back to the
 * home as the result: "title" (the slug) and "data" (the service).
 */
public class ListViewAdapter extends BaseAdapter {

    /**
     * Must be an Activity, since each row's click casts it to one to set the result and finish.
     */
    Context context;
    /**
     * Source that filter always starts from; it is copied in the constructor, so later changes to
     * the caller's list do not reach it.
     */
    List<ModelMultService.DataBean.CellContentsBean> allServices;
    List<ModelMultService.DataBean.CellContentsBean> services = new ArrayList<>();

    public ListViewAdapter(Context context, List<ModelMultService.DataBean.CellContentsBean> services, double lat, double lng) {
        this.context = context;
        this.allServices = new ArrayList<>(services);
        this.services.addAll(services);
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public ModelMultService.DataBean.CellContentsBean getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the service's own id rather than the position, so an id stays with its service as
        // filtering removes rows.
        return services.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when the list offers one; its text, image and click listener are
        // all replaced below, so nothing from the row's earlier service survives.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_view_items, parent, false);
        }
        ModelMultService.DataBean.CellContentsBean service = services.get(position);
        ((TextView) view.findViewById(R.id.tvServiceName)).setText(service.getName());
        Glide.with(context).load(service.getImage()).into((ImageView) view.findViewById(R.id.ivCategory));
        // Captures this position's service, so a recycled row sends back the service it now shows.
        view.setOnClickListener(v -> {
            ((Activity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("title", service.getTitle()).putExtra("data", service));
            ((Activity) context).finish();
        });
        return view;
    }

    /**
     * Keeps the services whose name contains the text, ignoring case; empty text keeps them all.
     */
    public void filter(String text) {
        // Lower-cases both sides with the default locale, so "Taxi" matches the query "ax"; a null
        // text becomes "", which every name contains, restoring the full list.
        String query = text == null ? "" : text.toLowerCase(Locale.getDefault());
        services.clear();
        for (ModelMultService.DataBean.CellContentsBean service : allServices) {
            if (service.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                services.add(service);
            }
        }
        notifyDataSetChanged();
    }
}
