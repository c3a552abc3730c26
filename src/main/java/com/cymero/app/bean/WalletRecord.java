/*
 * Lombok @Data holder for a wallet history: a total count plus records, each with string-typed
 * change status, dtype, balance change and time.
 */
package com.cymero.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class WalletRecord {

    private int total;
    private List<RecordsBean> records;

    @Data
    public static class RecordsBean {

        private String changeStatus;
        private String dtype;
        private String balanceChange;
        private String changeTime;

    }
}
