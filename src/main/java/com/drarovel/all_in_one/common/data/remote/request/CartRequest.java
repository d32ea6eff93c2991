/*
 * Carries a cart change to the server as JSON. The two constructors fill different subsets of the
 * fields: one sends a whole product-details string, the other a single product variant with its
 * quantity.
 */
package com.drarovel.all_in_one.common.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartRequest {

    @Expose
    @SerializedName("segment_id")
    int  segment_id;

    @Expose
    @SerializedName("cart_id")
    String cart_id;

    @Expose
    @SerializedName("product_update")
    String product_update;

    @Expose
    @SerializedName("quantity")
    int quantity;

    @Expose
    @SerializedName("product_details")
    String product_details;


    @Expose
    @SerializedName("product_variant_id")
    int product_variant_id;

    /**
     * Latitude and longitude are boxed Doubles, so either may be null, unlike the int fields.
     */
    @Expose
    @SerializedName("latitude")
    Double latitude;

    @Expose
    @SerializedName("longitude")
    Double longitude;

    /**
     * Fills the product-details form; quantity and product_variant_id stay 0.
     */
    public CartRequest(int segment_id, String cart_id, String product_details, Double latitude, Double longitude, String product_update) {
        this.segment_id = segment_id;
        this.cart_id = cart_id;
        this.product_details = product_details;
        this.latitude = latitude;
        this.longitude = longitude;
        this.product_update = product_update;
    }

    /**
     * Fills the single-variant form; product_details stays null, so a default Gson leaves that key
     * out of the body.
     */
    public CartRequest(String cart_id, int segment_id, String product_update, int product_variant_id, int quantity, Double latitude, Double longitude) {
        this.cart_id = cart_id;
        this.segment_id = segment_id;
        this.product_update = product_update;
        this.product_variant_id = product_variant_id;
        this.quantity = quantity;
        this.latitude = latitude;
        this.longitude = longitude;

    }

}
