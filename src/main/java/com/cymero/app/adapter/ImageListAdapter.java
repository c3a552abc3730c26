/*
 * Shows each image record of a store info response as a picture, loaded from the storage base in
 * Constants.cosUrl joined with the record's relative path.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.net.Constants;

public class ImageListAdapter extends BaseQuickAdapter<StoreInfoBean.FoodSafetyImgList, BaseViewHolder> {


    public ImageListAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreInfoBean.FoodSafetyImgList item) {
        ImageView imageView = holder.getView(R.id.imageView);
        // Unlike the store lists, this load keeps Glide's default caching and placeholder
        // behaviour.
        Glide.with(imageView).load(Constants.cosUrl + item.getUrl()).into(imageView);
    }
}
