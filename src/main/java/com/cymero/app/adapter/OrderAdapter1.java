/*
 * Builds one order confirmation block per cart group: store name, remarks, a nested list of its
 * dishes, and a price summary computed here with BigDecimal. The order type decides whether the
 * packing and shipping rows are shown and whether packing fees count. The pay type decides which
 * spec price each dish is charged at, reading the VIP flag from the default MMKV store. The same
 * pay type is handed to OrderAdapter2 for the nested rows.
 */
package com.cymero.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.cymero.app.R;
import com.cymero.app.bean.CarBean;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

import java.math.BigDecimal;

public class OrderAdapter1 extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    /**
     * Default MMKV store, read for the saved VIP flag on each bind.
     */
    MMKV kv = MMKV.defaultMMKV();


    public OrderAdapter1() {
        super(R.layout.item_order1);
        // Registering inputRemarksBtn sends its taps, with the row position, to the owner's
        // child-click listener.
        addChildClickViewIds(R.id.inputRemarksBtn);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarBean item) {
        RelativeLayout packingFeeView = holder.getView(R.id.packingFeeView);
        RelativeLayout shippingFeeView = holder.getView(R.id.shippingFeeView);

        // Both values are compared with equals below, so each group must carry non-null values for
        // them.
        String payType = item.payType;
        String orderType = item.orderType;

        // DISH_TAKE_WAY shows both fee rows and DISH hides them. Any other type leaves their
        // visibility unchanged.
        if (orderType.equals("DISH_TAKE_WAY")) {
            packingFeeView.setVisibility(View.VISIBLE);
            shippingFeeView.setVisibility(View.VISIBLE);
        } else if (orderType.equals("DISH")) {
            packingFeeView.setVisibility(View.GONE);
            shippingFeeView.setVisibility(View.GONE);
        }

        BigDecimal shippingFee;
        // A missing shipping fee counts as 0.00 in the total.
        if (CommentUtils.isNotEmpty(item.shippingFee)) {
            shippingFee = new BigDecimal(item.shippingFee + "");
        } else {
            shippingFee = new BigDecimal("0.00");
        }

        if (CommentUtils.isNotEmpty(item.remarks)) {
            holder.setText(R.id.remarks, item.remarks + "");
        } else {
            holder.setText(R.id.remarks, "");
        }

        if (CommentUtils.isNotEmpty(item.getStore())) {
            if (CommentUtils.isNotEmpty(item.getStore().getName())) {
                holder.setText(R.id.storeName, item.getStore().getName() + "");
            } else {
                holder.setText(R.id.storeName, "");
            }
        } else {
            holder.setText(R.id.storeName, "");
        }

        RecyclerView recycleView = holder.getView(R.id.itemRecycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        //初始化适配器
        OrderAdapter2 adapter = new OrderAdapter2(payType);
        recycleView.setAdapter(adapter);
        adapter.setList(item.getDishes());

        // Running sums over all dishes: one for unit price times quantity, one for packing fee
        // times quantity.
        BigDecimal singlePrice = new BigDecimal("0.00");
        BigDecimal singlePackingFee = new BigDecimal("0.00");
        //总价格
        for (int i = 0; i < item.getDishes().size(); i++) {


            // The quantity defaults to 0, so a dish without one adds nothing to either sum.
            BigDecimal dishLimit;
            if (CommentUtils.isNotEmpty(item.getDishes().get(i).getDishLimit())) {
                dishLimit = new BigDecimal(item.getDishes().get(i).getDishLimit() + "");
            } else {
                dishLimit = new BigDecimal("0");
            }
            //单品价格
            BigDecimal singleDishPrice = new BigDecimal("0.00");
            BigDecimal specPrice = null;
            BigDecimal specPackingFee = new BigDecimal("0.00");

            if (CommentUtils.isNotEmpty(item.getDishes().get(i).getSpec())) {
                CarBean.DishesBean.SpecBean specBean = item.getDishes().get(i).getSpec();
                // The regular spec price and the VIP price are read first, each defaulting to
                // 0.00. The pay type below then decides which one applies.
                if (CommentUtils.isNotEmpty(specBean.getPrice())) {
                    specPrice = new BigDecimal(specBean.getPrice() + "");
                } else {
                    specPrice = new BigDecimal("0.00");
                }
                if (CommentUtils.isNotEmpty(specBean.getVipPrice())) {
                    singleDishPrice = new BigDecimal(specBean.getVipPrice() + "");
                } else {
                    singleDishPrice = new BigDecimal("0.00");
                }

                // Packing fees are charged only for takeaway orders. For any other order type,
                // specPackingFee stays 0.00.
                if (orderType.equals("DISH_TAKE_WAY")) {

                    if (CommentUtils.isNotEmpty(specBean.getPackingFee())) {
                        specPackingFee = new BigDecimal(specBean.getPackingFee() + "");
                    } else {
                        specPackingFee = new BigDecimal("0.00");
                    }
                } else if (orderType.equals("DISH")) {

                    specPackingFee = new BigDecimal("0.00");
                }


                //微信价格
                if (payType.equals("WECHAT")) {

                    // WeChat payment always charges the regular spec price.
                    singleDishPrice = specPrice;
                    //余额价格
                } else if (payType.equals("BALANCE")) {
                    // Balance payment keeps the VIP price only when the stored flag is true; a
                    // non-VIP user falls back to the regular price. For example, price 20.00, VIP
                    // price 18.00 and flavour 2.00 give a unit price of 20.00 for a VIP and 22.00
                    // otherwise.
                    if (!kv.getBoolean(Constants.spUserVip, false)) {
                        singleDishPrice = specPrice;
                    }
                } else {
                    singleDishPrice = null;
                }
            }


            //口味单价
            BigDecimal flavorPrice = null;
            // A flavour without a price, or no flavour at all, adds 0.00 to the unit price.
            if (CommentUtils.isNotEmpty(item.getDishes().get(i).getFlavor())) {
                if (CommentUtils.isNotEmpty(item.getDishes().get(i).getFlavor().getPrice())) {
                    flavorPrice = new BigDecimal(item.getDishes().get(i).getFlavor().getPrice() + "");
                } else {
                    flavorPrice = new BigDecimal("0.00");
                }
            } else {
                flavorPrice = new BigDecimal("0.00");
            }


            // A dish with no spec counts only its flavour price.
            BigDecimal unitPrice = singleDishPrice.add(flavorPrice);
            //单品相加价格
            BigDecimal lineTotal = CommentUtils.multiply(unitPrice, dishLimit);
            //打包费
            BigDecimal packingFeeMultiply = CommentUtils.multiply(specPackingFee, dishLimit);

            // The packing fee and the line total are kept in separate sums so the summary can show
            // them apart.
            singlePackingFee = singlePackingFee.add(packingFeeMultiply);
            singlePrice = singlePrice.add(lineTotal);
        }


        holder.setText(R.id.singlePrice, "¥ " + singlePrice);

        holder.setText(R.id.singlePackingFee, "¥ " + singlePackingFee);

        holder.setText(R.id.shippingFee, "¥ " + shippingFee);
        // Total = subtotal + packing + shipping, e.g. 66.00 + 3.00 + 5.00 = 74.00. It is shown
        // without the currency prefix used by the three rows above.
        holder.setText(R.id.singleTolPrice, singlePrice.add(singlePackingFee).add(shippingFee) + "");

    }
}
