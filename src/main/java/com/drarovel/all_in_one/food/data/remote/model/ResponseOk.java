package com.drarovel.all_in_one.food.data.remote.model;

/**
 * Reply to a food order cancellation. Its content is never read: a parsed reply counts as done.
 */
public class ResponseOk {
}
