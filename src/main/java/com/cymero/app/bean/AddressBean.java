/*
 * Address entry returned by getAddress and passed to add or update calls; Lombok @Data generates
 * accessors for the private fields, while isChecked is a public field.
 */
package com.cymero.app.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class AddressBean implements Serializable {

    private int id;
    private String name;
    private String named;
    private String phone;
    private String tag;
    private boolean isDefault;
    private boolean canSelect;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String address;
    private String des;
    private String lat;
    private String lng;
    public boolean isChecked;

}
