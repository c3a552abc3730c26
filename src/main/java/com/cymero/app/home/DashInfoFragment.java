/*
 * Shows one store's menu as two linked lists: categories on the left, dishes on the right, and a
 * sticky header over the dishes. onCreateView builds the adapters and listeners, then asks for the
 * store image and the categories; the dish list is requested only after the categories arrive. The
 * add and remove buttons send a new quantity to the cart endpoint. On success, or when the
 * dish-details screen returns a "details" extra, a cart MessageEvent is posted and both lists
 * reload; the same event coming from elsewhere also reloads them here. Tapping a category scrolls
 * the dish list through moveToPosition, which shares the move flag and index with the scroll
 * listener to finish the scroll.
 */
package com.cymero.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cymero.app.LoginActivity;
import com.cymero.app.R;
import com.cymero.app.adapter.LeftAdapter;
import com.cymero.app.adapter.RightAdapter;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseFragment;
import com.cymero.app.bean.RightBean;
import com.cymero.app.bean.StoreInfoBean;
import com.cymero.app.car.DishDetailsActivity;
import com.cymero.app.car.SpecsSelectActivity;
import com.cymero.app.databinding.FragmentDashInfoBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.LogUtils;
import com.cymero.app.utils.ToastUtils;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class DashInfoFragment extends BaseFragment {

    private FragmentDashInfoBinding binding;
    /**
     * Store id read from the arguments in onCreate and sent with every request; it is null when no
     * arguments were set, and then becomes the text "null" in the cart body.
     */
    String id;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private StoreViewModel viewModel;
    private LinearLayoutManager rightLayoutManager;
    /**
     * Set by moveToPosition when the target dish lies below the visible range; the next onScrolled
     * call clears it and does the final alignment.
     */
    private boolean move;
    //菜品index索引
    private int index;

    public DashInfoFragment() {
        // Required empty public constructor
    }

    /**
     * The id goes under the "id" key, which onCreate reads back, so the value survives fragment
     * re-creation.
     */
    public static DashInfoFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        DashInfoFragment fragment = new DashInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments() != null ? getArguments().getString("id") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashInfoBinding.inflate(inflater, container, false);
        // create is called on the factory directly, so each new view gets a fresh StoreViewModel
        // that no ViewModelStore keeps.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(StoreViewModel.class);
        // initView must run first because initClick attaches listeners to the adapters it creates.
        initView();
        initClick();
        getStoresInfo();
        getDashLeft();
        // Registration follows the first requests and ends with the view, so a view created again
        // registers again.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the cart-change text triggers a reload; any other MessageEvent text, such as a
        // posted SMS code, is ignored.
        if (event.getMessage().equals(Constants.eventBusCar)) {
            reloadDashLeft();
            reloadDashRight();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initClick() {
        // Finds the first dish whose type name equals the tapped category's name and scrolls to
        // it; if none matches, index and the list position stay as they were.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            leftAdapter.fromClick = true;
            leftAdapter.setChecked(position);
            for (int i = 0; i < rightAdapter.getData().size(); i++) {
                if (rightAdapter.getData().get(i).getTypeName().equals(leftAdapter.getData().get(position).getName())) {
                    index = i;
                    moveToPosition(i);
                    break;
                }
            }
        });
        // Dispatches on the id of the tapped child view; every branch except the spec picker
        // requires a login first.
        rightAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delBtn) {
                if (!isLogin()) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                } else if (rightAdapter.getData().get(position).getSpecs().size() == 1) {
                    // The new quantity is the current count minus one, floored at zero: a count of
                    // 1 sends 0, and a count of 0 still sends 0. Dishes with several specs ignore
                    // this button.
                    int dishLimit = rightAdapter.getData().get(position).getSpecs().get(0).getDishLimit() - 1;
                    addCar(rightAdapter.getData().get(position), Math.max(dishLimit, 0));
                }
            } else if (view.getId() == R.id.addBtn) {
                if (!isLogin()) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                } else if (rightAdapter.getData().get(position).getSpecs().size() == 1) {
                    // The request is refused when stock is zero, the spec is inactive, or the new
                    // count would exceed stock: stock 3 with count 3 gives 4 > 3, so a toast is
                    // shown and no request is sent.
                    int stock = rightAdapter.getData().get(position).getSpecs().get(0).getStock();
                    boolean activated = rightAdapter.getData().get(position).getSpecs().get(0).isActivated();
                    int dishLimit = rightAdapter.getData().get(position).getSpecs().get(0).getDishLimit() + 1;
                    if (stock == 0 || !activated || dishLimit > stock) {
                        ToastUtils.showShort("菜品已售完");
                        return;
                    }
                    addCar(rightAdapter.getData().get(position), dishLimit);
                }
            } else if (view.getId() == R.id.moreSpecs) {
                Intent intent = new Intent(requireActivity(), SpecsSelectActivity.class);
                intent.putExtra("id", rightAdapter.getData().get(position).getDishId() + "");
                startActivity(intent);
            } else if (view.getId() == R.id.itemView) {
                if (!isLogin()) {
                    startActivity(new Intent(requireActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), DishDetailsActivity.class);
                    intent.putExtra("id", rightAdapter.getData().get(position).getDishId() + "");
                    intent.putExtra("storeId", rightAdapter.getData().get(position).getStoreId() + "");
                    // Started through the result launcher so that coming back with a "details"
                    // extra refreshes the lists.
                    intentActivityResultLauncher.launch(intent);
                }
            }
            // Runs after every child click, including those that only open another screen.
            leftAdapter.notifyDataSetChanged();
        });
    }

    /**
     * dishLimit is the absolute quantity to store, not a change. A flavorId is sent only when the
     * dish has exactly one flavor, otherwise an empty string; the spec is always the first one,
     * matching callers that handle single-spec dishes only.
     */
    private void addCar(RightBean bean, int dishLimit) {
        Map<String, String> map = new HashMap<>();
        map.put("dishId", bean.getDishId() + "");
        map.put("dishLimit", dishLimit + "");
        if (CommentUtils.isNotEmpty(bean.getFlavors())) {
            if (bean.getFlavors().size() == 1) {
                map.put("flavorId", bean.getFlavors().get(0).getId() + "");
            } else {
                map.put("flavorId", "");
            }
        } else {
            map.put("flavorId", "");
        }
        map.put("specId", bean.getSpecs().get(0).getId() + "");
        map.put("storeId", id + "");
        map.put("typeId", bean.getTypeId() + "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        viewModel.addCar(getAuthorization(), body).observe(getViewLifecycleOwner(), addCarBeanResponseData -> {
            // Any 2xx code counts as success; other codes show the server message, or a generic
            // error text when it is null.
            if (addCarBeanResponseData.getCode() >= 200 && addCarBeanResponseData.getCode() < 300) {
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                reloadDashLeft();
                reloadDashRight();
            } else {
                ToastUtils.showShort(addCarBeanResponseData.getMsg() == null ? "请求出错" : addCarBeanResponseData.getMsg());
            }
        });
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        // A cancelled or empty return has no data or no "details" extra, so nothing is reloaded.
        if (CommentUtils.isNotEmpty(data) && CommentUtils.isNotEmpty(data.getStringExtra("details"))) {
            EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
            reloadDashLeft();
            reloadDashRight();
        }
    });

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.leftRecycleView.setLayoutManager(linearLayoutManager);
        rightLayoutManager = new LinearLayoutManager(getActivity());
        binding.rightRecycleView.setLayoutManager(rightLayoutManager);
        leftAdapter = new LeftAdapter();
        // Each list gets a 50dp empty footer, leaving blank space after its last item.
        View view = new View(getActivity());
        view.setMinimumHeight(DensityUtil.dip2px(requireActivity(), 50));
        leftAdapter.addFooterView(view);
        binding.leftRecycleView.setAdapter(leftAdapter);
        rightAdapter = new RightAdapter();
        View view2 = new View(getActivity());
        view2.setMinimumHeight(DensityUtil.dip2px(requireActivity(), 50));
        rightAdapter.addFooterView(view2);
        binding.rightRecycleView.setAdapter(rightAdapter);
        binding.rightRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.d("位于最后一个move===>", move + "");
                if (move) {
                    move = false;
                    //目标条目相对于第一个可见条目的偏移
                    int m = index - rightLayoutManager.findFirstVisibleItemPosition();
                    //目标条目在可见范围内时，将其滚动到顶部
                    if (m >= 0 && m < recyclerView.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerView.getChildAt(m).getTop();
                        //最后的移动
                        recyclerView.smoothScrollBy(0, top);
                    }
                } else {
                    //获取可视的第一个view
                    View topView = recyclerView.findChildViewUnder(binding.stickView.getMeasuredWidth() / 2, 5);
                    //根据其contentDescription更新吸顶标题和左侧选中的分类
                    if (topView != null) {
                        if (topView.getContentDescription() != null) {
                            //获取吸顶View内容
                            binding.tvStickyHeaderView.setText(String.valueOf(topView.getContentDescription()));
                            leftAdapter.setType(String.valueOf(topView.getContentDescription()));
                        }
                    }
                    //获取第一个可见item(吸顶用的)
                    View firstView = recyclerView.findChildViewUnder(binding.stickView.getMeasuredWidth() / 2, binding.stickView.getMeasuredHeight() + 1);
                    if (firstView != null) {
                        if (firstView.getTag() != null) {
                            // The tag must be an Integer view type, otherwise this cast throws.
                            int itemViewType = (int) firstView.getTag();
                            //找到第二项，计算需要悬停头部的移动距离
                            int dealtY = firstView.getTop() - binding.stickView.getMeasuredHeight();
                            if (itemViewType == RightAdapter.HAS_STICKY_VIEW) {
                                if (firstView.getTop() > 0) {
                                    //当第二项的top向下滚动时滑动顶部吸顶的View
                                    binding.stickView.setTranslationY(dealtY);
                                } else {
                                    //当第二项已经滚入RecyclerView，那么吸顶View无需移动
                                    binding.stickView.setTranslationY(0);
                                }
                            } else if (itemViewType == RightAdapter.NONE_STICKY_VIEW) {
                                //普通条目时吸顶View复位
                                binding.stickView.setTranslationY(0);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * With first visible 3 and last visible 8: n = 2 jumps straight to position 2; n = 6 scrolls
     * by the top of child 3; n = 12 jumps so the item comes into view, then sets move so
     * onScrolled lifts it to the top.
     */
    private void moveToPosition(int n) {
        //获取第一个可见项的位置索引
        int firstItem = rightLayoutManager.findFirstVisibleItemPosition();
        //获取最后一个可见项的位置索引
        int lastItem = rightLayoutManager.findLastVisibleItemPosition();
        //如果n在当前的第一项之前，则直接滚动到执行位置，并将位于第一个
        if (n <= firstItem) {
            binding.rightRecycleView.scrollToPosition(n);
        } else if (n <= lastItem) {
            //获取要置顶的项顶部离RecyclerView顶部的距离
            int top = binding.rightRecycleView.getChildAt(n - firstItem).getTop();
            //最后的移动
            binding.rightRecycleView.scrollBy(0, top);
        } else {
            //目标在可见范围之后：先滚动到可见，再在onScrolled中置顶
            binding.rightRecycleView.scrollToPosition(n);
            move = true;
        }
    }

    /**
     * Selects the first category and only then requests the dishes, so getDashRight can read the
     * first category's name. A failed, null or empty response never requests the dishes.
     */
    private void getDashLeft() {
        // Observed on the fragment's view, so each call's observer ends with that view.
        viewModel.getDashLeft(getAuthorization(), id).observe(getViewLifecycleOwner(), dashLeftBeanResponseData -> {
            if (dashLeftBeanResponseData.getCode() >= 200 && dashLeftBeanResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dashLeftBeanResponseData.getData()) && dashLeftBeanResponseData.getData().size() > 0) {
                    leftAdapter.setList(dashLeftBeanResponseData.getData());
                    leftAdapter.setChecked(0);
                    getDashRight();
                }
            } else {
                ToastUtils.showShort(dashLeftBeanResponseData.getMsg() == null ? "请求出错" : dashLeftBeanResponseData.getMsg());
            }
        });
    }

    /**
     * Reloads the category list without resetting the selection or chaining a dish request.
     */
    private void reloadDashLeft() {
        viewModel.getDashLeft(getAuthorization(), id).observe(getViewLifecycleOwner(), dashLeftBeanResponseData -> {
            if (dashLeftBeanResponseData.getCode() >= 200 && dashLeftBeanResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dashLeftBeanResponseData.getData()) && dashLeftBeanResponseData.getData().size() > 0) {
                    leftAdapter.setList(dashLeftBeanResponseData.getData());
                }
            } else {
                ToastUtils.showShort(dashLeftBeanResponseData.getMsg() == null ? "请求出错" : dashLeftBeanResponseData.getMsg());
            }
        });
    }

    private void getDashRight() {
        viewModel.getDashRight(getAuthorization(), id).observe(getViewLifecycleOwner(), dashOldRightBeanResponseData -> {
            if (dashOldRightBeanResponseData.getCode() >= 200 && dashOldRightBeanResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dashOldRightBeanResponseData.getData()) && dashOldRightBeanResponseData.getData().size() > 0) {
                    rightAdapter.setList(dashOldRightBeanResponseData.getData());
                    //获取吸顶View内容
                    binding.tvStickyHeaderView.setText(leftAdapter.getData().get(0).getName());
                }
            } else {
                ToastUtils.showShort(dashOldRightBeanResponseData.getMsg() == null ? "请求出错" : dashOldRightBeanResponseData.getMsg());
            }
        });
    }

    /**
     * Reloads the dishes but leaves the sticky header text unchanged.
     */
    private void reloadDashRight() {
        viewModel.getDashRight(getAuthorization(), id).observe(getViewLifecycleOwner(), dashOldRightBeanResponseData -> {
            if (dashOldRightBeanResponseData.getCode() >= 200 && dashOldRightBeanResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(dashOldRightBeanResponseData.getData()) && dashOldRightBeanResponseData.getData().size() > 0) {
                    rightAdapter.setList(dashOldRightBeanResponseData.getData());
                }
            } else {
                ToastUtils.showShort(dashOldRightBeanResponseData.getMsg() == null ? "请求出错" : dashOldRightBeanResponseData.getMsg());
            }
        });
    }

    /**
     * The only request here sent without the authorization header.
     */
    private void getStoresInfo() {
        viewModel.getStoresInfo(id).observe(getViewLifecycleOwner(), storeInfoBeanResponseData -> {
            if (storeInfoBeanResponseData.getCode() >= 200 && storeInfoBeanResponseData.getCode() < 300) {
                if (CommentUtils.isNotEmpty(storeInfoBeanResponseData.getData())) {
                    initData(storeInfoBeanResponseData.getData());
                }
            } else {
                ToastUtils.showShort(storeInfoBeanResponseData.getMsg() == null ? "请求出错" : storeInfoBeanResponseData.getMsg());
            }
        });
    }

    /**
     * All-zero corner radii leave the corners square. Both caches are off, so the image is fetched
     * again on each load, and the current drawable stays as the placeholder until the new one
     * arrives.
     */
    private void initData(StoreInfoBean storeInfoBean) {
        if (CommentUtils.isNotEmpty(storeInfoBean.getStoreImg())) {
            RequestOptions options = RequestOptions.centerCropTransform()
                    .transform(new GranularRoundedCorners(0, 0, 0, 0))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                    .skipMemoryCache(true)//跳过内存缓存
                    .dontAnimate()
                    .placeholder(binding.imageView.getDrawable());//加载成功之前占位图
            // The full image address is Constants.cosUrl followed by the stored image path.
            Glide.with(this).load(Constants.cosUrl + storeInfoBean.getStoreImg()).apply(options).into(binding.imageView);
        }
    }
}
