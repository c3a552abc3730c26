/*
 * Searches one store's dishes by keyword and lets the user change cart quantities straight from
 * the results. Each edit of the search box runs getNet, whose reply fills the list. The plus and
 * minus buttons call addCar, and a return from the detail screen calls reloadSearch; both rerun
 * the same query so the shown quantities match the server. Both search paths share the store id,
 * the page field and the adapter, and drop a reply whose key no longer matches the box. Either way
 * out of the screen returns RESULT_OK with a "details" extra.
 */
package com.cymero.app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.cymero.app.LoginActivity;
import com.cymero.app.R;
import com.cymero.app.adapter.RightAdapter2;
import com.cymero.app.api.StoreViewModel;
import com.cymero.app.base.BaseActivity;
import com.cymero.app.bean.RightBean;
import com.cymero.app.car.DishDetailsActivity;
import com.cymero.app.car.SpecsSelectActivity2;
import com.cymero.app.databinding.ActivityDishSearchBinding;
import com.cymero.app.event.MessageEvent;
import com.cymero.app.net.Constants;
import com.cymero.app.utils.CommentUtils;
import com.cymero.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 菜品搜索
 */
public class DishSearchActivity extends BaseActivity {
    private ActivityDishSearchBinding binding;
    /**
     * Store id taken from the launching intent's "id" extra, sent with both search requests and as
     * storeId in addCar; if the extra is missing, addCar sends the text "null".
     */
    String id;
    private StoreViewModel viewModel;
    RightAdapter2 rightAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDishSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bar_F7F5F4)
                .fitsSystemWindows(true)
                .init();
        // Built directly by the factory rather than through the activity's ViewModelProvider
        // store, so every onCreate gets a fresh instance.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(StoreViewModel.class);
        id = getIntent().getStringExtra("id");
        initAdapter();
        initClick();
    }

    /**
     * Gives the same result as the back view, so the caller can refresh whichever way the user
     * leaves.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("details", "details");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Chooses how a search reply reaches the adapter: 1 replaces the list, any other value
     * appends; each non-empty edit of the search box sets it back to 1.
     */
    int page = 1;

    private void initAdapter() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        rightAdapter = new RightAdapter2();
        binding.recycleView.setAdapter(rightAdapter);
        // Tells the child views apart by id; minus, plus and the row itself need a login first and
        // open LoginActivity without one.
        rightAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.delBtn) {
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Quantity changes here only for dishes with exactly one spec; for any other
                    // count the tap does nothing.
                    if (rightAdapter.getData().get(i).getSpecs().size() == 1) {
                        // The first spec's dishLimit is treated as the current cart count and the
                        // new total is sent, not a step: a count of 1 sends 0, and a count of 0
                        // would give -1, clamped to 0.
                        int delNumber = ((rightAdapter.getData().get(i).getSpecs().get(0).getDishLimit()) - 1);
                        if (delNumber < 0) {
                            delNumber = 0;
                        }
                        addCar(rightAdapter.getData().get(i), delNumber);
                    }
                }
            } else if (view.getId() == R.id.addBtn) {
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (rightAdapter.getData().get(i).getSpecs().size() == 1) {
                        int stock = rightAdapter.getData().get(i).getSpecs().get(0).getStock();
                        boolean activated = rightAdapter.getData().get(i).getSpecs().get(0).isActivated();
                        // Checks stock before adding: with stock 3 and a current count of 3,
                        // addNumber is 4 > 3, so only the sold-out toast shows; a spec with zero
                        // stock or one not activated is refused the same way.
                        int addNumber = (rightAdapter.getData().get(i).getSpecs().get(0).getDishLimit()) + 1;
                        if (stock == 0 || !activated || addNumber > stock) {
                            ToastUtils.showShort("菜品已售完");
                        } else {
                            addCar(rightAdapter.getData().get(i), addNumber);
                        }
                    }
                }
            } else if (view.getId() == R.id.moreSpecs) {
                // Spec selection opens without a login check and not for a result, so no refresh
                // follows it.
                Intent intent = new Intent(this, SpecsSelectActivity2.class);
                intent.putExtra("id", "" + rightAdapter.getData().get(i).getDishId());
                startActivity(intent);
            } else if (view.getId() == R.id.itemView) {
                if (!isLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, DishDetailsActivity.class);
                    intent.putExtra("id", "" + rightAdapter.getData().get(i).getDishId());
                    intent.putExtra("storeId", "" + rightAdapter.getData().get(i).getStoreId());
                    // Launched for a result so that a returned "details" extra refreshes the cart
                    // and the list.
                    intentActivityResultLauncher.launch(intent);
                }
            }
        });
    }

    /**
     * Posts the absolute quantity num for the dish's first spec as JSON, then re-queries on
     * success. Callers only pass dishes with exactly one spec.
     */
    private void addCar(RightBean bean, int num) {
        Map<String, String> params = new HashMap<>();
        params.put("dishId", "" + bean.getDishId());
        params.put("dishLimit", num + "");
        // A flavor is sent only when the dish has exactly one; none or several send an empty
        // flavorId.
        if (CommentUtils.isNotEmpty(bean.getFlavors())) {
            if (bean.getFlavors().size() == 1) {
                params.put("flavorId", "" + bean.getFlavors().get(0).getId());
            } else {
                params.put("flavorId", "");
            }

        } else {
            params.put("flavorId", "");
        }
        params.put("specId", "" + bean.getSpecs().get(0).getId());
        params.put("storeId", "" + id);
        params.put("typeId", "" + bean.getTypeId());
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        viewModel.addCar(getAuthorization(), requestBody).observe(this, data -> {
            // Any code from 200 to 299 counts as success; the reply body is not read, and the list
            // is fetched again instead.
            if (data.getCode() >= 200 && data.getCode() < 300) {
                //获取当前门店商品列表
                reloadSearch();
            } else {
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

    //获取单个门店商品列表
    private void reloadSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("key", binding.searchText.getText() + "");
        // Each call adds a new observer on this activity; a reply for a keyword that is no longer
        // in the box is dropped.
        viewModel.getDashSearch(getAuthorization(), id, map).observe(this, data -> {
            if (!map.get("key").equals(binding.searchText.getText() + "")) {
                return;
            }
            if (data.getCode() >= 200 && data.getCode() < 300) {
                // Unlike getNet, an empty or null result leaves the current list in place and
                // keeps it visible.
                if (CommentUtils.isNotEmpty(data.getData())) {
                    if (page == 1) {
                        rightAdapter.setList(data.getData());
                    } else {
                        rightAdapter.addData(data.getData());
                    }
                    if (rightAdapter.getData().size() == 0) {
                        binding.recycleView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        binding.recycleView.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                    }
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
            } else {
                // On failure the list and empty view keep their current state; only a toast is
                // shown.
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }


    private void initClick() {
        binding.backView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("details", "details");
            // Same result as onBackPressed so both exits look alike to the caller.
            setResult(RESULT_OK, intent);
            finish();
        });
        // The watcher searches on every edit, so the search button and the keyboard action only
        // repeat a query for text already searched.
        binding.searchText.addTextChangedListener(watcher);

        binding.searchView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(binding.searchText.getText())) {
                getNet();
            }
        });

        binding.del.setOnClickListener(v -> {
            // Clearing the text fires the watcher, which hides both the list and the empty view.
            binding.searchText.setText("");
            binding.searchText.setHint("请输入关键字搜索");
        });

        // Returning true for the search action, even with an empty box, consumes the key so the
        // keyboard does not run its default handling.
        binding.searchText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 处理回车键的点击事件
                if (TextUtils.isEmpty(binding.searchText.getText().toString())) {
                    return true;
                } else {
                    getNet();
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * Registered while fields are initialized, before onCreate, because the Activity Result API
     * requires registration before the activity is started.
     */
    public ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        Intent data = result.getData();
        // A missing result intent, as after a back press without setResult, causes no refresh.
        if (CommentUtils.isNotEmpty(data)) {
            String details = data.getStringExtra("details");
            if (CommentUtils.isNotEmpty(details)) {
                //刷新购物车
                EventBus.getDefault().post(new MessageEvent(Constants.eventBusCar));
                reloadSearch();
            }
        }
    });

    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty box resets paging and hides both the list and the empty view, so a cleared
            // search shows nothing rather than an empty message.
            if (binding.searchText.getText().toString().isEmpty()) {
                page = 1;
                binding.del.setVisibility(View.INVISIBLE);
                binding.searchText.setHint("请输入关键字搜索");
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
            } else {
                binding.del.setVisibility(View.VISIBLE);
                page = 1;
                // Runs a query for each change, and replies can come back out of order; the key
                // check in getNet drops those for older text.
                getNet();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Searches with the box's current text. Unlike reloadSearch, an empty result is passed to the
     * adapter and shows the empty view, and a failed request hides both the list and the empty
     * view.
     */
    private void getNet() {
        Map<String, String> map = new HashMap<>();
        map.put("key", binding.searchText.getText() + "");
        viewModel.getDashSearch(getAuthorization(), id, map).observe(this, data -> {
            // Compares the key captured when the request was sent with the box now, so a late
            // reply for earlier text cannot overwrite newer results.
            if (!map.get("key").equals(binding.searchText.getText() + "")) {
                return;
            }
            if (data.getCode() >= 200 && data.getCode() < 300) {
                if (page == 1) {
                    rightAdapter.setList(data.getData());
                } else {
                    rightAdapter.addData(data.getData());
                }
                // The empty view is chosen from the adapter's total size after the update, not
                // from the size of this reply alone.
                if (rightAdapter.getData().size() == 0) {
                    binding.recycleView.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.recycleView.setVisibility(View.VISIBLE);
                    binding.emptyView.setVisibility(View.GONE);
                }
            } else {
                binding.recycleView.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
                ToastUtils.showShort(data.getMsg() == null ? "请求出错" : data.getMsg());
            }
        });
    }

}
