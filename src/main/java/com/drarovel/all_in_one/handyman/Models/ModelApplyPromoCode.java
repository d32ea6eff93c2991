package com.drarovel.all_in_one.handyman.Models;

import lombok.Data;

/**
 * Reply of apply-promo-code: result "1" when the code applies to the chosen services.
 */
@Data
public class ModelApplyPromoCode {

    private String result;
    private String message;
}
