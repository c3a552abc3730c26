/*
 * Binds each store record to a row of the home store list: loads the logo, shows or hides the
 * noWmView marker, and fills name, address, distance, minimum delivery fee and sales count.
 * Implementing LoadMoreModule lets the list page in further records through the adapter library's
 * load-more support.
 */
package com.cymero.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.StoreBean;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class HomeStoreAdapter extends BaseQuickAdapter<StoreBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {


    public HomeStoreAdapter() {
        super(R.layout.item_home_store);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreBean.RecordsBean item) {

        LinearLayout noWmView = holder.getView(R.id.noWmView);


        ImageView imageView = holder.getView(R.id.imageView);
        RequestOptions requestOptions = RequestOptions.centerCropTransform()
                .transform(new RoundedCorners(10));
        // Caching is off on disk and in memory, so each bind fetches the logo again. Using the
        // view's current drawable as placeholder keeps the last image on screen until the new one
        // arrives.
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().placeholder(imageView.getDrawable());
        Glide.with(getContext()).load(Constants.cosUrl + item.getLogoUrl()).apply(requestOptions).into(imageView);

        // A status of "0" shows noWmView and "1" hides it. An empty status also hides it, and any
        // other value leaves its visibility unchanged.
        if (CommentUtils.isNotEmpty(item.getDeliveryStatus())) {
            if (item.getDeliveryStatus().equals("0")) {
                noWmView.setVisibility(View.VISIBLE);
            } else if (item.getDeliveryStatus().equals("1")) {
                noWmView.setVisibility(View.GONE);
            }
        } else {
            noWmView.setVisibility(View.GONE);
        }

        if (CommentUtils.isNotEmpty(item.getName())) {
            holder.setText(R.id.name, item.getName() + "");
        }
        if (CommentUtils.isNotEmpty(item.getAddress())) {
            holder.setText(R.id.address, item.getAddress() + "");
        }

        if (CommentUtils.isNotEmpty(item.getDistance())) {
            // Distance is read as metres. Below 1000 it is shown to two places with "m", e.g. 850
            // gives "850.00m". From 1000 up it is divided by 1000 and rounded half up, e.g.
            // 1234.567 gives "1.23km".
            if (Double.parseDouble(item.getDistance() + "") < 1000) {
                holder.setText(R.id.distance, new BigDecimal(item.getDistance() + "").setScale(2, RoundingMode.HALF_UP) + "m");
            } else {
                holder.setText(R.id.distance, new BigDecimal(item.getDistance() + "").divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_HALF_UP) + "km");
            }
        }

        if (CommentUtils.isNotEmpty(item.getDeliveryStartFee())) {
            holder.setText(R.id.deliveryStartFee, item.getDeliveryStartFee() + "");
        }
        // When no sales figure is present, the label still shows a count of zero.
        if (CommentUtils.isNotEmpty(item.getSales())) {
            holder.setText(R.id.sales, "已售" + item.getSales() + "件");
        } else {
            holder.setText(R.id.sales, "已售0件");
        }
    }
}
