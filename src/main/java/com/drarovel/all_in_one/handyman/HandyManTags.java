package com.drarovel.all_in_one.handyman;

/**
 * Who prices the services of the handyman segment that is open: "PRICING_AdMIN_TAG" (one price
 * card for the segment) or "PRICING_PROVIDER_TAG" (each provider's own). Set from the
 * KEY_PRICING_TAG argument of the providers list.
 */
public class HandyManTags {

    public static String PRICING_TAG_VALUE = "";
}
