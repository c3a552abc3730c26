/*
 * Version info: an int code, a name, release text and a download URL.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class VersionBean {

    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;

}
