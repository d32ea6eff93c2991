/*
 * Five states in this order, so ordinal() runs from IDLE at 0 to ERROR at 4.
 */
package com.drarovel.all_in_one.common.utils;

public enum Status {
    IDLE,
    FETCHING,
    COMPLETED,
    FETCH_COMPLETED,
    ERROR

}
