package com.drarovel.all_in_one.common.data.local;

import java.io.Serializable;

import lombok.Data;

/**
 * One line of a local cart: a product variant, its count, and (for food) the chosen option ids,
 * comma-separated, with their text.
 */
@Data
public class ProductsTable implements Serializable {
    private int varient_id;
    private int product_id;
    private int restaurant_id;
    private String product_title;
    private String product_image;
    private String product_price;
    private String currency;
    private int product_count;
    private String option;
    private String option_text;
}
