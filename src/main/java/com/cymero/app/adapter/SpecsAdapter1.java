/*
 * Shows a dish's spec options as selectable chips, styled from each bean's isChecked value. A
 * checked chip gets gg_bg1 with main_color text, and an unchecked one gets gg_bg2 with black text.
 * Taps on the title are registered as child clicks, and the adapter never changes the checked
 * state itself.
 */
package com.cymero.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.utils.CommentUtils;

public class SpecsAdapter1 extends BaseQuickAdapter<DishDetailsBean.SpecsBean, BaseViewHolder> implements LoadMoreModule {

    public SpecsAdapter1() {
        super(R.layout.item_specs);
        addChildClickViewIds(R.id.title);
    }

    @Override
    protected void convert(BaseViewHolder holder, DishDetailsBean.SpecsBean item) {
        TextView title = holder.getView(R.id.title);

        // Background and text color are set in both branches so a recycled chip never keeps the
        // previous spec's style.
        if (item.isChecked()) {
            title.setBackground(getContext().getResources().getDrawable(R.drawable.gg_bg1));
            title.setTextColor(getContext().getResources().getColor(R.color.main_color));
        } else {
            title.setBackground(getContext().getResources().getDrawable(R.drawable.gg_bg2));
            title.setTextColor(getContext().getResources().getColor(R.color.black_color));
        }
        // A missing name clears the title so recycled chips show no stale label.
        if (CommentUtils.isNotEmpty(item.getName())) {
            holder.setText(R.id.title, "" + item.getName());
        } else {
            holder.setText(R.id.title, "");
        }
    }
}
