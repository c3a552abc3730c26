/*
 * Dish detail from getDishInfo: ids, texts, images, specs and flavors. Each spec carries its own
 * cart count and a doubleSelect list splitting that count by flavor; RightBean.SpecsBean extends
 * this spec type.
 */
package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class DishDetailsBean {

    private String dishId;
    private String storeId;
    private String typeId;
    private String name;
    private String sales;
    private String fname;
    private String description;
    private List<ImagesBean> images;
    private List<SpecsBean> specs;
    private List<FlavorsBean> flavors;

    /**
     * Adds nothing to ImageBean, so each image is a single url.
     */
    public static class ImagesBean extends ImageBean {
    }

    @Data
    public static class SpecsBean {

        /**
         * Specs and flavors are identified by String ids, and DoubleSelect.flavorId names a flavor
         * the same way.
         */
        private String id;
        private String name;
        private String price;
        private String vipPrice;
        private int stock;
        private boolean activated;
        /**
         * Quantity of this spec already in the cart.
         */
        private int dishLimit;
        private List<DoubleSelect> doubleSelect;
        /**
         * Local selection flag of the spec picker.
         */
        private boolean checked;

    }

    @Data
    public static class FlavorsBean {

        private String id;
        private String name;
        private String price;
        private boolean checked;

    }

    /**
     * Cart quantity of one spec and flavor pair.
     */
    @Data
    public static class DoubleSelect {

        private String flavorId;
        private int dishLimit;
        private String price;

    }
}
