/*
 * Generic reply envelope holding code, msg, typed data, state and type, with Lombok-generated
 * accessors.
 */
package com.cymero.app.net;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResponseData<T>  implements Serializable {
    public int code;
    public String msg;
    public T data;
    String state;
    String type;
}
