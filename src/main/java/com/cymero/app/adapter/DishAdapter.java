/*
 * Renders the dish snapshots inside an order card: a rounded image loaded through Glide from
 * Constants.cosUrl plus the image path, and a line joining the dish name and its quantity.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.OrderListBean;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

public class DishAdapter

        extends BaseQuickAdapter<OrderListBean.RecordsBean.DishSnapshotsBean, BaseViewHolder> implements LoadMoreModule {

    public DishAdapter() {
        super(R.layout.item_dish);
    }

    @Override
    protected void convert(final BaseViewHolder holder, OrderListBean.RecordsBean.DishSnapshotsBean bean) {
        ImageView imageView = holder.getView(R.id.imageView);
        // With no image path no load starts, so the view keeps whatever drawable it already had.
        if (CommentUtils.isNotEmpty(bean.getImgUrl())){
            // Both disk and memory caches are skipped, so every bind fetches the image again; the
            // current drawable serves as placeholder meanwhile.
            RequestOptions options = RequestOptions.centerCropTransform()
                    .transform(new RoundedCorners(10))
                    .diskCacheStrategy(DiskCacheStrategy.NONE) //. DiskCacheStrategy.NONE 禁用磁盘缓存
                    .skipMemoryCache(true)                  //跳过内存缓存
                    .dontAnimate()                          //禁用动画
                    .placeholder(imageView.getDrawable());

            Glide.with(getContext())
                    .load(Constants.cosUrl+bean.getImgUrl())
                    .apply(options)
                    .into(imageView);

        }

        // Name and quantity are shown only together, as name, "x", then the quantity passed
        // through CommentUtils.subZeroAndDot; if either is missing the line is blank.
        if (CommentUtils.isNotEmpty(bean.getName())&&CommentUtils.isNotEmpty(bean.getNumber())){
            holder.setText(R.id.name,""+bean.getName()+"x"+CommentUtils.subZeroAndDot(""+bean.getNumber()));
        }else {
            holder.setText(R.id.name,"");
        }

    }

}
