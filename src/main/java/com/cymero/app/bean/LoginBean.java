/*
 * Login reply; LoginActivity stores its token under Constants.spToken.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class LoginBean {

    private String token;

}
