/*
 * Binds each order record of the order list: store logo and name, a status label and colour,
 * ordering time, item count and price, and a nested horizontal list of dish snapshots. Taps on the
 * order button reach the owner through the child-click listener, while a tap on any dish opens
 * OrderDetailsActivity for that order. Every text field is either set or cleared on each bind, so
 * recycled rows carry no text from earlier orders.
 */
package com.cymero.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.OrderListBean;
import com.cymero.app.me.OrderDetailsActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

import org.jetbrains.annotations.NotNull;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public OrderAdapter() {
        super(R.layout.item_order);
        // Registering orderItemBtn sends its taps, with the row position, to the owner's
        // OnItemChildClickListener.
        addChildClickViewIds(R.id.orderItemBtn);
    }


    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.RecordsBean item) {
        TextView orderStatus = holder.getView(R.id.orderStatus);

        ImageView imageView = holder.getView(R.id.imageView);

        // Without a store the logo is cleared, so a recycled row keeps no previous image.
        if (CommentUtils.isNotEmpty(item.getStore())) {
            // The logo is centre-cropped with corners of radius 10. With caching disabled it is
            // fetched again on every bind, and the current drawable serves as placeholder until it
            // arrives.
            RequestOptions requestOptions = RequestOptions.centerCropTransform()
                    .transform(new RoundedCorners(10));
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().placeholder(imageView.getDrawable());
            Glide.with(getContext()).load(Constants.cosUrl + item.getStore().getLogoUrl())
                    .apply(requestOptions)
                    .into(imageView);

            if (CommentUtils.isNotEmpty(item.getStore().getName())) {
                holder.setText(R.id.name, item.getStore().getName() + "");
            } else {
                holder.setText(R.id.name, "");
            }
        } else {
            Glide.with(getContext()).clear(imageView);
            imageView.setImageDrawable(null);
            holder.setText(R.id.name, "");
        }

        if (CommentUtils.isNotEmpty(item.getOrder())) {
            OrderListBean.RecordsBean.OrderBean order = item.getOrder();

            if (CommentUtils.isNotEmpty(order.getOrderStatus())) {
                // Appending "" turns the status into a String for the switch. RATING, UNPAID,
                // CANCELED and RETURNING are drawn in main_color; SHIPPED, PAID, RETURNED and
                // CLOSED are drawn in color_888. Any other value gets an empty label in
                // main_color.
                switch (order.getOrderStatus() + "") {
                    //待评价
                    case "RATING":
                        holder.setText(R.id.orderStatus, "待评价");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
                        break;
                    //待支付
                    case "UNPAID":
                        holder.setText(R.id.orderStatus, "待支付");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
                        break;
                    //已配送
                    case "SHIPPED":
                        holder.setText(R.id.orderStatus, "已配送");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.color_888));
                        break;
                    //已支付
                    case "PAID":
                        holder.setText(R.id.orderStatus, "已支付");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.color_888));
                        break;
                    //已退款
                    case "RETURNED":
                        holder.setText(R.id.orderStatus, "已退款");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.color_888));
                        break;
                    //已取消
                    case "CANCELED":
                        holder.setText(R.id.orderStatus, "已取消");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
                        break;
                    //退款中
                    case "RETURNING":
                        holder.setText(R.id.orderStatus, "退款中");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
                        break;
                    //已关闭
                    case "CLOSED":
                        holder.setText(R.id.orderStatus, "已关闭");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.color_888));
                        break;
                    default:
                        holder.setText(R.id.orderStatus, "");
                        orderStatus.setTextColor(getContext().getResources().getColor(R.color.main_color));
                        break;
                }
            } else {
                // An empty status clears the label but leaves the text colour set by the previous
                // bind.
                holder.setText(R.id.orderStatus, "");
            }

            if (CommentUtils.isNotEmpty(order.getOrderingTime())) {
                holder.setText(R.id.orderingTime, order.getOrderingTime() + "");
            } else {
                holder.setText(R.id.orderingTime, "");
            }

            if (CommentUtils.isNotEmpty(order.getCountNumber())) {
                // The count goes through CommentUtils.subZeroAndDot as text before it is placed
                // inside the label. With no count, the label reads as zero items.
                holder.setText(R.id.countNumber, "共" + CommentUtils.subZeroAndDot(order.getCountNumber() + "") + "件" + "商品");
            } else {
                holder.setText(R.id.countNumber, "共0件商品");
            }
            if (CommentUtils.isNotEmpty(order.getPrice())) {
                // The price is shown as stored, prefixed with the yuan sign, without rounding or
                // formatting.
                holder.setText(R.id.price, "¥" + order.getPrice() + "");
            } else {
                holder.setText(R.id.price, "");
            }

        } else {
            // With no order, every order field is cleared, including the count label, which
            // otherwise defaults to zero.
            holder.setText(R.id.orderStatus, "");
            holder.setText(R.id.orderingTime, "");
            holder.setText(R.id.countNumber, "");
            holder.setText(R.id.price, "");
        }


        RecyclerView recycleView = holder.getView(R.id.itemRecycleView);
        // A new layout manager and DishAdapter are created on every bind, so the nested list holds
        // only this record's dish snapshots.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        //初始化适配器
        DishAdapter adapter = new DishAdapter();
        recycleView.setAdapter(adapter);
        adapter.setList(item.getDishSnapshots());

        // The listener captures this row's item, so a tap on any dish opens details for the order
        // that row is showing. The order id is passed as a string extra named "id".
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                // The dish list's taps open the parent order's details; a record without an order
                // has none to open.
                if (CommentUtils.isNotEmpty(item.getOrder())) {
                    intent.putExtra("id", item.getOrder().getId() + "");
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
