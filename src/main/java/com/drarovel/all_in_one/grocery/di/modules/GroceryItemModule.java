package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;

import dagger.Module;

/**
 * The holder being injected; it provides nothing of its own.
 */
@Module
public class GroceryItemModule {

    ListItemViewHolder holder;

    public GroceryItemModule(ListItemViewHolder holder) {
        this.holder = holder;
    }
}
