/*
 * One page of stores from getStoresPage: the total count and this page's records, each with
 * location, fees, sales and delivery status held as strings.
 */
package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreBean {

    private int total;
    private List<RecordsBean> records;

    @Data
    public static class RecordsBean {

        private String storeId;
        private String logoUrl;
        private String name;
        private String address;
        /**
         * Metres.
         */
        private String distance;
        private String deliveryStartFee;
        private String sales;
        private String deliveryStatus;
        private String lat;
        private String lng;

    }
}
