package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;

import dagger.Module;

/**
 * Module of the item holder graph. It provides nothing: the holders take their database manager
 * from ApplicationComponent, and the holder passed in is not kept.
 */
@Module
public class ItemHolderModule {

    public ItemHolderModule(ListItemViewHolder holder) {
    }
}
