/*
 * Shows the logged-in user's cart grouped by store, keeps store-level and dish-level selection in
 * step with a select-all toggle, and totals the selected dishes into a price and a quantity that
 * decide whether checkout or delete is enabled. getCarList loads the cart through StoreViewModel
 * into CarAdapter1. The adapter reports store toggles back through CarCallback.checkedStore, and
 * each selection change ends in controlAllChecked and then sumAllPrice. sumAllPrice rebuilds
 * dishIds and storeIds from the adapter's checked dishes, and the checkout and delete handlers
 * read those sets, so they reflect the most recent recalculation. Edit mode swaps the checkout
 * button for a delete button and clears every selection.
 */
package com.cymero.app.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cymero.app.R;
import com.cymero.app.adapter.CarAdapter1;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseFragment;
import com.cymero.app.bean.CarBean;
import com.cymero.app.car.CarCallback;
import com.cymero.app.car.OrderPayActivity;
import com.cymero.app.databinding.FragmentGoodsBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.home.DishSelectedActivity;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.LogUtils;
import com.cymero.app.utils.ToastUtils;
import com.cymero.app.view.dialog.RxDialogSureCancel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements CarCallback so the adapter can report store-level selection changes back into this
 * fragment.
 */
public class GoodsFragment extends BaseFragment implements CarCallback {

    /**
     * True while edit mode shows the delete button; in that mode sumAllPrice enables the buttons
     * by item count alone and skips the store checks.
     */
    private boolean isEdit;
    /**
     * Result of CommentUtils.inBusiness for the last checked store that has an end time; it keeps
     * its previous value when that call throws or no end time is present.
     */
    boolean isBusiness;
    List<CarBean> carBeanList = new ArrayList<>();
    private StoreViewModel viewModel;
    private FragmentGoodsBinding binding;
    private CarAdapter1 carAdapter1;
    /**
     * Mirrors the select-all indicator; the allChecked click handler inverts the whole selection
     * based on it.
     */
    private boolean isAllChecked = true;
    /**
     * String store ids whose store-level checkbox is on; controlAllChecked compares its size to
     * the adapter's store count, so every add is guarded by contains to keep ids from repeating.
     */
    private List < String > shopIdList = new ArrayList<>();
    /**
     * Cart ids of checked dishes, rebuilt by sumAllPrice and sent as the body of delCar.
     */
    List<Integer> dishIds = new ArrayList<>();
    /**
     * Ids of stores that have at least one checked dish, rebuilt by sumAllPrice; its size decides
     * whether checkout is allowed.
     */
    Set<String> storeIds = new HashSet<>();
    /**
     * Minimum order total of the last checked store, compared with the cart total to set
     * isSupportWm; null until sumAllPrice first sees a checked dish.
     */
    private BigDecimal deliveryStartFee;
    /**
     * Status fields copied from the last checked store in sumAllPrice; an empty store field leaves
     * the previous value in place.
     */
    private String businessStatus = "1";
    private String deliveryStatus = "1";
    private String openTime = "";
    /**
     * Passed to OrderPayActivity; true when the selected total reaches deliveryStartFee.
     */
    private boolean isSupportWm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGoodsBinding.inflate(inflater, container, false);
        // The factory's create builds a new StoreViewModel on every call, so each created view
        // gets its own instance rather than one from a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StoreViewModel.class);
        // initView must run before initClick, because initClick registers a listener on
        // carAdapter1, which initView creates.
        initView();
        initClick();
        return binding.getRoot();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Resets the stale delete ids and the indicator; the cart is reloaded only for a logged-in
        // user, otherwise the adapter keeps its current list.
        dishIds.clear();
        binding.allChecked.setBackground(getResources().getDrawable(R.drawable.basic_radio_selected));
        if (isLogin()){
            getCarList();
        }
    }

    /**
     * Applies one selection state to every store: controlGoods sets that store's dishes, then
     * checkedStore updates its flag and shopIdList and recomputes totals, so with three stores
     * sumAllPrice runs three times and only the last run counts. With an empty list only the
     * indicator and the flag change, and totals are not recomputed.
     */
    private void isSelectAllStore(boolean selectAll) {
        if (selectAll) {
            binding.allChecked.setBackground(getResources().getDrawable(R.drawable.basic_radio_selected));
        } else {
            binding.allChecked.setBackground(getResources().getDrawable(R.drawable.basic_radio_unselected));
        }
        for (CarBean data : carAdapter1.getData()) {
            carAdapter1.controlGoods("" + data.getStore().getStoreId(), selectAll);
            checkedStore("" + data.getStore().getStoreId(), selectAll);
        }
        // Set after the loop so the flag matches the requested state even when controlAllChecked
        // never ran.
        isAllChecked = selectAll;

    }


    //商家是否选择，并控制所有商品是否选择
    @Override
    public void checkedStore(String storeId, boolean selected) {
        // Store ids are compared as strings (the "" + prefix converts them) so that they match the
        // entries in shopIdList.
        for (CarBean data : carAdapter1.getData()) {
            if (storeId.equals(""+data.getStore().getStoreId())) {
                data.isChecked = selected;
                carAdapter1.notifyDataSetChanged();
                //添加
                if (!shopIdList.contains(""+data.getStore().getStoreId())&&selected){
                    shopIdList.add(""+data.getStore().getStoreId());
                }else if (!selected && shopIdList.contains(""+data.getStore().getStoreId())){
                    shopIdList.remove(""+data.getStore().getStoreId());
                }
            }
        }
        controlAllChecked();
    }

    /**
     * The indicator is on only when every store in the adapter appears in shopIdList; for example,
     * 2 of 3 stores selected shows it off and sets isAllChecked false. An empty adapter with an
     * empty list gives 0 == 0 and shows it on.
     */
    private void controlAllChecked(){
        if (shopIdList.size() == carAdapter1.getData().size()){
            binding.allChecked.setBackground(getResources().getDrawable(R.drawable.basic_radio_selected));
            isAllChecked = true;
        }else {
            binding.allChecked.setBackground(getResources().getDrawable(R.drawable.basic_radio_unselected));
            isAllChecked = false;
        }
        sumAllPrice();
    }


    private void initClick() {
        // Builds copies of the cart entries that keep only the checked dishes, restricted to
        // stores in storeIds as last computed by sumAllPrice. Exactly one resulting store opens
        // OrderPayActivity with that list; any other count only shows a toast.
        binding.orderSubmitBtn.setOnClickListener(v -> {
            List<CarBean> data = new ArrayList<>();
            for (int i=0; i<carAdapter1.getData().size(); i++){
                if (storeIds.contains(""+carAdapter1.getData().get(i).getStore().getStoreId())){
                    CarBean carBean = new CarBean();
                    CarBean.StoreBean storeBean = carAdapter1.getData().get(i).getStore();
                    carBean.setStore(storeBean);
                    List<CarBean.DishesBean> bean = new ArrayList<>();
                    for (int j = 0; j<carAdapter1.getData().get(i).getDishes().size(); j++){
                        if (carAdapter1.getData().get(i).getDishes().get(j).isChecked){
                            storeIds.add(""+carAdapter1.getData().get(i).getStore().getStoreId());
                            bean.add(carAdapter1.getData().get(i).getDishes().get(j));
                        }
                    }
                    carBean.setDishes(bean);
                    data.add(carBean);
                }
            }
            if (data.size() ==1){
                Intent intent = new Intent(requireActivity(), OrderPayActivity.class);
                intent.putExtra("data", (Serializable)data);
                intent.putExtra("isSupportWm", isSupportWm);
                startActivity(intent);
            }else {
                ToastUtils.showShort("不支持多商户下单");
            }
        });


        // Handles the child views of each store row: chooseBtn toggles the store and all its
        // dishes directly (the same bookkeeping as checkedStore), and storeView opens
        // DishSelectedActivity with the store id as a string extra.
        carAdapter1.setOnItemChildClickListener((adapter, view, position) -> {
            CarBean carBean = carAdapter1.getData().get(position);
            if (view.getId() == R.id.chooseBtn) {
                // The toggled flag is read right away to decide whether the store's dishes are
                // checked and whether its id is added to or removed from shopIdList.
                carBean.isChecked = !carBean.isChecked;
                carAdapter1.notifyDataSetChanged();
                if (carBean.isChecked){
                    carAdapter1.controlGoods(""+carBean.getStore().getStoreId(), true);
                    if (!shopIdList.contains(""+carBean.getStore().getStoreId())){
                        shopIdList.add(""+carBean.getStore().getStoreId());
                    }
                }else {
                    carAdapter1.controlGoods(""+carBean.getStore().getStoreId(), false);
                    if (shopIdList.contains(""+carBean.getStore().getStoreId())){
                        shopIdList.remove(""+carBean.getStore().getStoreId());
                    }
                }
                // Refreshes the select-all indicator and, through sumAllPrice, the totals and
                // button state.
                controlAllChecked();
            }
            if (view.getId() == R.id.storeView){
                Intent intent = new Intent(getActivity(), DishSelectedActivity.class);
                intent.putExtra("id", ""+carAdapter1.getData().get(position).getStore().getStoreId());
                startActivity(intent);
            }
        });

        //全选/不全选
        binding.allChecked.setOnClickListener(v -> {
            // Inverts the current overall selection rather than reading the indicator's drawable.
            if (isAllChecked) {
                isSelectAllStore(false);
            } else {
                isSelectAllStore(true);
            }
        });

        //编辑
        binding.editBtn.setOnClickListener(v -> {
            // Toggles edit mode. Entering it deselects everything, so dishIds starts empty and the
            // delete button stays disabled until a dish is checked. Leaving it reselects all
            // stores and restores the price, count and checkout views.
            isEdit = !isEdit;
            //编辑
            if (isEdit) {
                binding.editBtn.setText("取消");
                // Clearing before isSelectAllStore keeps shopIdList consistent with the state that
                // call is about to apply.
                shopIdList.clear();
                // sumAllPrice inside this call already disables the buttons because the count is
                // zero; the next two lines then set the delete button explicitly.
                isSelectAllStore(false);
                binding.orderDelBtn.setClickable(false);
                binding.orderDelBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
                binding.p1.setText("全选");
                binding.dishLimit.setVisibility(View.GONE);
                binding.p2.setVisibility(View.GONE);
                binding.p3.setVisibility(View.GONE);
                binding.orderSubmitBtn.setVisibility(View.GONE);
                binding.orderDelBtn.setVisibility(View.VISIBLE);
            } else {
                binding.editBtn.setText("编辑");
                shopIdList.clear();
                isSelectAllStore(true);
                binding.p1.setText("总");
                binding.dishLimit.setVisibility(View.VISIBLE);
                binding.p2.setVisibility(View.VISIBLE);
                binding.p3.setVisibility(View.VISIBLE);
                binding.orderSubmitBtn.setVisibility(View.VISIBLE);
                binding.orderDelBtn.setVisibility(View.GONE);
            }
        });

        //删除选中的购物车菜品
        binding.orderDelBtn.setOnClickListener(v -> {
            // Deletion runs only from the confirm button of this dialog; either button closes it.
            RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(requireActivity());
            dialogSureCancel.setContent("确定删除选中的购物车商品？");
            dialogSureCancel.getSureView().setOnClickListener(view -> {
                delCar();
                dialogSureCancel.cancel();
            });
            dialogSureCancel.getCancelView().setOnClickListener(view -> dialogSureCancel.cancel());
            dialogSureCancel.show();
        });
    }



    /**
     * Sends every id in dishIds as a JSON array body, so ids 12 and 15 go out as [12,15]. Any code
     * from 200 to 299 counts as success: edit mode is left the same way as the edit button leaves
     * it, an event tells other screens that the cart changed, and the list is reloaded. Other
     * codes show the server message or a fallback toast.
     */
    private void delCar(){
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i<dishIds.size(); i++) {
            jsonArray.put(dishIds.get(i));
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body=RequestBody.create(JSON, jsonArray.toString());
        LogUtils.d("删除的购物车数组=>",jsonArray.toString());
        // The LiveData is observed with the activity as lifecycle owner, so the callback stays
        // active while that activity lives, not only while this fragment's view exists.
        viewModel.delCar(getAuthorization(), body).observe(requireActivity(), response -> {
            if (response.getCode()>=200&&response.getCode()<300){
                ToastUtils.showShort("删除成功");
                // isEdit is cleared before isSelectAllStore so that the recalculation inside it
                // takes the checkout branch of sumAllPrice.
                isEdit = false;
                binding.editBtn.setText("编辑");
                shopIdList.clear();
                isSelectAllStore(true);
                binding.p1.setText("总");
                binding.dishLimit.setVisibility(View.VISIBLE);
                binding.p2.setVisibility(View.VISIBLE);
                binding.p3.setVisibility(View.VISIBLE);
                binding.orderSubmitBtn.setVisibility(View.VISIBLE);
                binding.orderDelBtn.setVisibility(View.GONE);
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                getCarList();
            }else {
                ToastUtils.showShort(response.getMsg() == null ? "请求出错" : response.getMsg());
            }
        });
    }

    /**
     * Asks the server to empty the cart; on success it clears the local list and the adapter data,
     * posts the cart-changed event and reloads, otherwise it shows the server message or a
     * fallback toast.
     */
    private  void clearCar(){
        viewModel.clearCar(getAuthorization()).observe(requireActivity(), response -> {
            if (response.getCode()>=200&&response.getCode()<300){
                ToastUtils.showShort("购物车清空成功");
                carBeanList.clear();
                if (carAdapter1!= null){
                    carAdapter1.getData().clear();
                }
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                getCarList();
            }else {
                ToastUtils.showShort(response.getMsg() == null ? "请求出错" : response.getMsg());
            }
        });
    }


    private void initView() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        carAdapter1 = new CarAdapter1(this);
        binding.recycleView.setAdapter(carAdapter1);

        //下拉刷新
        binding.swipeRefreshLayout.setColorSchemeResources(  R.color.main_color);
        // Pull-to-refresh resets the select-all indicator and flag, then reloads the cart;
        // getCarList stops the spinner when the response arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.allChecked.setBackground(getResources().getDrawable(R.drawable.basic_radio_selected));
            isAllChecked = true;
            getCarList();
        });


    }

    /**
     * Resets every selection set, the adapter and the button state before the request, so no ids
     * from the previous list survive the reload. A successful non-empty response goes to the
     * adapter and then selects all stores, which computes totals and button state. A null or empty
     * list, or a failed request, shows the empty view with zero totals and disabled buttons. Each
     * branch dismisses the progress shown at the start.
     */
    private void getCarList() {
        showProgress("");
        dishIds.clear();
        isAllChecked = true;
        setPriceUiNormal();
        shopIdList.clear();
        carBeanList.clear();
        if (carAdapter1!= null){
            carAdapter1.getData().clear();
            carAdapter1.notifyDataSetChanged();
        }
        viewModel.getCar(getAuthorization()).observe(requireActivity(), response -> {
            if (response.getCode()>=200&&response.getCode()<300){
                dismissProgress();
                binding.swipeRefreshLayout.setRefreshing(false);
                if (CommentUtils.isNotEmpty(response.getData())) {
                    if (response.getData().size() > 0) {
                        carBeanList = response.getData();
                        carAdapter1.setList(carBeanList);
                        binding.recycleView.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                        //默认全选
                        isSelectAllStore(true);
                    } else {
                        setPriceUiEmpty();
                        binding.totalPrice.setText("0.00");
                        binding.dishLimit.setText("0");
                        binding.recycleView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    setPriceUiEmpty();
                    binding.orderSubmitBtn.setText("去结算");
                    binding.totalPrice.setText("0.00");
                    binding.dishLimit.setText("0");
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                dismissProgress();
                binding.totalPrice.setText("0.00");
                binding.dishLimit.setText("0");
                setPriceUiEmpty();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                ToastUtils.showShort(response.getMsg() == null ? "请求出错" : response.getMsg());
            }
        });
    }


    /**
     * Walks every checked dish: it records its store id and cart id, copies that store's status,
     * minimum fee and opening hours (with several stores the last one wins), and adds (spec price,
     * or VIP price for VIP users, plus flavor price) times quantity. For example, price 12.50,
     * flavor 2.00 and quantity 3 give 14.50 × 3 = 43.50 and add 3 to the count.
     */
    private void sumAllPrice() {
        dishIds.clear();
        storeIds.clear();
        BigDecimal allLimit = new BigDecimal("0");
        BigDecimal allPrice = new BigDecimal( "0.00");
        for (int i = 0; i < carAdapter1.getData().size(); i++) {
            BigDecimal price = new BigDecimal("0.00");
            BigDecimal limit = new BigDecimal("0");
            for (int j = 0; j < carAdapter1.getData().get(i).getDishes().size(); j++) {
                if (carAdapter1.getData().get(i).getDishes().get(j).isChecked) {
                    storeIds.add(""+carAdapter1.getData().get(i).getStore().getStoreId());
                    dishIds.add(carAdapter1.getData().get(i).getDishes().get(j).getCarId());
                    if (  CommentUtils.isNotEmpty(carAdapter1.getData().get(i).getStore())){
                        CarBean.StoreBean store = carAdapter1.getData().get(i).getStore();
                        if (CommentUtils.isNotEmpty(store.getBusinessStatus())){
                            businessStatus = ""+store.getBusinessStatus();
                        }
                        if (CommentUtils.isNotEmpty(store.getDeliveryStatus())){
                            deliveryStatus = ""+store.getDeliveryStatus();
                        }
                        if (CommentUtils.isNotEmpty(store.getDeliveryStartFee())){
                            deliveryStartFee = new BigDecimal(""+store.getDeliveryStartFee());
                        }else {
                            deliveryStartFee =  new BigDecimal("0.00");
                        }
                        if (CommentUtils.isNotEmpty(store.getStartTime())){
                            openTime = ""+store.getStartTime();
                        }
                        if (CommentUtils.isNotEmpty(store.getEndTime())){
                            String closeTime = ""+store.getEndTime();
                            try {
                                isBusiness = CommentUtils.inBusiness(openTime, closeTime);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    CarBean.DishesBean.SpecBean specBean =carAdapter1.getData().get(i).getDishes().get(j).getSpec();
                    BigDecimal flavorPrice =new BigDecimal("0.00");
                    if (CommentUtils.isNotEmpty(carAdapter1.getData().get(i).getDishes().get(j).getFlavor())){
                        if (CommentUtils.isNotEmpty(carAdapter1.getData().get(i).getDishes().get(j).getFlavor().getPrice())){
                            flavorPrice = new BigDecimal(""+carAdapter1.getData().get(i).getDishes().get(j).getFlavor().getPrice());
                        }
                    }
                    BigDecimal dishLimit = new BigDecimal("0");
                    if (CommentUtils.isNotEmpty(carAdapter1.getData().get(i).getDishes().get(j).getDishLimit())){
                        dishLimit = new BigDecimal(""+carAdapter1.getData().get(i).getDishes().get(j).getDishLimit());
                    }
                    BigDecimal marketPrice = CommentUtils.isNotEmpty(specBean.getPrice()) ?  new BigDecimal("" + specBean.getPrice()) :  new BigDecimal("0.00");
                    BigDecimal vipPrice = CommentUtils.isNotEmpty(specBean.getVipPrice()) ?  new BigDecimal("" + specBean.getVipPrice()) :  new BigDecimal("0.00");
                    // For VIP users an empty VIP price becomes 0.00 even when a spec price is set.
                    if (isVip()){
                        marketPrice = vipPrice;
                    }
                    price = price.add(CommentUtils.multiply(marketPrice.add(flavorPrice),dishLimit));
                    limit = limit.add(dishLimit);
                }
            }
            allPrice = allPrice.add(price);
            allLimit = allLimit.add(limit);
        }
        // BigDecimal toString keeps the scale of the inputs, so the displayed total follows the
        // decimal places returned by the server.
        binding.totalPrice.setText(""+allPrice);
        binding.dishLimit.setText(""+allLimit);
        // In edit mode the buttons depend only on whether any item is checked; the store, hours
        // and fee checks apply only to checkout.
        if (isEdit){
            if (binding.dishLimit.getText().equals("0")){
                setPriceUiEmpty();
            }else {
                setPriceUiNormal();
            }
        }else {
            // These are separate if statements: zero stores disables the buttons; more than one
            // disables them with the multi-store label; exactly one is then judged by that store's
            // status and opening hours.
            if (storeIds.size() == 0){
                setPriceUiEmpty();
                binding.orderSubmitBtn.setText("去结算");
            }
            if (storeIds.size() >1){
                setPriceUiEmpty();
                binding.orderSubmitBtn.setText("不支持多商户下单");
            }else if (storeIds.size() == 1){
                // A businessStatus other than "1" or "0" matches no branch and leaves the button
                // state from earlier calls.
                if (businessStatus.equals("1")){
                    //暂停营业
                    setPriceUiEmpty();
                    binding.orderSubmitBtn.setText("休息中");
                }else if (businessStatus.equals("0")){
                    if (isBusiness){
                        if (binding.dishLimit.getText().equals("0")){
                            setPriceUiEmpty();
                            binding.orderSubmitBtn.setText("去结算");
                        }else {
                            setPriceUiNormal();
                            binding.orderSubmitBtn.setText("去结算");
                            // Checkout stays enabled either way; this only records whether the
                            // total reaches the store's minimum, for example 43.50 against 20.00
                            // gives true and against 50.00 gives false.
                            if (allPrice.compareTo(deliveryStartFee) < 0){
                                isSupportWm = false;
                            }else {
                                isSupportWm = true;
                            }
                        }
                    }else {
                        setPriceUiEmpty();
                        binding.orderSubmitBtn.setText("休息中");
                    }
                }
            }
        }

    }

    /**
     * Disables checkout and delete together and swaps both backgrounds; setPriceUiNormal reverses
     * both.
     */
    private void setPriceUiEmpty(){
        binding.orderSubmitBtn.setClickable(false);
        binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
        binding.orderDelBtn.setClickable(false);
        binding.orderDelBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg2));
    }

    private void setPriceUiNormal(){
        binding.orderSubmitBtn.setClickable(true);
        binding.orderSubmitBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));
        binding.orderDelBtn.setClickable(true);
        binding.orderDelBtn.setBackground(getResources().getDrawable(R.drawable.pay_bg));
    }

}
