/*
 * Binds each WalletBean to an item_wallet row in a list that supports load-more paging. convert
 * first picks which amount block is visible from the bean's type, then lets the checked state
 * override the background, visibility and text colors, and last fills the amount and bonus texts.
 */
package com.cymero.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.WalletBean;
import com.cymero.app.utils.CommentUtils;

/**
 * 钱包
 */
public class WalletAdapter extends BaseQuickAdapter<WalletBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Rows inflate from R.layout.item_wallet, so every view id looked up in convert must exist in
     * that layout.
     */
    public WalletAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletBean bean) {
        LinearLayout walletBg = holder.getView(R.id.walletBg);
        LinearLayout currentAmount = holder.getView(R.id.currentAmount);
        LinearLayout otherAmount = holder.getView(R.id.otherAmount);
        TextView meetAmount = holder.getView(R.id.meetAmount);
        TextView meetAmount2 = holder.getView(R.id.meetAmount2);
        TextView givingAmount = holder.getView(R.id.givingAmount);

        // getType() must not be null here. Type "1" shows the otherAmount block and hides
        // currentAmount, and any other type does the reverse; both branches set the same cztc2
        // background.
        if (bean.getType().equals("1")) {
            walletBg.setBackground(getContext().getResources().getDrawable(R.drawable.cztc2));
            currentAmount.setVisibility(View.GONE);
            otherAmount.setVisibility(View.VISIBLE);

        } else {
            walletBg.setBackground(getContext().getResources().getDrawable(R.drawable.cztc2));
            currentAmount.setVisibility(View.VISIBLE);
            otherAmount.setVisibility(View.GONE);
        }
        // Runs after the type branch so a checked item wins: for type "1" and checked, otherAmount
        // ends hidden and currentAmount visible on the cztc background. Unchecked items keep the
        // type branch's background and visibility and only get dark text colors.
        if (bean.isChecked()) {
            walletBg.setBackground(getContext().getResources().getDrawable(R.drawable.cztc));
            currentAmount.setVisibility(View.VISIBLE);
            otherAmount.setVisibility(View.GONE);
            meetAmount.setTextColor(Color.parseColor("#FFFFFF"));
            meetAmount2.setTextColor(Color.parseColor("#FFBB7F"));
            givingAmount.setTextColor(Color.parseColor("#FFBB7F"));
        } else {
            meetAmount.setTextColor(Color.parseColor("#333333"));
            meetAmount2.setTextColor(Color.parseColor("#666666"));
            givingAmount.setTextColor(Color.parseColor("#666666"));
        }

        // Empty amounts clear the text, so a recycled holder keeps no earlier item's amount.
        if (CommentUtils.isNotEmpty(bean.getMeetAmount())) {
            holder.setText(R.id.meetAmount, bean.getMeetAmount() + "");
        } else {
            holder.setText(R.id.meetAmount, "");
        }

        if (CommentUtils.isNotEmpty(bean.getGivingAmount())) {
            // A bonus of 20 shows as 送20元.
            holder.setText(R.id.givingAmount, "送" + bean.getGivingAmount() + "元");
        } else {
            holder.setText(R.id.givingAmount, "");
        }
    }

}
