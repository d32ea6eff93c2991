package com.drarovel.all_in_one.common.data;

import lombok.Data;

/**
 * A push notification about an order, handed on through EventBus to the screen that shows it.
 */
@Data
public class NotificationClass {

    private SegmentDataBean segment_data;

    @Data
    public static class SegmentDataBean {
        private int order_id;
    }
}
