/*
 * Binds one wallet transaction record to an item_wallet_list row: a label and sign derived from
 * the change direction and balance kind, the change amount, and the change time. Each field is
 * cleared when its value is empty, so a recycled row shows nothing stale.
 */
package com.cymero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.WalletRecord;
import com.cymero.app.utils.CommentUtils;

/**
 * 钱包流水
 */
public class WalletRecordAdapter extends BaseQuickAdapter<WalletRecord.RecordsBean, BaseViewHolder> implements LoadMoreModule {

    public WalletRecordAdapter() {
        super(R.layout.item_wallet_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletRecord.RecordsBean bean) {

        if (CommentUtils.isNotEmpty(bean.getChangeStatus())) {
            String status = bean.getChangeStatus() + "";
            // Appending "" turns a null dtype into the text "null", so the equals checks below
            // match nothing instead of throwing.
            String dtype = bean.getDtype() + "";
            // Four exclusive pairs of status and dtype pick the label: increases get a "+" in
            // addView, and decreases get an empty sign. Any other pair sets neither view, so both
            // keep what an earlier binding left.
            if (status.equals("DECREASE") && dtype.equals("Free_Balance")) {
                holder.setText(R.id.changeStatus, "赠送金额消费");
                holder.setText(R.id.addView, "");
            }
            if (status.equals("INCREASE") && dtype.equals("Free_Balance")) {
                holder.setText(R.id.changeStatus, "赠送");
                holder.setText(R.id.addView, "+");
            }
            if (status.equals("DECREASE") && dtype.equals("Balance")) {
                holder.setText(R.id.changeStatus, "消费");
                holder.setText(R.id.addView, "");
            }
            if (status.equals("INCREASE") && dtype.equals("Balance")) {
                holder.setText(R.id.changeStatus, "充值");
                holder.setText(R.id.addView, "+");
            }
        } else {
            holder.setText(R.id.changeStatus, "");
            holder.setText(R.id.addView, "");
        }

        if (CommentUtils.isNotEmpty(bean.getBalanceChange())) {
            // The balanceChange value is shown in the view with id balanceAfter.
            holder.setText(R.id.balanceAfter, bean.getBalanceChange() + "");
        }else {
            holder.setText(R.id.balanceAfter, "");
        }
        if (CommentUtils.isNotEmpty(bean.getChangeTime())) {
            holder.setText(R.id.changeTime, bean.getChangeTime() + "");
        }else {
            holder.setText(R.id.changeTime, "");
        }


    }

}
