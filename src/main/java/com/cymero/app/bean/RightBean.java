package com.cymero.app.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A dish row of a store's menu; its specs and flavors have the shape of DishDetailsBean's.
 */
@Data
public class RightBean {

    private String dishId;
    private String storeId;
    private String typeId;
    private String typeName;
    private String name;
    private String fname;
    private String imgUrl;
    /**
     * Flavors reuse DishDetailsBean's type directly; specs need the subclass for sales.
     */
    private List<DishDetailsBean.FlavorsBean> flavors;
    private List<SpecsBean> specs;

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class SpecsBean extends DishDetailsBean.SpecsBean {

        private int sales;

    }
}
