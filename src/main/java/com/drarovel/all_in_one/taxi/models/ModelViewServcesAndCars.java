/*
 * Maps the reply that lists the service area at a place, its service types and the vehicles of
 * each type with their fares, nested as data, response_data, service_types, vehicles.
 */
package com.drarovel.all_in_one.taxi.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * The service area at a place and its services with their vehicles (user/cars).
 */
@Data
public class ModelViewServcesAndCars {
    private DataBean data;

    @Data
    public static class DataBean {
        private ResponseDataBean response_data;

        @Data
        public static class ResponseDataBean {
            private int id;
            private List<ServiceTypesBean> service_types;

            @Data
            public static class ServiceTypesBean {
                private int id;
                /**
                 * The JSON key "package" is a Java keyword, so the field takes another name and
                 * SerializedName maps the key to it.
                 */
                @SerializedName("package")
                private List<PackageBean> packageX;
                private List<VehiclesBean> vehicles;

                /**
                 * Has no fields, so Gson reads each entry as an empty object and only the number
                 * of entries is kept.
                 */
                public static class PackageBean {
                }

                @Data
                public static class VehiclesBean {
                    private int id;
                    private String vehicleTypeName;
                    private String vehicleTypeImage;
                    private int service_type_id;
                    /**
                     * Fares arrive as text, not as numbers.
                     */
                    private String base_fare;
                    private String per_km;
                }
            }
        }
    }
}
