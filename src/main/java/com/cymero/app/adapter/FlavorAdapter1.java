/*
 * Renders the choosable flavor options of a dish with the item_specs layout, styling each title by
 * the bean's checked state. Clicks on the title reach the owner's child-click listener, which must
 * update the beans and refresh the list.
 */
package com.cymero.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.utils.CommentUtils;

public class FlavorAdapter1

        extends BaseQuickAdapter<DishDetailsBean.FlavorsBean, BaseViewHolder> implements LoadMoreModule {

    public FlavorAdapter1() {
        super(R.layout.item_specs);
        addChildClickViewIds(R.id.title);
    }

    @Override
    protected void convert(BaseViewHolder holder, DishDetailsBean.FlavorsBean bean) {

        TextView title =holder.getView(R.id.title);
        // Two background drawables and two text colours mark the chosen option; the adapter only
        // reads isChecked and never changes it.
        if (bean.isChecked()){
            title.setBackground(getContext().getResources().getDrawable(R.drawable.gg_bg1));
            title.setTextColor(getContext().getResources().getColor(R.color.main_color));
        }else {
            title.setBackground(getContext().getResources().getDrawable(R.drawable.gg_bg2));
            title.setTextColor(getContext().getResources().getColor(R.color.black_color));
        }


        // When the name is empty the title is not set, so a recycled view keeps its previous text.
        if (CommentUtils.isNotEmpty(bean.getName())){
            holder.setText(R.id.title,""+bean.getName());
        }

    }

}
