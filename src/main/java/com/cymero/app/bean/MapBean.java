/*
 * Holds a nearby-place search reply: a status, message and count, then a list of places, each with
 * an id, title and address, a lat and lng pair kept as strings, and province, city and district
 * names.
 */
package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

/**
 * Nearby places from the map web service; status 0 means success.
 */
@Data
public class MapBean {

    private int status;
    private String message;
    private int count;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String id;
        private String title;
        private String address;
        private LocationBean location;
        private AdInfoBean ad_info;
        public boolean isChecked;

    }

    @Data
    public static class LocationBean {

        private String lat;
        private String lng;

    }

    @Data
    public static class AdInfoBean {

        private String province;
        private String city;
        private String district;

    }
}
