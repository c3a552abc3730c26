/*
 * Binds menu dishes into item_dash_right rows for a category list with sticky headers. A dish with
 * several specs or several flavors shows a spec chooser with a badge of chosen quantities. A dish
 * with exactly one spec shows a plain add/remove stepper with its count. A header label is shown
 * only on the first row of each run of equal category names, found by comparing each item with the
 * previous one in getData(). The row is tagged with one of three constants so that case can be
 * read back from the view.
 */
package com.cymero.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.DishDetailsBean;
import com.cymero.app.bean.RightBean;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;

public class RightAdapter extends BaseQuickAdapter<RightBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Tag values stored on food_main: the list's first row, the first row of a later category, or
     * a row that continues the previous category.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public RightAdapter() {
        super(R.layout.item_dash_right);
        // Taps on remove, add, the chooser and the whole row all go to the child click listener.
        addChildClickViewIds(R.id.delBtn,R.id.addBtn, R.id.moreSpecs,R.id.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, RightBean item) {
        // The header text is written on every bind. Whether the header is visible is decided at
        // the end of convert.
        holder.setText(R.id.tvStickyHeaderView, "" + item.getTypeName());
        ImageView imageView = holder.getView(R.id.imageView);
        RequestOptions options = RequestOptions.centerCropTransform()
                .transform(new RoundedCorners(20))
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(imageView.getDrawable());

        Glide.with(getContext())
                .load(Constants.cosUrl + item.getImgUrl())
                .apply(options)
                .into(imageView);

        LinearLayout singleSpecs = holder.getView(R.id.singleSpecs);
        RelativeLayout moreSpecs = holder.getView(R.id.moreSpecs);
        TextView specNum = holder.getView(R.id.specNum);
        ImageView delBtn = holder.getView(R.id.delBtn);
        TextView dishesNumber = holder.getView(R.id.dishesNumber);

        if (CommentUtils.isNotEmpty(item.getName())) {
            holder.setText(R.id.title, "" + item.getName());
        }
        if (CommentUtils.isNotEmpty(item.getFname())) {
            holder.setText(R.id.fname, "原料：" + item.getFname());
        }

        if (CommentUtils.isNotEmpty(item.getSpecs())) {
            // More than one spec, or more than one flavor, switches to the chooser layout and
            // hides the stepper.
            if (item.getSpecs().size() > 1 || (CommentUtils.isNotEmpty(item.getFlavors()) && item.getFlavors().size() > 1)) {
                moreSpecs.setVisibility(View.VISIBLE);
                singleSpecs.setVisibility(View.GONE);
                int doubleSelectNum = 0;
                int sales = 0;
                // Sums sales over all specs and the dish limits of every doubleSelect entry.
                // Example: specs with sales 10 and 5, and doubleSelect limits 1 and 2, give sales
                // 15 and a badge of 3.
                for (int i = 0; i < item.getSpecs().size(); i++) {
                    sales = sales + item.getSpecs().get(i).getSales();
                    for (int j = 0; j < item.getSpecs().get(i).getDoubleSelect().size(); j++) {
                        DishDetailsBean.DoubleSelect select = item.getSpecs().get(i).getDoubleSelect().get(j);
                        doubleSelectNum = doubleSelectNum + select.getDishLimit();
                    }
                }

                // The badge is hidden at zero, so a dish with nothing chosen shows no count.
                if (doubleSelectNum > 0) {
                    specNum.setVisibility(View.VISIBLE);
                    holder.setText(R.id.specNum, "" + doubleSelectNum);
                } else {
                    specNum.setVisibility(View.GONE);
                }

                // The chooser shows the first spec's prices as the dish's price.
                RightBean.SpecsBean specsBean = item.getSpecs().get(0);
                if (CommentUtils.isNotEmpty(specsBean.getVipPrice())) {
                    holder.setText(R.id.vipPrice, "" + specsBean.getVipPrice());
                }
                if (CommentUtils.isNotEmpty(specsBean.getPrice())) {
                    holder.setText(R.id.price, "" + specsBean.getPrice());
                }
                holder.setText(R.id.sales, "月售：" + sales);
            } else if (item.getSpecs().size() == 1) {
                singleSpecs.setVisibility(View.VISIBLE);
                moreSpecs.setVisibility(View.GONE);
                specNum.setVisibility(View.GONE);

                RightBean.SpecsBean specsBean = item.getSpecs().get(0);
                // The remove button and count appear only when the dish limit is above zero.
                // Otherwise they are hidden and the count text is reset to 0.
                if (specsBean.getDishLimit() > 0) {
                    delBtn.setVisibility(View.VISIBLE);
                    dishesNumber.setVisibility(View.VISIBLE);
                    holder.setText(R.id.dishesNumber, "" + specsBean.getDishLimit());
                } else {
                    delBtn.setVisibility(View.GONE);
                    dishesNumber.setVisibility(View.GONE);
                    holder.setText(R.id.dishesNumber, "" + 0);
                }

                if (CommentUtils.isNotEmpty(specsBean.getVipPrice())) {
                    holder.setText(R.id.vipPrice, "" + specsBean.getVipPrice());
                }
                if (CommentUtils.isNotEmpty(specsBean.getPrice())) {
                    holder.setText(R.id.price, "" + specsBean.getPrice());
                }
                if (CommentUtils.isNotEmpty(specsBean.getSales())) {
                    holder.setText(R.id.sales, "月售：" + specsBean.getSales());
                }
            }
        }

        LinearLayout food_main = holder.getView(R.id.food_main);
        FrameLayout stickView = holder.getView(R.id.stickView);
        // The first item always shows the header. Later items show it only when their category
        // name differs from the previous item's. Example: names A, A, B give tags FIRST, NONE and
        // HAS.
        if (getData().indexOf(item) == 0) {
            stickView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvStickyHeaderView, "" + item.getTypeName());
            food_main.setTag(FIRST_STICKY_VIEW);
        } else {
            // Both names are prefixed with an empty string, so a null category name compares as
            // the text "null".
            if (!TextUtils.equals("" + item.getTypeName(), "" + getData().get(getData().indexOf(item) - 1).getTypeName())) {
                stickView.setVisibility(View.VISIBLE);
                holder.setText(R.id.tvStickyHeaderView, "" + item.getTypeName());
                food_main.setTag(HAS_STICKY_VIEW);
            } else {
                stickView.setVisibility(View.GONE);
                food_main.setTag(NONE_STICKY_VIEW);
            }
        }

        // The content description carries the category name, so the row view itself exposes which
        // category it belongs to.
        holder.getView(R.id.food_main).setContentDescription("" + item.getTypeName());
    }
}
