/*
 * Holds a cancel reply's result and message; Lombok @Data supplies the accessors.
 */
package com.drarovel.all_in_one.handyman.Models;

import lombok.Data;

@Data
public class ModelCancelApi {

    private String result;
    private String message;
}
