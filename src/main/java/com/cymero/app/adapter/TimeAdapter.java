/*
 * Lists delivery time slots, each with its time and delivery fee. When a slot is checked, both
 * texts are colored main_color. Unchecked slots use black for the time and color_888 for the fee.
 * Both colors and texts are set in every case, so nothing carries over from a previous bind of a
 * recycled row.
 */
package com.cymero.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.TimeBean;
import com.cymero.app.utils.CommentUtils;

public class TimeAdapter extends BaseQuickAdapter<TimeBean.TimeFeesBean, BaseViewHolder> implements LoadMoreModule {

    public TimeAdapter() {
        super(R.layout.item_time);
    }

    @Override
    protected void convert(BaseViewHolder holder, TimeBean.TimeFeesBean item) {
        TextView time = holder.getView(R.id.time);
        TextView fee = holder.getView(R.id.fee);

        // Only reads the checked state; selection is not changed here.
        if (item.isChecked()) {
            time.setTextColor(getContext().getResources().getColor(R.color.main_color));
            fee.setTextColor(getContext().getResources().getColor(R.color.main_color));

        } else {
            time.setTextColor(getContext().getResources().getColor(R.color.black_color));
            fee.setTextColor(getContext().getResources().getColor(R.color.color_888));
        }

        if (CommentUtils.isNotEmpty(item.getTime())) {
            holder.setText(R.id.time, "" + item.getTime());
        } else {
            holder.setText(R.id.time, "");
        }
        if (CommentUtils.isNotEmpty(item.getFee())) {
            // The fee is wrapped in full-width brackets with a fixed suffix after the number. A
            // missing fee clears the text instead of showing an empty bracket.
            holder.setText(R.id.fee, "（" + item.getFee() + "元配送费）");
        } else {
            holder.setText(R.id.fee, "");
        }
    }
}
