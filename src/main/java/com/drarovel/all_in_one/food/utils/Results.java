package com.drarovel.all_in_one.food.utils;

/**
 * The result of a Resouces lookup. Nothing reads its content yet.
 */
public class Results<Z> {
}
