/*
 * Holds a status and message plus a result with the full address and its province, city, district
 * and street parts.
 */
package com.cymero.app.bean;

import lombok.Data;

/**
 * Reverse-geocoding reply of the map web service; status 0 means success.
 */
@Data
public class TxMapBean {

    private int status;
    private String message;
    private ResultBean result;

    @Data
    public static class ResultBean {

        private String address;
        private AddressComponentBean address_component;

    }

    @Data
    public static class AddressComponentBean {

        private String province;
        private String city;
        private String district;
        private String street;

    }
}
