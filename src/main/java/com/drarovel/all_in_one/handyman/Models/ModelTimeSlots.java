package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Data;

/**
 * Reply of service-slots: the coming days on which the provider can be booked, each with its free
 * time slots.
 */
@Data
public class ModelTimeSlots {

    private DataBean data;

    @Data
    public static class DataBean {
        private List<TimeSlotsBean> time_slots;

        @Data
        public static class TimeSlotsBean {
            private int id;
            /** Short day name, for example "Mon". */
            private String day_title;
            /** The day, as sent back in a booking (yyyy-MM-dd). */
            private String date;
            /** The day as shown on its tile, for example "20 May". */
            private String date_text;
            private List<ServiceTimeSlotBean> service_time_slot;

            @Data
            public static class ServiceTimeSlotBean {
                private int id;
                private String slot_time_text;
            }
        }
    }
}
