/*
 * Renders each address row of a selectable address list with the quick-adapter library: convert
 * joins the region and detail fields into one line, then prepends pill-shaped tags for a default
 * address and for a Home, School or Company label. It also fills name, salutation and phone, greys
 * the text when the bean says the address cannot be selected, and draws the radio icon from the
 * bean's isChecked field. Row taps are not handled here; the owner receives them through the base
 * adapter's child-click listener. All state comes from the bound AddressBean, so callers change
 * the bean and refresh the row to update it.
 */
package com.cymero.app.adapter;

import android.graphics.Color;
import android.widget.ImageView;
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

public class AddressSelectAdapter

        extends BaseQuickAdapter<AddressBean, BaseViewHolder> implements LoadMoreModule {
    public AddressSelectAdapter() {
        super(R.layout.item_address_select);
        // Clicks on chooseBtn and xg are reported through the base adapter's item-child click
        // listener, so the owner must tell them apart by view id.
        addChildClickViewIds(R.id.chooseBtn,R.id.xg);
    }

    /**
     * Runs for every bind, including recycled rows, so each text field gets a value on both
     * branches and stale text from a previous address is not left behind.
     */
    @Override
    protected void convert(final BaseViewHolder holder, AddressBean bean) {
        ImageView chooseBtn = holder.getView(R.id.chooseBtn);
        TextView addressView=holder.getView(R.id.address);
        TextView nameView=holder.getView(R.id.name);
        TextView namedView=holder.getView(R.id.named);
        TextView phoneView=holder.getView(R.id.phone);

        // Pieces are joined with no separator in a fixed order (province, city, district, des,
        // address), and empty pieces are skipped; for example province "A", city "B" and des "C"
        // give "ABC".
        String address="";
        if (CommentUtils.isNotEmpty(bean.getProvinceName())){
            address+=bean.getProvinceName();
        }
        if (CommentUtils.isNotEmpty(bean.getCityName())){
            address+=bean.getCityName();
        }
        if (CommentUtils.isNotEmpty(bean.getDistrictName())){
            address+=bean.getDistrictName();
        }
        if (CommentUtils.isNotEmpty(bean.getDes())){
            address+=bean.getDes();
        }
        if (CommentUtils.isNotEmpty(bean.getAddress())){
            address+=bean.getAddress();
        }
        addressView.setText(address);


        // The bean must report both that the default flag is present and that it is true before
        // the "默认" tag is attached to the address text.
        if (CommentUtils.isNotEmpty(bean.isDefault())&&bean.isDefault()){
            // Every size passes through DisplayUtil.px2dip with the current context, so the tag's
            // padding, radii and margin scale with the device rather than using the raw numbers.
            TagConfig moreConfig = new TagConfig(Type.TEXT);
            moreConfig.setText("默认");
            moreConfig.setLeftPadding(DisplayUtil.px2dip(getContext(),20.0f));
            moreConfig.setRightPadding(DisplayUtil.px2dip(getContext(), 20.0f));
            moreConfig.setTopPadding(DisplayUtil.px2dip(getContext(), 5.0f));
            moreConfig.setBottomPadding(DisplayUtil.px2dip(getContext(), 5.0f));
            moreConfig.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
            moreConfig.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
            moreConfig.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
            moreConfig.setBackgroundColor(Color.parseColor("#FFE4D9"));
            moreConfig.setTextColor(Color.parseColor("#FF6222"));
            moreConfig.setMarginRight(DisplayUtil.px2dip(getContext(), 30.0f));
            TextViewExKt.addTag(addressView, moreConfig);
        }



        // Tag values are matched by exact, case-sensitive string; any other value adds no tag.
        // This tag is added after the default tag.
        if (CommentUtils.isNotEmpty(bean.getTag())){
            switch (bean.getTag()){
                case "Home":
                    TagConfig moreConfig2 = new TagConfig(Type.TEXT);
                    moreConfig2.setText("家");
                    // The Home tag uses padding 40 and 10 before conversion, twice the 20 and 5
                    // used by the School and Company tags.
                    moreConfig2.setLeftPadding(DisplayUtil.px2dip(getContext(), 40.0f));
                    moreConfig2.setRightPadding(DisplayUtil.px2dip(getContext(), 40.0f));
                    moreConfig2.setTopPadding(DisplayUtil.px2dip(getContext(), 10.0f));
                    moreConfig2.setBottomPadding(DisplayUtil.px2dip(getContext(), 10.0f));
                    moreConfig2.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig2.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig2.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig2.setRightBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig2.setBackgroundColor(Color.parseColor("#fef8e8"));
                    moreConfig2.setTextColor(Color.parseColor("#333333"));
                    moreConfig2.setMarginRight(DisplayUtil.px2dip(getContext(), 30.0f));
                    TextViewExKt.addTag(addressView, moreConfig2);
                    break;

                case "School":
                    TagConfig moreConfig3 = new TagConfig(Type.TEXT);
                    moreConfig3.setText("学校");
                    moreConfig3.setLeftPadding(DisplayUtil.px2dip(getContext(), 20.0f));
                    moreConfig3.setRightPadding(DisplayUtil.px2dip(getContext(), 20.0f));
                    moreConfig3.setTopPadding(DisplayUtil.px2dip(getContext(), 5.0f));
                    moreConfig3.setBottomPadding(DisplayUtil.px2dip(getContext(), 5.0f));
                    moreConfig3.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig3.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig3.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig3.setRightBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig3.setBackgroundColor(Color.parseColor("#e2f6ed"));
                    moreConfig3.setTextColor(Color.parseColor("#333333"));
                    moreConfig3.setMarginRight(DisplayUtil.px2dip(getContext(), 30.0f));
                    TextViewExKt.addTag(addressView, moreConfig3);
                    break;

                case "Company":
                    TagConfig moreConfig4 = new TagConfig(Type.TEXT);
                    moreConfig4.setText("公司");
                    moreConfig4.setLeftPadding(DisplayUtil.px2dip(getContext(), 20.0f));
                    moreConfig4.setRightPadding(DisplayUtil.px2dip(getContext(), 20.0f));
                    moreConfig4.setTopPadding(DisplayUtil.px2dip(getContext(), 5.0f));
                    moreConfig4.setBottomPadding(DisplayUtil.px2dip(getContext(), 5.0f));
                    moreConfig4.setLeftTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig4.setRightTopRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig4.setLeftBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig4.setRightBottomRadius(DisplayUtil.px2dip(getContext(), 30.0f));
                    moreConfig4.setBackgroundColor(Color.parseColor("#e4f0fc"));
                    moreConfig4.setTextColor(Color.parseColor("#333333"));
                    moreConfig4.setMarginRight(DisplayUtil.px2dip(getContext(), 30.0f));
                    TextViewExKt.addTag(addressView, moreConfig4);
                    break;
            }
        }


        if (CommentUtils.isNotEmpty(bean.getName())){
            holder.setText(R.id.name,""+bean.getName());
        }else {
            holder.setText(R.id.name,"");
        }

        // Only the exact values "MaAm" and "Sir" produce a bracketed salutation after the name;
        // anything else, or no value, leaves the field blank.
        if (CommentUtils.isNotEmpty(bean.getNamed())){
            if (bean.getNamed().equals("MaAm")){
                holder.setText(R.id.named,"（女士）");
            }else if (bean.getNamed().equals("Sir")){
                holder.setText(R.id.named,"（先生）");
            }else {
                holder.setText(R.id.named,"");
            }
        }else {
            holder.setText(R.id.named,"");
        }

        if (CommentUtils.isNotEmpty(bean.getPhone())){
            holder.setText(R.id.phone,""+bean.getPhone());
        }else {
            holder.setText(R.id.phone,"");
        }



        // The four text views switch together between two colours from the can-select flag; when
        // the flag is absent their colours are left as they were.
        if (CommentUtils.isNotEmpty(bean.isCanSelect())){

            if (bean.isCanSelect()){
                nameView.setTextColor(Color.parseColor("#333333"));
                namedView.setTextColor(Color.parseColor("#333333"));
                phoneView.setTextColor(Color.parseColor("#333333"));
                addressView.setTextColor(Color.parseColor("#333333"));
            }else {
                nameView.setTextColor(Color.parseColor("#ADADAD"));
                namedView.setTextColor(Color.parseColor("#ADADAD"));
                phoneView.setTextColor(Color.parseColor("#ADADAD"));
                addressView.setTextColor(Color.parseColor("#ADADAD"));
            }
        }


        // The radio background follows the public isChecked field. This adapter never changes it,
        // so selection logic must update the bean and then refresh the row.
        if (bean.isChecked) {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_selected));
        } else {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_unselected));
        }


    }

}
