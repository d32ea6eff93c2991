package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * No SerializedName annotations, so Gson uses the field names as JSON keys; renaming a field
 * changes the request. The fields are public so that checkout can fill in the rest of the booking.
 */
public class ConfirmBookingRequestBody {


    public String segment_id,service_time_slot_detail_id,minimum_booking_amount,booking_date,promo_code,driver_id;
    public String service_details,card_id,drop_location,additional_notes;
    /**
     * Fields the constructor leaves unset go out as Gson defaults: ints as 0, null strings omitted
     * unless serializeNulls is enabled.
     */
    public int payment_method_id,segment_price_card_id, advance_payment_of_min_bill,auto_assign;

    public ConfirmBookingRequestBody(String segment_id, String promo_code ,String driver_id,double latitude, double longitude, String drop_location, String additional_notes) {
        this.segment_id = segment_id;
        this.promo_code = promo_code;
        this.driver_id = driver_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.drop_location = drop_location;
        this.additional_notes = additional_notes;
    }

    double latitude,longitude;


}
