/*
 * Holds a segment id and a type as ints, which Gson writes and reads under the keys segment_id and
 * type, both set through the constructor.
 */
package com.drarovel.all_in_one.grocery.data.remote.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryHistoryRequest {



    @SerializedName("segment_id")
    @Expose
     public int segment_id;


    @SerializedName("type")
    @Expose
    public int type;





    public GroceryHistoryRequest(int segment_id, int type) {
        this.segment_id = segment_id;
        this.type = type;
    }
}
