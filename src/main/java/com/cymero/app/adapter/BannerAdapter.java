/*
 * Binds the pages of a zhpan banner: each page inflates item_banner, and Glide loads
 * Constants.cosUrl followed by the banner's image path into the banner_image view.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymero.app.R;
import com.cymero.app.bean.BannerData;
import com.cymero.app.net.Constants;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter
        extends BaseBannerAdapter<BannerData> {

    @Override
    protected void bindData(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        // Glide.with(imageView) ties the request to that view's lifecycle, so a page that is
        // recycled or detached drops its load.
        Glide.with(imageView)
                .load(Constants.cosUrl+data.getImgUrl())
                .into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
