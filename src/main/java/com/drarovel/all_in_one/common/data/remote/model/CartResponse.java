/*
 * Models a cart reply from a remote API: a result and message string plus a DataBean holding the
 * cart's ids, a Receipt of totals, product lines, payment methods, delivery time slots and a
 * client-side Selection. Lombok generates accessors for every nested class, and @Data also
 * generates equals and hashCode, but ProductDetailsBean and PaymentMethod write their own. List
 * lookups on those two types therefore follow the narrower rules below rather than full field
 * equality, and each offers an equalsById for matching by id instead.
 */
package com.drarovel.all_in_one.common.data.remote.model;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class CartResponse {



    /**
     * result : successfully
     * message : updated successfully.
     */

    private String result;
    private String message;
    /**
     * Starts null, and nothing here fills it, so readers must handle a reply whose data is absent.
     */
    private DataBean data;



    /**
     * Field names keep the snake_case of the sample keys, so Lombok's accessors come out as
     * getSegment_id, isCart_out_of_stock and so on.
     */
    @Data
    public static class DataBean implements Serializable {
        /**
         * id : 3
         * segment_id : 1
         * merchant_id : 3
         * user_id : 65
         * promo_code_id : 60
         * time_charges_enable : true
         * time_charges_placeholder :
         * receipt : {"quantity":6,"total_amount":15400,"discount_amount":0,"tax_amount":0,"delivery_charge":10000,"final_amount":25400,"currency":"FRw","time_charges":0,"coupan_applied":true}
         * business_segment_id : 1
         * payment_method : []
         * cart_out_of_stock : true
         * tip_status : false
         */

        private int id;
        private int segment_id;
        private int merchant_id;
        private int user_id;
        private int promo_code_id;
        private boolean time_charges_enable;
        private String time_charges_placeholder;
        private Receipt receipt;
        private int business_segment_id;
        private List<ProductDetailsBean> product_details;
        private List<PaymentMethod> payment_method;
        private boolean cart_out_of_stock;
        private boolean tip_status;
        private List<TimeSlotDetailsBean> time_slot_details;
        /**
         * Starts null; a Selection must be created and set before its indexes can be read through
         * this field.
         */
        private Selection selection;

        /**
         * Boxed Boolean defaulting to false, so it reads false until set; Lombok names its getter
         * getUpload_prescription because the type is boxed.
         */
        private Boolean upload_prescription = false;
        /**
         * Both indexes start at -1, below any list index, and date starts empty rather than null;
         * with hand-written accessors this class keeps Object identity equality.
         */
        public static class Selection{
            String date = "";
            int selectedDate = -1, selectedTime = -1;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getSelectedDate() {
                return selectedDate;
            }

            public int getSelectedTime() {
                return selectedTime;
            }

            public void setSelectedTime(int selectedTime) {
                this.selectedTime = selectedTime;
            }

            public void setSelectedDate(int selectedDate) {
                this.selectedDate = selectedDate;
            }
        }

        /**
         * Amounts are read as sent and never recomputed here; in the sample, 15400 total plus
         * 10000 delivery gives the 25400 final amount.
         */
        @Data
        public static class Receipt implements Serializable {
            /**
             * quantity : 6
             * total_amount : 15400
             * discount_amount : 0
             * tax_amount : 0
             * delivery_charge : 10000
             * final_amount : 25400
             * currency : FRw
             * time_charges : 0
             * coupan_applied : true
             */

            private int quantity;
            private double total_amount;
            private double discount_amount;
            private double tax_amount;
            private double delivery_charge;
            private double final_amount;
            private String currency;
            private double time_charges;
            private boolean coupan_applied;
        }

        /**
         * product_price is a String while total_price is a double, so arithmetic on the unit price
         * needs parsing first; the sample's 2 × 21 matches its total of 42.
         */
        @Data
        public static class ProductDetailsBean implements Serializable {
            /**
             * product_id : 11
             * product_variant_id : 0
             * current_stock : 0
             * item_out_of_stock : false
             * manage_inventory : 0
             * quantity : 2
             * product_price : 21
             * total_price : 42
             * product_name : Gucci Water Bottle
             * weight_unit : KG
             * currency : $
             * food_type : 3
             * variant_title_heading :
             * variant_title :
             * arr_option : []
             */

            private int product_id;
            private int product_variant_id;
            private int current_stock;
            private boolean item_out_of_stock;
            private int manage_inventory;
            private int quantity;
            private String product_price;
            private double total_price;
            private String product_name;
            private String weight_unit;
            private String currency;
            private int food_type;
            private String product_cover_image;
            /**
             * Defaults to empty, while variant_title has no default and stays null until set.
             */
            private String variant_title_heading = "";
            private String variant_title;
            private List<ArrayOption> arr_option;

            /**
             * Compares product_id only, so two lines for the same product with different
             * product_variant_id match; a null argument throws NullPointerException.
             */
            public boolean equalsById(ProductDetailsBean obj) {
                return this.product_id == obj.product_id;
            }

            // Returns true when the quantities match
            @Override
            public boolean equals(@Nullable Object obj) {
                // Because this replaces the generated equals, two different products with equal
                // quantity, say 2 and 2, are equal, so List.contains and indexOf match lines by
                // quantity.
                if (obj instanceof ProductDetailsBean) {
                    ProductDetailsBean object = (ProductDetailsBean) obj;
                    // Writes a log entry under the tag ###CheckMy on every comparison.
                    Log.e("###CheckMy",""+ (this.quantity != object.quantity) +"    "+quantity+"    "+object.quantity);
                    return this.quantity == object.quantity;
                } else {
                    return false;
                }
            }

            /**
             * Hash based on quantity, the field compared by equals.
             */
            @Override
            public int hashCode() {
                // Equal quantities give equal hashes, so a HashSet keeps only one of several lines
                // with the same quantity.
                return quantity;
            }

            /**
             * amount is a String, keeping decimal text such as the sample's 0.00 exactly as
             * received.
             */
            @Data
            public static class ArrayOption {
                /**
                 * id : 4825
                 * option_name : Red Color
                 * amount : 0.00
                 */

                private int id;
                private String option_name;
                private String amount;

            }
        }

        /**
         * Only getters and setters are generated here, so instances compare by identity; day is a
         * number paired with day_title text, 3 with Wed in the sample.
         */
        @Getter
        @Setter
        public static class TimeSlotDetailsBean {
            /**
             * id : 68
             * segment_id : 1
             * day : 3
             * status : 1
             * day_title : Wed
             * service_time_slot : [{"id":1,"service_time_slot_id":68,"from_time":"06:00:00","to_time":"07:00:00","slot_time_text":"6:00 AM To 7:00 AM"},{"id":2,"service_time_slot_id":68,"from_time":"07:00:00","to_time":"08:00:00","slot_time_text":"7:00 AM To 8:00 AM"},{"id":3,"service_time_slot_id":68,"from_time":"11:45:00","to_time":"11:00:00","slot_time_text":"11:45 AM To 11:00 PM"},{"id":4,"service_time_slot_id":68,"from_time":"11:00:00","to_time":"12:00:00","slot_time_text":"11:00 PM To 12:00 AM"}]
             */

            private String date;
            private String dateFormat;
            private int id;
            private int segment_id;
            private int day;
            private int status;
            private String day_title;
            private List<ServiceTimeSlotBean> service_time_slot;


            /**
             * selected and booked do not come from the sample and default to false; the times are
             * plain strings, so nothing here checks that from_time precedes to_time.
             */
            @Getter
            @Setter
            public static class ServiceTimeSlotBean {
                /**
                 * id : 1
                 * service_time_slot_id : 68
                 * from_time : 06:00:00
                 * to_time : 07:00:00
                 * slot_time_text : 6:00 AM To 7:00 AM
                 */

                private int id;
                private int service_time_slot_id;
                private String from_time;
                private String to_time;
                private String slot_time_text;
                private boolean selected;
                private boolean booked;
            }
        }

        /**
         * selected_index is a boxed Boolean starting false; it is the only selection-related field
         * the custom equals compares.
         */
        @Data
        public static class PaymentMethod implements Serializable {

            /**
             * id : 3
             * startpoint : 0.00
             * endpoint : 45.00
             * name : Stripe
             * card_id : 53
             * action : true
             * message :
             * selected_index : false
             */

            private int id;
            private int startpoint;
            private int endpoint;
            private String name;
            private String card_id;
            private String icon;
            private Boolean action;
            private String message;
            private Boolean selected_index = false;

            // Returns true only when the compared fields and the selection state match
            @Override
            public boolean equals(@androidx.annotation.Nullable Object obj) {
                // id, startpoint, endpoint and action are left out of the comparison, so two
                // methods differing only in those fields are equal.
                if (!(obj instanceof PaymentMethod)){
                    return false;
                }
                PaymentMethod test = (PaymentMethod) obj;
                if(!Objects.equals(this.message, test.message)) return false;
                if(!Objects.equals(this.card_id, test.card_id)) return false;
                if(!Objects.equals(this.icon, test.icon)) return false;
                // Called directly on name, so this object's name must be non-null, unlike the
                // fields above that go through Objects.equals.
                if(!this.name.equals(test.name)) return false;
                // The same method with selected_index true on one side and false on the other
                // compares unequal.
                return this.selected_index.equals(test.selected_index);
            }

            /**
             * Matches the same method whatever its selection or message, where equals would fail
             * once selected_index differs.
             */
            public boolean equalsById(PaymentMethod test){
                return this.id == test.id;
            }

            @Override
            public int hashCode() {
                // Hashes exactly the five fields equals checks, so equal objects always hash
                // alike; Objects.hash accepts null entries.
                return Objects.hash(message, card_id, icon, name, selected_index);
            }
        }
    }
}
