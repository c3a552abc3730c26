/*
 * Reply type for calls that return no payload, carrying a code and message.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class BaseBean {

    private int code;
    private String msg;

}
