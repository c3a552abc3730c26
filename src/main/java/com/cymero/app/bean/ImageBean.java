/*
 * Single image URL, reused by DishDetailsBean.ImagesBean and StoreInfoBean.FoodSafetyImgList and
 * returned by uploadAvatar.
 */
package com.cymero.app.bean;

import lombok.Data;

@Data
public class ImageBean {

    private String url;

}
