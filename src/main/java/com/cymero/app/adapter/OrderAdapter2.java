/*
 * Binds each cart dish of an order into an item_order2 row with its image, name, quantity, spec
 * and flavor labels, and a line total. The total is worked out in convert with BigDecimal: the
 * spec price or VIP price, plus the flavor surcharge, times the quantity. Which base price applies
 * depends on the payment type passed to the constructor and on the spUserVip flag read from the
 * default MMKV store. The same cart can therefore show different totals for different payment
 * choices.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.bean.CarBean;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

import java.math.BigDecimal;

public class OrderAdapter2 extends BaseQuickAdapter<CarBean.DishesBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Payment type is fixed at construction and compared with "WECHAT" and "BALANCE" on every bind
     * to choose the base price.
     */
    String payType;
    /**
     * Default MMKV instance, read on each bind for the spUserVip flag.
     */
    MMKV kv = MMKV.defaultMMKV();

    public OrderAdapter2(String type) {
        super(R.layout.item_order2);
        payType = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean.DishesBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // Center-crops the image and rounds its corners with a 20-pixel radius. The view's current
        // drawable is reused as the placeholder, so a recycled row keeps showing an image while
        // the new one loads.
        RequestOptions options = RequestOptions.centerCropTransform()
                .transform(new RoundedCorners(20))
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(imageView.getDrawable());

        Glide.with(getContext())
                .load(Constants.cosUrl + item.getImgUrl())
                .apply(options)
                .into(imageView);
        // Each text field is set in both branches so a recycled row never keeps a previous dish's
        // text.
        if (CommentUtils.isNotEmpty(item.getName())) {
            helper.setText(R.id.name, "" + item.getName());
        } else {
            helper.setText(R.id.name, "");
        }
        if (CommentUtils.isNotEmpty(item.getDishLimit())) {
            helper.setText(R.id.number, "" + item.getDishLimit());
        } else {
            helper.setText(R.id.number, "");
        }

        if (CommentUtils.isNotEmpty(item.getSpec())) {
            if (CommentUtils.isNotEmpty(item.getSpec().getName())) {
                helper.setText(R.id.specsName, "" + item.getSpec().getName());
            } else {
                helper.setText(R.id.specsName, "");
            }
        } else {
            helper.setText(R.id.specsName, "");
        }

        if (CommentUtils.isNotEmpty(item.getFlavor())) {
            if (CommentUtils.isNotEmpty(item.getFlavor().getName())) {
                helper.setText(R.id.flavorsName, "(" + item.getFlavor().getName() + ")");
            } else {
                helper.setText(R.id.flavorsName, "");
            }
        } else {
            helper.setText(R.id.flavorsName, "");
        }

        // Quantity defaults to zero, so a missing dish limit makes the line total zero.
        BigDecimal number = BigDecimal.valueOf(0);
        if (CommentUtils.isNotEmpty(item.getDishLimit())) {
            // Building from the string form keeps the decimal digits as printed rather than a
            // binary double expansion.
            number = new BigDecimal(item.getDishLimit() + "");
        }

        BigDecimal price = new BigDecimal("0.00");
        if (CommentUtils.isNotEmpty(item.getSpec())) {
            if (CommentUtils.isNotEmpty(item.getSpec().getPrice())) {
                price = new BigDecimal(item.getSpec().getPrice() + "");
            }
        }

        BigDecimal vipPrice = new BigDecimal("0.00");
        if (CommentUtils.isNotEmpty(item.getSpec())) {
            if (CommentUtils.isNotEmpty(item.getSpec().getVipPrice())) {
                vipPrice = new BigDecimal(item.getSpec().getVipPrice() + "");
            }
        }

        BigDecimal priceData = null;
        // WECHAT always uses the normal price. BALANCE uses the VIP price only when the MMKV flag
        // is true, and the flag defaults to false.
        if (payType.equals("WECHAT")) {
            priceData = price;
        } else if (payType.equals("BALANCE")) {
            if (kv.getBoolean(Constants.spUserVip, false)) {
                priceData = vipPrice;
            } else {
                priceData = price;
            }
        }

        BigDecimal flavorsPrice = new BigDecimal("0.00");
        if (CommentUtils.isNotEmpty(item.getFlavor()) && CommentUtils.isNotEmpty(item.getFlavor().getPrice())) {
            flavorsPrice = new BigDecimal(item.getFlavor().getPrice() + "");
        }
        // Example: spec price 12.5, flavor price 2 and quantity 3 give (12.5 + 2) × 3 = 43.5,
        // which is formatted by CommentUtils.multiply.
        helper.setText(R.id.price, "" + CommentUtils.multiply(priceData.add(flavorsPrice), number));
    }
}
