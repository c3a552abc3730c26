/*
 * Holds one order's details in four parts: the order, the consumer, the store and a list of dish
 * snapshots, each a serializable nested class whose accessors, equals, hashCode and toString come
 * from Lombok's @Data.
 */
package com.cymero.app.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OrderDetailsBean implements Serializable {

    private OrderBean order;
    private OrderConsumerBean orderConsumer;
    private StoreBean store;
    /**
     * Has no initializer, so it stays null until set.
     */
    private List<DishSnapshotsBean> dishSnapshots;

    @Data
    public static class OrderBean implements Serializable {

        /**
         * Object fields take any value, so readers must cast; only id is int, reading 0 when never
         * set.
         */
        private Object countNumber;
        private Object deliveryAppointmentTime;
        private Object description;
        private int id;
        private Object note;
        private Object orderStatus;
        private Object orderType;
        private Object orderingTime;
        private Object packingFee;
        private Object payType;
        private Object price;
        private Object reserveMobile;
        private Object serialNumber;
        private Object shippingFee;
        private Object discount;//折扣

    }

    @Data
    public static class OrderConsumerBean implements Serializable {

        private Object address;
        private Object name;
        private Object phone;

    }

    @Data
    public static class StoreBean implements Serializable {

        private Object address;
        private Object businessStatus;
        private Object deliveryStartFee;
        private Object logoUrl;
        private Object name;
        /**
         * An int, so an unset store reads as 0.
         */
        private int storeId;

    }

    @Data
    public static class DishSnapshotsBean implements Serializable {

        private int dishId;
        private Object flavor;
        private Object imgUrl;
        private Object name;
        private Object number;
        private Object price;
        private Object spec;

    }
}
