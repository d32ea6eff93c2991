package com.drarovel.all_in_one.food.data.remote.model;

import lombok.Data;

/**
 * Plain reply: result "1" means success, message is shown to the user.
 */
@Data
public class Response {

    private String result;
    private String message;
}
