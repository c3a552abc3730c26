/*
 * Banner entry from getBanner: an id, an image URL and a title.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class BannerData {

    private String id;
    private String imgUrl;
    private String title;

}
