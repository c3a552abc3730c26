/*
 * Binds map location results to rows with a radio-style choose marker, a title and an address, and
 * supports paged loading.
 */
package com.cymero.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.MapBean;
import com.cymero.app.utils.CommentUtils;

public class MapAdapter extends BaseQuickAdapter<MapBean.DataBean, BaseViewHolder> implements LoadMoreModule {


    public MapAdapter() {
        super(R.layout.item_map);
    }


    @Override
    protected void convert(BaseViewHolder holder, MapBean.DataBean item) {

        ImageView chooseBtn = holder.getView(R.id.chooseBtn);
        // The item's public isChecked flag picks the radio2 or radio1 drawable, so a changed flag
        // shows on the next bind of that row.
        if (item.isChecked){
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.radio2));
        }else {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.radio1));
        }

        // Empty fields are set to an empty string rather than skipped, so no text from an earlier
        // item survives recycling.
        if (CommentUtils.isNotEmpty(item.getTitle())) {
            holder.setText(R.id.title, item.getTitle() + "");
        } else {
            holder.setText(R.id.title, "");
        }
        if (CommentUtils.isNotEmpty(item.getAddress())) {
            holder.setText(R.id.address, item.getAddress() + "");
        } else {
            holder.setText(R.id.address, "");
        }

    }
}
