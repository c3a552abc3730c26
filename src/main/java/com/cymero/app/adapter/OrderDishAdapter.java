/*
 * Binds dish snapshots from an order's details into item_order_dish rows, loading images with the
 * same rounded-corner options as the cart rows. Here spec, flavor and price arrive as ready values
 * and are shown as given, with no price arithmetic and no dependence on payment type or
 * membership.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.OrderDetailsBean;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

public class OrderDishAdapter extends BaseQuickAdapter<OrderDetailsBean.DishSnapshotsBean, BaseViewHolder> implements LoadMoreModule {

    public OrderDishAdapter() {
        super(R.layout.item_order_dish);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.DishSnapshotsBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // Center-crop with 20-pixel rounded corners. The view's current drawable serves as the
        // placeholder so a recycled row does not go blank during loading.
        RequestOptions options = RequestOptions.centerCropTransform()
                .transform(new RoundedCorners(20))
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(imageView.getDrawable());

        Glide.with(getContext())
                .load(Constants.cosUrl + item.getImgUrl())
                .apply(options)
                .into(imageView);
        if (CommentUtils.isNotEmpty(item.getName())) {
            helper.setText(R.id.name, "" + item.getName());
        } else {
            helper.setText(R.id.name, "");
        }
        if (CommentUtils.isNotEmpty(item.getNumber())) {
            // The quantity passes through CommentUtils.subZeroAndDot before display instead of
            // being printed raw.
            helper.setText(R.id.number, CommentUtils.subZeroAndDot("" + item.getNumber()));

        } else {
            helper.setText(R.id.number, "");
        }

        // Spec and flavor are plain values here, concatenated directly, not objects carrying a
        // name and a price.
        if (CommentUtils.isNotEmpty(item.getSpec())) {
            helper.setText(R.id.specsName, "" + item.getSpec());
        } else {
            helper.setText(R.id.specsName, "");
        }

        if (CommentUtils.isNotEmpty(item.getFlavor())) {
            helper.setText(R.id.flavorsName, "(" + item.getFlavor() + ")");
        } else {
            helper.setText(R.id.flavorsName, "");
        }

        // The price is shown exactly as stored in the snapshot. An empty value clears the view so
        // a recycled row shows no stale amount.
        if (CommentUtils.isNotEmpty(item.getPrice())) {
            helper.setText(R.id.price, "" + item.getPrice());
        } else {
            helper.setText(R.id.price, "");
        }
    }
}
