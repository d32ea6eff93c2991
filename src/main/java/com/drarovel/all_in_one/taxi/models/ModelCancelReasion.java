package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Data;

/**
 * Cancel reasons for an order and the charge for cancelling it.
 */
@Data
public class ModelCancelReasion {

    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Text; exactly "0" means no charge.
         */
        private String cancel_charges;
        private List<ResponseDataBean> response_data;

        @Data
        public static class ResponseDataBean {

            private int id;
            private String reason;
        }
    }
}
