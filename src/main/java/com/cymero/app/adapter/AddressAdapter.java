/*
 * Binds AddressBean items to item_address rows for a BaseQuickAdapter list with load-more support.
 * convert builds one address string, then appends text tags for the default flag and the place
 * type to that same TextView. It also fills the name, title and phone fields. Each of those text
 * fields is set on every bind, with empty text for missing values, so a recycled row does not keep
 * the previous item's name, title or phone.
 */
package com.cymero.app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.AddressBean;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.DisplayUtil;
import com.view.text.TextViewExKt;
import com.view.text.config.TagConfig;
import com.view.text.config.Type;

public class AddressAdapter extends BaseQuickAdapter<AddressBean,BaseViewHolder> implements LoadMoreModule {
    public AddressAdapter(){
        super(R.layout.item_address);
        // Registers the cancelCollection view so taps on it reach the adapter's child-click
        // listener rather than the row click.
        addChildClickViewIds(R.id.cancelCollection);
    }
    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        TextView textView = holder.getView(R.id.address);
        // The parts are joined with no separator, and empty ones are skipped. Example: province
        // "A", city empty, district "C", des null and address "D" give "ACD".
        String address="";
        address+=CommentUtils.isNotEmpty(item.getProvinceName()) ?item.getProvinceName():"";
        address+=CommentUtils.isNotEmpty(item.getCityName()) ?item.getCityName():"";
        address+=CommentUtils.isNotEmpty(item.getDistrictName()) ?item.getDistrictName():"";
        address+=CommentUtils.isNotEmpty(item.getDes()) ?item.getDes():"";
        address+=CommentUtils.isNotEmpty(item.getAddress()) ?item.getAddress():"";
        // The address text is set first, and this item's tags are then added onto it.
        textView.setText(address);
        // The default tag is added before any place tag, so a default Home address receives both
        // tags in that order.
        if(CommentUtils.isNotEmpty(item.isDefault())&&item.isDefault()){
            TagConfig config = new TagConfig(Type.TEXT);
            config.setText("默认");
            config.setLeftPadding(DisplayUtil.px2dip(getContext(), 20));
            config.setRightPadding(DisplayUtil.px2dip(getContext(), 20));
            config.setTopPadding(DisplayUtil.px2dip(getContext(), 5));
            config.setBottomPadding(DisplayUtil.px2dip(getContext(), 5));
            config.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30));
            config.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30));
            config.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30));
            config.setBackgroundColor(Color.parseColor("#FFE4D9"));
            config.setTextColor(Color.parseColor("#FF6222"));
            config.setMarginRight(DisplayUtil.px2dip(getContext(), 30));
            TextViewExKt.addTag(textView,config);
        }
        // Matching is exact and case-sensitive on "Home", "Company" and "School"; any other value
        // adds no place tag. The Home tag passes 40 and 10 for its side and top/bottom padding,
        // where the others pass 20 and 5.
        if(CommentUtils.isNotEmpty(item.getTag())) {
            if (item.getTag().equals("Home")) {
                TagConfig config = new TagConfig(Type.TEXT);
                config.setText("家");
                config.setLeftPadding(DisplayUtil.px2dip(getContext(), 40));
                config.setRightPadding(DisplayUtil.px2dip(getContext(), 40));
                config.setTopPadding(DisplayUtil.px2dip(getContext(), 10));
                config.setBottomPadding(DisplayUtil.px2dip(getContext(), 10));
                config.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setRightBottomRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setBackgroundColor(Color.parseColor("#fef8e8"));
                config.setTextColor(Color.parseColor("#333333"));
                config.setMarginRight(DisplayUtil.px2dip(getContext(), 30));
                TextViewExKt.addTag(textView, config);
            } else if (item.getTag().equals("Company")) {
                TagConfig config = new TagConfig(Type.TEXT);
                config.setText("公司");
                config.setLeftPadding(DisplayUtil.px2dip(getContext(), 20));
                config.setRightPadding(DisplayUtil.px2dip(getContext(), 20));
                config.setTopPadding(DisplayUtil.px2dip(getContext(), 5));
                config.setBottomPadding(DisplayUtil.px2dip(getContext(), 5));
                config.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setRightBottomRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setBackgroundColor(Color.parseColor("#e4f0fc"));
                config.setTextColor(Color.parseColor("#333333"));
                config.setMarginRight(DisplayUtil.px2dip(getContext(), 30));
                TextViewExKt.addTag(textView, config);
            } else if (item.getTag().equals("School")) {
                TagConfig config = new TagConfig(Type.TEXT);
                config.setText("学校");
                config.setLeftPadding(DisplayUtil.px2dip(getContext(), 20));
                config.setRightPadding(DisplayUtil.px2dip(getContext(), 20));
                config.setTopPadding(DisplayUtil.px2dip(getContext(), 5));
                config.setBottomPadding(DisplayUtil.px2dip(getContext(), 5));
                config.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setRightBottomRadius(DisplayUtil.px2dip(getContext(), 30));
                config.setBackgroundColor(Color.parseColor("#e2f6ed"));
                config.setTextColor(Color.parseColor("#333333"));
                config.setMarginRight(DisplayUtil.px2dip(getContext(), 30));
                TextViewExKt.addTag(textView, config);
            }
        }
        if(CommentUtils.isNotEmpty(item.getName())){
            holder.setText(R.id.name,""+item.getName());
        }else {
            holder.setText(R.id.name,"");
        }
        // Only "MaAm" and "Sir" map to a bracketed suffix; any other value, or none, clears the
        // field.
        if(CommentUtils.isNotEmpty(item.getNamed())){
            if(item.getNamed().equals("MaAm")){
                holder.setText(R.id.named,"（女士）");
            }else if(item.getNamed().equals("Sir")){
                holder.setText(R.id.named,"（先生）");
            }else{
                holder.setText(R.id.named,"");
            }
        }else {
            holder.setText(R.id.named,"");
        }

        if(CommentUtils.isNotEmpty(item.getPhone())){
            holder.setText(R.id.phone,""+item.getPhone());
        }else {
            holder.setText(R.id.phone,"");
        }
    }
}
