package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderListBean {

    /**
     * Paged reply in the same shape as StoreBean.
     */
    private int total;
    private List<RecordsBean> records;

    /**
     * Same shape as an order's details; OrderBean, StoreBean and DishSnapshotsBean are inherited.
     */
    public static class RecordsBean extends OrderDetailsBean {
    }
}
