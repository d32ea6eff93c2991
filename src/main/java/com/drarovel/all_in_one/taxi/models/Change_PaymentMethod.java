package com.drarovel.all_in_one.taxi.models;

import lombok.Data;

/**
 * The reply of a booking's payment change (user/changePaymentOption).
 */
@Data
public class Change_PaymentMethod {
    private String result;
}
