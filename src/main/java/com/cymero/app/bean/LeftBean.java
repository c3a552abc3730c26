/*
 * Menu category row from getDashLeft: a name and an int selectCount.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class LeftBean {

    private String name;
    private int selectCount;

}
