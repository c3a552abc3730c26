/*
 * Shows uploaded images as thumbnails, each loaded from Constants.cosUrl plus its path and each
 * with a delete button.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.ImageBean;
import com.cymero.app.net.Constants;

public class ImageUpAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageUpAdapter() {
        super(R.layout.item_image_up);
        // Registering delBtn makes the adapter forward its taps, with the row position, to any
        // OnItemChildClickListener set by the owner.
        addChildClickViewIds(R.id.delBtn);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        ImageView imageView = holder.getView(R.id.imageView);
        Glide.with(imageView).load(Constants.cosUrl + item.getUrl()).into(imageView);
    }
}
