/*
 * Renders one dish line of a cart: image, name, quantity, spec and flavor names, and a line price.
 * The price is worked out per bind from the spec price (or the member price when the stored member
 * flag is set) plus the flavor price, multiplied by the quantity. CarAdapter1 creates one of these
 * for each store row and handles the chooseBtn clicks it reports.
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

public class CarAdapter2

        extends BaseQuickAdapter<CarBean.DishesBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Shared MMKV store, read on each bind for the member flag, so a change to that flag shows on
     * the next refresh.
     */
    MMKV kv = MMKV.defaultMMKV();

    public CarAdapter2() {
        super(R.layout.item_car2);
        addChildClickViewIds(R.id.chooseBtn);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CarBean.DishesBean bean) {
        ImageView chooseBtn = holder.getView(R.id.chooseBtn);
        ImageView imageView = holder.getView(R.id.imageView);

        // Using the view's current drawable as placeholder keeps the previous picture visible
        // while the new one loads, instead of a blank frame; RoundedCorners(20) rounds by 20
        // pixels after the center crop.
        RequestOptions options = RequestOptions.centerCropTransform()
                .transform(new RoundedCorners(20))
                .skipMemoryCache(false)
                .dontAnimate()                          //禁用动画
                .placeholder(imageView.getDrawable());

        Glide.with(getContext())
                .load(Constants.cosUrl+bean.getImgUrl())
                .apply(options)
                .into(imageView);



        if (bean.isChecked) {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_selected));
        } else {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_unselected));
        }

        if (CommentUtils.isNotEmpty(bean.getName())){
            holder.setText(R.id.name,""+bean.getName());
        }else {
            holder.setText(R.id.name,"");
        }

        // getDishLimit supplies the quantity both for this text and for the price below.
        if (CommentUtils.isNotEmpty(bean.getDishLimit())){
            holder.setText(R.id.number,""+bean.getDishLimit());
        }else {
            holder.setText(R.id.number,"");
        }

        // Spec and flavor are checked before their names are read, so a missing spec or flavor
        // blanks the field instead of reading from an absent object.
        if (CommentUtils.isNotEmpty(bean.getSpec())){
            if (CommentUtils.isNotEmpty(bean.getSpec().getName())) {
                holder.setText(R.id.specsName, "" + bean.getSpec().getName());

            }else {
                holder.setText(R.id.specsName, "");
            }

        }else {
            holder.setText(R.id.specsName, "");
        }

        if (CommentUtils.isNotEmpty(bean.getFlavor())){
            if (CommentUtils.isNotEmpty(bean.getFlavor().getName())) {
                holder.setText(R.id.flavorsName, "(" + bean.getFlavor().getName() + ")");
            }else {
                holder.setText(R.id.flavorsName, "");
            }

        }else {
            holder.setText(R.id.flavorsName, "");
        }

        // Any missing value counts as zero: quantity as 0, and each price as 0.00. Values go
        // through string form into BigDecimal so the amounts are exact.
        BigDecimal number = CommentUtils.isNotEmpty(bean.getDishLimit())?new BigDecimal(""+bean.getDishLimit()):new BigDecimal("0");
        BigDecimal specsPrice = CommentUtils.isNotEmpty(bean.getSpec())?CommentUtils.isNotEmpty(bean.getSpec().getPrice())?new BigDecimal(""+bean.getSpec().getPrice()):new BigDecimal("0.00"):new BigDecimal("0.00");
        BigDecimal vipSpecsPrice = CommentUtils.isNotEmpty(bean.getSpec())?CommentUtils.isNotEmpty(bean.getSpec().getVipPrice())?new BigDecimal(""+bean.getSpec().getVipPrice()):new BigDecimal("0.00"):new BigDecimal("0.00");
        BigDecimal flavorsPrice = CommentUtils.isNotEmpty(bean.getFlavor())?CommentUtils.isNotEmpty(bean.getFlavor().getPrice())?new BigDecimal(""+bean.getFlavor().getPrice()):new BigDecimal("0.00"):new BigDecimal("0.00");

        boolean isVip = kv.getBoolean(Constants.spUserVip,false);
        // Member prices replace only the spec price; the flavor price is added either way. For
        // example, spec 12.50 with flavor 1.00 and quantity 2 passes 13.50 and 2 to
        // CommentUtils.multiply.
        BigDecimal price = isVip?vipSpecsPrice.add(flavorsPrice):specsPrice.add(flavorsPrice);
        holder.setText(R.id.price,""+ CommentUtils.multiply(price,number));

    }

}
