package com.drarovel.all_in_one.grocery.di.modules;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;

import dagger.Module;

/**
 * Module of the item holder graph. It provides nothing, and the holder passed in is not kept.
 */
@Module
public class GroceryItemModule {

    public GroceryItemModule(ListItemViewHolder holder) {
    }
}
