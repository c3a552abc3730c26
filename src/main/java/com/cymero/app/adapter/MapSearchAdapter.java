/*
 * Shows point-of-interest search results as rows of name and address, reading the public fields of
 * PoiInfo directly, and supports paged loading through LoadMoreModule.
 */
package com.cymero.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.PoiInfo;
import com.cymero.app.utils.CommentUtils;

public class MapSearchAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> implements LoadMoreModule {


    public MapSearchAdapter() {
        super(R.layout.item_map_search);
    }


    @Override
    protected void convert(BaseViewHolder holder, PoiInfo item) {
        // Empty fields are cleared, so a recycled row keeps no earlier text.
        if (CommentUtils.isNotEmpty(item.name)) {
            holder.setText(R.id.title, item.name + "");
        } else {
            holder.setText(R.id.title, "");
        }
        if (CommentUtils.isNotEmpty(item.address)) {
            holder.setText(R.id.address, item.address + "");
        } else {
            holder.setText(R.id.address, "");
        }

    }
}
