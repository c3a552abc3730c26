package com.cymero.app.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One cart group per store. Passed between screens as a Serializable extra, so every nested type
 * is Serializable too. The public fields are set by the app, never sent by the server.
 */
@Data
public class CarBean implements Serializable {

    private StoreBean store;
    private List<DishesBean> dishes;

    public boolean isChecked;
    public String orderType;
    public String payType;
    public String shippingFee;
    public String remarks;
    public String time;

    @Data
    public static class StoreBean implements Serializable {

        /**
         * storeId is an int here, while StoreBean.RecordsBean holds it as a String.
         */
        private int storeId;
        private String name;
        private String address;
        private String deliveryStatus;
        private String deliveryStartFee;
        private String businessStatus;
        private String startTime;
        private String endTime;

    }

    @Data
    public static class DishesBean implements Serializable {

        private int carId;
        private String dishId;
        private String name;
        private String imgUrl;
        /**
         * dishLimit is a String here but an int in DishDetailsBean.SpecsBean.
         */
        private String dishLimit;
        private SpecBean spec;
        private FlavorBean flavor;
        public boolean isChecked;

        @Data
        public static class SpecBean implements Serializable {

            private String specId;
            private String name;
            private String price;
            private String vipPrice;
            private String packingFee;

        }

        @Data
        public static class FlavorBean implements Serializable {

            private String flavorId;
            private String name;
            private String price;

        }
    }
}
