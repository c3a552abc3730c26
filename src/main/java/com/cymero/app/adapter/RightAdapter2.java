/*
 * Binds the same item_dash_right rows and RightBean data as the sticky menu adapter, with the same
 * image loading, spec split, totals and price text. In each spec branch the chooser, stepper,
 * badge and count views are set to GONE, and the header is hidden on every row. Badge count,
 * quantity, prices and sales are still computed and written into their text views, so only
 * visibility differs from the sticky adapter. Title and ingredient text are cleared when missing,
 * so recycled rows never keep a previous dish's labels.
 */
package com.cymero.app.adapter;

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

public class RightAdapter2 extends BaseQuickAdapter<RightBean, BaseViewHolder> implements LoadMoreModule {
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    public RightAdapter2() {
        super(R.layout.item_dash_right);
        // Registers the same four child views for child click events, although several of them are
        // hidden during binding.
        addChildClickViewIds(R.id.delBtn, R.id.addBtn, R.id.moreSpecs, R.id.itemView);
    }

    @Override
    protected void convert(BaseViewHolder holder, RightBean item) {
        holder.setText(R.id.tvStickyHeaderView, "" + item.getTypeName());
        ImageView imageView = holder.getView(R.id.imageView);
        // Center-crop with 20-pixel rounded corners, reusing the view's current drawable as the
        // placeholder during loading.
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

        // Unlike the sticky adapter, title and ingredient text are cleared when empty.
        if (CommentUtils.isNotEmpty(item.getName())) {
            holder.setText(R.id.title, "" + item.getName());
        } else {
            holder.setText(R.id.title, "");
        }
        if (CommentUtils.isNotEmpty(item.getFname())) {
            holder.setText(R.id.fname, "原料：" + item.getFname());
        } else {
            holder.setText(R.id.fname, "");
        }

        if (CommentUtils.isNotEmpty(item.getSpecs())) {
            // Same split as the sticky adapter: more than one spec, or more than one flavor, takes
            // the multi-spec branch. Here both layouts end up hidden.
            if (item.getSpecs().size() > 1 || (CommentUtils.isNotEmpty(item.getFlavors()) && item.getFlavors().size() > 1)) {
                moreSpecs.setVisibility(View.GONE);
                singleSpecs.setVisibility(View.GONE);
                int doubleSelectNum = 0;
                int sales = 0;
                // Totals are worked out as in the sticky adapter: sales summed over specs and the
                // badge count summed over doubleSelect dish limits. Example: sales 8 and 4 give
                // the sales text 12.
                for (int i = 0; i < item.getSpecs().size(); i++) {
                    sales = sales + item.getSpecs().get(i).getSales();
                    for (int j = 0; j < item.getSpecs().get(i).getDoubleSelect().size(); j++) {
                        DishDetailsBean.DoubleSelect select = item.getSpecs().get(i).getDoubleSelect().get(j);
                        doubleSelectNum = doubleSelectNum + select.getDishLimit();
                    }
                }

                // Both branches hide the badge, and the count is still written to its text.
                if (doubleSelectNum > 0) {
                    specNum.setVisibility(View.GONE);
                    holder.setText(R.id.specNum, "" + doubleSelectNum);
                } else {
                    specNum.setVisibility(View.GONE);
                }

                // The first spec's prices are shown as the dish's price.
                RightBean.SpecsBean specsBean = item.getSpecs().get(0);
                if (CommentUtils.isNotEmpty(specsBean.getVipPrice())) {
                    holder.setText(R.id.vipPrice, "" + specsBean.getVipPrice());
                }
                if (CommentUtils.isNotEmpty(specsBean.getPrice())) {
                    holder.setText(R.id.price, "" + specsBean.getPrice());
                }
                holder.setText(R.id.sales, "月售：" + sales);
            } else if (item.getSpecs().size() == 1) {
                singleSpecs.setVisibility(View.GONE);
                moreSpecs.setVisibility(View.GONE);
                specNum.setVisibility(View.GONE);

                RightBean.SpecsBean specsBean = item.getSpecs().get(0);
                // delBtn and dishesNumber stay hidden whatever the limit. Only the count text
                // changes, to the limit or to 0.
                if (specsBean.getDishLimit() > 0) {
                    delBtn.setVisibility(View.GONE);
                    dishesNumber.setVisibility(View.GONE);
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
        // The header is hidden on every row, and no sticky tag or content description is set here.
        stickView.setVisibility(View.GONE);

    }
}
