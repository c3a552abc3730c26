/*
 * Renders a cart grouped by store: each outer row shows a store with its own nested list of dishes
 * bound by CarAdapter2. Ticking a dish in the nested list flips that dish's isChecked, refreshes
 * the nested list and reports to the CarCallback whether every dish of that store is now ticked.
 * In the other direction, controlGoods lets the owner tick or untick all dishes of one store by
 * id.
 */
package com.cymero.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymero.app.R;
import com.cymero.app.bean.CarBean;
import com.cymero.app.car.CarCallback;
import com.cymero.app.utils.CommentUtils;

public class CarAdapter1

        extends BaseQuickAdapter<CarBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives the store id and its all-ticked state from controlStore whenever a dish is toggled.
     */
    private CarCallback carCallback;

    public CarAdapter1(CarCallback carCallback) {
        super(R.layout.item_car1);
        this.carCallback = carCallback;
        addChildClickViewIds(R.id.chooseBtn,R.id.storeView);
    }

    /**
     * The id is compared with the store id turned into a string, so it must be passed in that
     * form, for example "12" for store id 12. Every matching store has all its dishes set, and the
     * list is refreshed so the nested lists are rebuilt from the changed beans.
     */
    public void controlGoods(String id,boolean checked){
        for (CarBean bean:getData()){
            if (id.equals(""+bean.getStore().getStoreId())){
                for (CarBean.DishesBean dishesBean:bean.getDishes()){
                    dishesBean.isChecked=checked;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Counts the ticked dishes and reports true only when the count equals the list size; with 3
     * dishes and 2 ticked it reports false. An empty dish list gives 0 == 0 and so reports true.
     */
    private void controlStore(CarBean carBean){
        int checkCount=0;
        for (CarBean.DishesBean bean:carBean.getDishes()){
            if (bean.isChecked){
                checkCount++;
            }
        }
        if (checkCount==carBean.getDishes().size()){
            carCallback.checkedStore(""+carBean.getStore().getStoreId(),true);
        }else {
            carCallback.checkedStore(""+carBean.getStore().getStoreId(),false);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, CarBean bean) {
        ImageView chooseBtn = holder.getView(R.id.chooseBtn);
        // This radio shows the store bean's own isChecked field, which is separate from the
        // per-dish flags that controlStore counts.
        if (bean.isChecked) {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_selected));
        } else {
            chooseBtn.setBackground(getContext().getResources().getDrawable(R.drawable.basic_radio_unselected));
        }
        RecyclerView itemRecyclerView=holder.getView(R.id.itemRecycleView);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each bind creates a fresh inner adapter and layout manager, so no nested adapter state
        // survives recycling; the dish beans themselves keep the ticks.
        CarAdapter2 carAdapter2=new CarAdapter2();
        itemRecyclerView.setAdapter(carAdapter2);
        carAdapter2.setList(bean.getDishes());
        carAdapter2.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Position i from the nested adapter indexes bean.getDishes() directly, which lines up
            // because the nested list was filled from that same list just above.
            CarBean.DishesBean dishesBean=bean.getDishes().get(i);
            int id=view.getId();
            if (id == R.id.chooseBtn){
                // Only chooseBtn toggles; the toggle is written to the dish bean before
                // controlStore counts, so the reported state already includes this tap.
                dishesBean.isChecked=!dishesBean.isChecked;
                carAdapter2.notifyDataSetChanged();
                controlStore(bean);
            }
        });


        RelativeLayout v1=holder.getView(R.id.v1);

        if (CommentUtils.isNotEmpty(bean.getStore())){

            if (CommentUtils.isNotEmpty(bean.getStore().getName())){
                holder.setText(R.id.storeName,""+bean.getStore().getName());
            }else {
                holder.setText(R.id.storeName,"");
            }


            // A missing delivery status hides v1, as any status other than "0" does.
            if (CommentUtils.isNotEmpty(bean.getStore().getDeliveryStatus())) {
                if (bean.getStore().getDeliveryStatus().equals("0")) {
                    v1.setVisibility(View.VISIBLE);
                }else {
                    v1.setVisibility(View.GONE);
                }
            }else {
                v1.setVisibility(View.GONE);
            }

            if (CommentUtils.isNotEmpty(bean.getStore().getDeliveryStartFee())){
                // Shows the store's minimum delivery fee inside the "满…元配送" text, with 0.00 used
                // when the fee or the whole store is missing.
                holder.setText(R.id.deliveryStartFee,"满"+bean.getStore().getDeliveryStartFee()+"元配送");
            }else {
                holder.setText(R.id.deliveryStartFee,"满0.00元配送");
            }
        }else {
            holder.setText(R.id.storeName,"");
            holder.setText(R.id.deliveryStartFee,"满0.00元配送");
            v1.setVisibility(View.GONE);
        }


    }

}
