/*
 * Store detail from getStoresInfo: contact, location, opening hours, delivery fees and statuses,
 * all as strings, plus food-safety images that reuse ImageBean's url.
 */
package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreInfoBean {

    private String storeId;
    private String name;
    private String address;
    private String phone;
    private String lat;
    private String lng;
    private String logo;
    private String storeImg;
    private String startTime;
    private String closeTime;
    private String deliveryFee;
    private String deliveryStartFee;
    private String deliveryStatus;
    private String businessStatus;
    private List<FoodSafetyImgList> foodSafetyImgList;

    public static class FoodSafetyImgList extends ImageBean {
    }
}
