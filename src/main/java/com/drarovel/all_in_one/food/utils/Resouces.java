/*
 * Contract for looking up values of type Z by key, with defaults.
 */
package com.drarovel.all_in_one.food.utils;

import com.drarovel.all_in_one.common.utils.Status;

public interface Resouces<Z> {

    Z getp(String key, Z defValue);
    Results<Z> get(String key, Status defValue);

}
