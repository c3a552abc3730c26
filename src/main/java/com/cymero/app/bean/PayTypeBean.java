/*
 * Payment option from getPayType: type, name and a public isChecked flag.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class PayTypeBean {

    private String type;
    private String name;
    public boolean isChecked;

}
