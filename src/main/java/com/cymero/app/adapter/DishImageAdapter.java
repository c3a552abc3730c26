/*
 * Binds dish detail pictures into a zhpan banner: each page reuses the item_banner layout, and
 * Glide loads Constants.cosUrl followed by the image's url into banner_image.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymero.app.R;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.net.Constants;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class DishImageAdapter

        extends BaseBannerAdapter<DishDetailsBean.ImagesBean> {

    @Override
    protected void bindData(BaseViewHolder<DishDetailsBean.ImagesBean> holder, DishDetailsBean.ImagesBean data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        // Binding to the image view scopes the Glide request to that page's view lifecycle.
        Glide.with(imageView)
                .load(Constants.cosUrl+data.getUrl())
                .into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
