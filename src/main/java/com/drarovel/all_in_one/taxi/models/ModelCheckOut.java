package com.drarovel.all_in_one.taxi.models;

import lombok.Data;

/**
 * The plain reply of a checkout payment change.
 */
@Data
public class ModelCheckOut {
    private String result;
    private String message;
}
