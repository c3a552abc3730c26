/*
 * Profile from getUserInfo; LoginActivity.saveUserInfo copies every field except id into MMKV.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class UserInfoBean {

    private String id;
    private String name;
    private String mobile;
    private String avatar;
    private String birthday;
    private String gender;
    private String balance;
    private boolean vip;
    private boolean isSetPayPwd;
    private boolean isSetLoginPwd;

}
