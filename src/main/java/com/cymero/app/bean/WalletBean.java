/*
 * Wallet list entry from getWalletList: id, type, two amount strings and a checked flag.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class WalletBean {

    private String id;
    private String type;
    private String meetAmount;
    private String givingAmount;
    private boolean checked;

}
