/*
 * Renders payment options as rows with an icon, a name and a radio indicator driven by each bean's
 * isChecked field. The adapter only reflects isChecked and never changes it.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.PayTypeBean;
import com.cymero.app.utils.CommentUtils;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.item_pay_type);
        // Registers deliveryTimeBtn so that taps on it reach the adapter's child click listener.
        addChildClickViewIds(R.id.deliveryTimeBtn);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayTypeBean item) {
        ImageView typeImage = holder.getView(R.id.typeImage);
        ImageView chooseBtn = holder.getView(R.id.chooseBtn);

        if (CommentUtils.isNotEmpty(item.getType())) {
            // Only BALANCE and WECHAT set an icon; any other type leaves whatever background the
            // view already had.
            if (item.getType().equals("BALANCE")) {
                typeImage.setBackground(getContext().getResources().getDrawable(R.drawable.xd_yr));

            } else if (item.getType().equals("WECHAT")) {
                typeImage.setBackground(getContext().getResources().getDrawable(R.drawable.xd_wx));
            }
        }

        // isChecked is read directly as a field, and each branch sets the radio background so
        // recycled rows follow the current bean.
        if (item.isChecked) {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_selected));
        } else {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_unselected));
        }
        if (CommentUtils.isNotEmpty(item.getName())) {
            holder.setText(R.id.typeName, "" + item.getName());
        } else {
            holder.setText(R.id.typeName, "");
        }

    }
}
