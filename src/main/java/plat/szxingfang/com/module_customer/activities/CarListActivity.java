/*
 * Shows the shopping cart as one flat list in which each store header row (item type 1) is
 * followed by its SKU rows, with a grid of recommended goods beneath it. The view model's stores,
 * goods, shoppingCode and payInfo LiveData drive the screen, and cart change events trigger a
 * refetch. Checkbox state lives in the adapter's SparseBooleanArray, keyed by adapter position.
 * Every selection change ends in updateTotalPrice, which recomputes the total and rebuilds the
 * selected SKU and SPU id lists. Those lists are what the delete, collect and settle buttons act
 * on. Single-item deletes record their positions so that showSuccess can patch the list in place
 * instead of reloading it.
 */
package plat.szxingfang.com.module_customer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.Subscribe;

import event.AddCartEvent;
import event.BaseView;
import event.EventBusHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.OrderSkuBean;
import plat.szxingfang.com.common_lib.beans.ShoppingCodeBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.CarMultiAdapter;
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentCarListBinding;
import plat.szxingfang.com.module_customer.viewmodels.CartListViewModel;
import plat.szxingfang.com.module_customer.views.QRCodeGoodsDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 购物车列表界面
 */
public class CarListActivity extends BaseVmActivity<CartListViewModel> implements BaseView {
    public int pageNum;
    /**
     * When true, an empty stores result leaves the current list and empty view untouched in
     * showCartData.
     */
    public boolean isLoadMore;
    /**
     * Mirrors the select-all icon: check2 when true, check1 when false.
     */
    public boolean isAllChecked;
    /**
     * Rebuilt from scratch by each updateTotalPrice call and read by the delete and settle
     * buttons. It holds one entry per checked SKU row with status 0, so it never includes store
     * headers.
     */
    public List<Integer> selectedSkuIds;
    /**
     * Filled in step with selectedSkuIds, one SPU id per selected SKU row, so a SPU repeats if
     * several of its SKUs are selected.
     */
    public List<String> selectedSpuIds;
    public GoodsListAdapter goodsAdapter;
    public CarMultiAdapter carAdapter;
    public int totalCount;
    public FragmentCarListBinding binding;
    /**
     * Set just before a single-item remove request, so that the next showSuccess patches the list
     * locally instead of refetching it.
     */
    public boolean isDeleting;
    /**
     * Adapter position of the header above the row being deleted; -1 when no delete is pending.
     */
    public int deletePosition;
    /**
     * Adapter position of the SKU row being deleted; -1 when no delete is pending.
     */
    public int deleteChildPosition;
    /**
     * Tracks whether the bottom bar shows delete/collect instead of the total and settle button.
     */
    public boolean isManageMode;

    /**
     * Opens the detail screen for a recommended item and ignores rows with no bean or an empty id.
     */
    private void onGoodsItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
        if (goodsBean == null) {
            return;
        }
        String id = goodsBean.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        GoodsDetailActivity.start(this, id);
    }

    /**
     * Handles taps on child views of cart rows: single delete or collect, the store header
     * checkbox, and an item checkbox. Each path writes the adapter's position-keyed check array
     * directly and then refreshes the affected rows.
     */
    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        SparseBooleanArray array = carAdapter.getMArrayCheck();
        if (array == null) {
            return;
        }
        OrderSkuBean orderSkuBean = carAdapter.getItem(position);
        if (orderSkuBean == null) {
            return;
        }
        // Both the delete and the move-to-collect buttons go through the same confirm dialog; type
        // 1 means collect and 0 means delete.
        if (view.getId() == R.id.delete || view.getId() == R.id.tvGotoCollect) {
            // 向前查找该 child 所属的头部 item
            int headPosition = position - 1;
            // Walks upward to the nearest header row (view type 1). If none is found, headPosition
            // ends at -1.
            while (headPosition >= 0) {
                int type = carAdapter.getItemViewType(headPosition);
                if (type == 1) {
                    break;
                }
                headPosition--;
            }
            showDeleteDialog(view.getId() == R.id.tvGotoCollect ? 1 : 0, position, headPosition,
                    orderSkuBean.getSkuId(), orderSkuBean.getSpuId());
        } else if (view.getId() == R.id.ivCheckAll) {
            // Header checkbox: flips the header's own flag and then copies the new value onto its
            // children.
            boolean oldValue = array.get(position);
            boolean newValue = !oldValue;
            array.put(position, newValue);
            int firstChildIndex = position + 1;
            if (firstChildIndex < adapter.getItemCount()) {
                // Marks the header's itemCount rows that follow it. For example, a header at 3
                // with itemCount 2 sets positions 4 and 5 and then refreshes 3 rows starting at 3.
                for (int i = firstChildIndex; i < orderSkuBean.getItemCount() + firstChildIndex; i++) {
                    array.put(i, newValue);
                }

                carAdapter.notifyItemRangeChanged(position, orderSkuBean.getItemCount() + 1);
            }
            // Runs on both branches, so the select-all icon and the total stay in sync even when
            // nothing was redrawn.
            updateSelectAllState(array, newValue);
        } else if (view.getId() == R.id.ivCheckItem) {
            // Item checkbox: flips this row, then fixes its header's flag so the header is checked
            // only while all of its children are checked.
            boolean oldValue = array.get(position);
            boolean newValue = !oldValue;
            array.put(position, newValue);
            // 根据自己的position来找到其父头部item的position
            int headPosition = position - 1;
            while (headPosition >= 0) {
                int type = carAdapter.getItemViewType(headPosition);
                if (type == 1) {
                    Log.i("cart", "headPosition = " + headPosition +
                            ", isCheck = " + newValue);
                    int childCount;
                    boolean isAllItemChecked = true;
                    // Unchecking any child must uncheck its header. The header row is redrawn only
                    // when its flag actually changes.
                    if (oldValue) {// 取消该子item选中
                        // 将对应父view的选择框也设置为未选中
                        if (array.get(headPosition)) {
                            array.put(headPosition, false);
                            carAdapter.notifyItemChanged(headPosition);
                        }
                    } else {// 选中当前子item
                        // Checking a child re-scans every sibling. For example, with header at 0
                        // and itemCount 3, positions 1 to 3 are tested, and the header is checked
                        // only if none of them is false.
                        OrderSkuBean bean = carAdapter.getItem(headPosition);
                        if (bean != null) {
                            childCount = headPosition + 1 + bean.getItemCount();
                            for (int i = headPosition + 1; i < childCount; i++) {
                                if (!array.get(i)) {
                                    isAllItemChecked = false;
                                    break;
                                }
                            }
                            if (isAllItemChecked) {
                                array.put(headPosition, true);
                                carAdapter.notifyItemChanged(headPosition);
                            }
                        }
                    }
                    break;
                }
                headPosition--;
            }
            // Redraws the tapped row last, after any header update.
            carAdapter.notifyItemChanged(position);

            updateSelectAllState(array, newValue);
            Log.i("cart", "array = " + array.toString());
        }
    }

    /**
     * Pull-to-refresh reloads every store from the start. The reply arrives through the stores
     * LiveData in showCartData, which also ends the refresh animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        viewModel.fetchStores();
        isLoadMore = false;
    }

    /**
     * Opens MainUserActivity with index 0; this is wired to the empty view rebuilt in
     * showCartData.
     */
    private void onEmptyGotoClick(View v) {
        Intent intent = new Intent(mContext, MainUserActivity.class);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
    }

    private void gotoMainUser(View v) {
        Intent intent = new Intent(mContext, MainUserActivity.class);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
    }

    /**
     * Select-all toggles the flag, hands the new state to the adapter and redraws every row before
     * recomputing the total from the adapter's check array.
     */
    private void onSelectAllClick(View v) {
        isAllChecked = !isAllChecked;
        carAdapter.setChangeAllItem(isAllChecked);
        carAdapter.notifyDataSetChanged();

        int icResId = isAllChecked ? plat.szxingfang.com.common_lib.R.drawable.check2
                : plat.szxingfang.com.common_lib.R.drawable.check1;
        binding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(icResId, 0, 0, 0);
        updateTotalPrice(carAdapter.getMArrayCheck());
    }

    /**
     * 切换管理模式
     */
    private void toggleManageMode(View v) {
        // Manage mode can be toggled only while the bottom bar is visible, which showCartData and
        // showSuccess limit to a non-empty cart.
        if (binding.clBottom.getVisibility() == View.VISIBLE) {
            isManageMode = !isManageMode;
            binding.titleBar.getRightTextView().setText(isManageMode ?
                    "退出管理" : "管理");
            if (isManageMode) {
                binding.titleBar.getRightTextView()
                        .setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_gray_small_radius);
                binding.btnGotoPay.setVisibility(View.GONE); // 隐藏结算按钮,显示删除/收藏按钮
                binding.tvTotalMoney.setVisibility(View.GONE);
                binding.tvDelete.setVisibility(View.VISIBLE);
                binding.tvCollect.setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.getRightTextView().setBackground(null);
                binding.btnGotoPay.setVisibility(View.VISIBLE); // 显示结算按钮,隐藏删除/收藏按钮
                binding.tvTotalMoney.setVisibility(View.VISIBLE);
                binding.tvDelete.setVisibility(View.GONE);
                binding.tvCollect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs at least one selected SKU from the last updateTotalPrice pass; otherwise it only shows
     * a toast.
     */
    private void onDeleteSelectedClick(View view) {
        if (selectedSkuIds == null || selectedSkuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }
        showBatchDialog(false);
    }

    /**
     * Collect passes true to showBatchDialog, which then both removes the SKUs and sends the SPU
     * ids to deleteCartItems.
     */
    private void onCollectSelectedClick(View view) {
        if (selectedSpuIds == null || selectedSpuIds.size() == 0
                || selectedSkuIds == null || selectedSkuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }
        showBatchDialog(true);
    }

    /**
     * Groups the checked, status-0 SKU rows into one StoreBean per store. Depending on the device
     * checks, it then either requests a shopping code or opens OrderCreateActivity with the list.
     */
    private void onSettleClick(View view) {
        if (selectedSkuIds == null || selectedSkuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }
        SparseBooleanArray array = carAdapter.getMArrayCheck();
        if (array == null || array.size() == 0) {
            return;
        }
        // store points at the StoreBean currently being filled, and skuBeans at its SKU list. Both
        // are reset whenever a new header key is reached.
        ArrayList<StoreBean> orderBeans = new ArrayList<>();
        List<OrderSkuBean> skuBeans = null;
        StoreBean store = null;
        // 生成订单并跳转至确认订单界面
        for (int i = 0; i < array.size(); i++) {
            // SparseBooleanArray keys come back in ascending order, so entries are visited in
            // adapter order, with each header before its children.
            int pos = array.keyAt(i);

            int type = carAdapter.getItemViewType(pos);
            // On reaching any header, the previous store is dropped from orderBeans if none of its
            // SKUs qualified. It is then forgotten so that the following children bind to their
            // own header.
            if (type == 1) {
                if (store != null) {
                    if (store.getSkus() == null || store.getSkus().size() == 0) {
                        orderBeans.remove(store);
                    }
                }
                store = null;
            }
            // Skips unchecked rows and keys beyond the current adapter size.
            if (!array.valueAt(i) || pos >= carAdapter.getItemCount()) {
                continue;
            }
            OrderSkuBean orderSkuBean = carAdapter.getItem(pos);
            // Only rows with status 0 count; the same filter is used in updateTotalPrice, so the
            // order matches the displayed total.
            if (orderSkuBean == null || orderSkuBean.getStatus() != 0) {
                continue;
            }

            // A checked header starts a new StoreBean directly. The store id is taken from the
            // header's spuId, because showCartData stored the store id there.
            if (carAdapter.getItemViewType(pos) == 1) {
                skuBeans = new ArrayList<>();
                store = new StoreBean();
                store.setId(orderSkuBean.getSpuId());
                store.setStoreName(orderSkuBean.getProductName());
                store.setAddress(orderSkuBean.getAddress());
                store.setContactNumber(orderSkuBean.getContactNumber());
                store.setImage(orderSkuBean.getImage());
                orderBeans.add(store);
            } else {
                // A checked child whose header is unchecked (some siblings are not selected) finds
                // its header by walking upward and builds the StoreBean from that header.
                if (store == null) {
                    while (pos - 1 >= 0) {
                        pos--;
                        int t = carAdapter.getItemViewType(pos);
                        if (t != 1) {
                            continue;
                        }
                        OrderSkuBean bean = carAdapter.getItem(pos);
                        skuBeans = new ArrayList<>();
                        store = new StoreBean();
                        store.setId(bean.getSpuId());
                        store.setStoreName(bean.getProductName());
                        store.setAddress(bean.getAddress());
                        store.setContactNumber(bean.getContactNumber());
                        store.setImage(bean.getImage());
                        orderBeans.add(store);
                        break;
                    }
                }
                // Reassigning the same list each time keeps store.getSkus() pointing at the
                // growing list.
                if (skuBeans != null)
                    skuBeans.add(orderSkuBean);
                if (store != null) {
                    store.setSkus(skuBeans);
                }
            }
        }
        // Applies the empty-store cleanup once more for the last store, which no later header
        // triggers.
        if (store != null && (store.getSkus() == null || store.getSkus().size() == 0)) {
            orderBeans.remove(store);
        }

        // On the devices matched by these checks, the order is sent as SKU id and quantity pairs
        // to createShoppingCode. The resulting code comes back through showQrCodeDialog.
        if (DeviceUtils.isRockchipDevice() || DeviceUtils.isFpdDevice()) {
            if (skuBeans == null || skuBeans.size() == 0) {
                return;
            }
            OrderJsonBean orderBean = new OrderJsonBean();
            List<OrderJsonBean.SkuItem> skus = new ArrayList<>();
            for (StoreBean st : orderBeans) {
                List<OrderSkuBean> beans = st.getSkus();
                if (beans == null || beans.size() == 0) {
                    continue;
                }
                for (OrderSkuBean bean : beans) {
                    if (bean == null) {
                        return;
                    }
                    OrderJsonBean.SkuItem skuItem = new OrderJsonBean.SkuItem();
                    // A null bean inside any store's list aborts the whole settlement without
                    // sending anything.
                    skuItem.setSkuId(bean.getSkuId().toString());
                    skuItem.setQuantity(bean.getQuantity());
                    skus.add(skuItem);
                }
            }
            orderBean.setSkus(skus);
            viewModel.createShoppingCode(orderBean);
        } else {
            // On other devices, the grouped stores are handed to OrderCreateActivity as a
            // parcelable list under "list", with "is_boolean" set to true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_boolean", true);
            bundle.putParcelableArrayList("list", orderBeans);
            Intent intent = new Intent(mContext, OrderCreateActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Flattens the stores into header-plus-children rows, resets the check array and the
     * select-all state, and updates the item count in the title. The recommended goods are
     * requested again on every call.
     */
    private void showCartData(List<StoreBean> beans) {
        viewModel.fetchRecommendedGoods();
        totalCount = 0;
        // An empty result clears the checks, hides the bottom bar, shows a freshly inflated empty
        // view with its own button listener, and resets manage mode. This happens unless a
        // load-more is in progress.
        if (beans == null || beans.size() == 0) {
            binding.refreshLayout.finishRefresh();
            if (!isLoadMore) {
                if (carAdapter.getMArrayCheck() != null) {
                    carAdapter.getMArrayCheck().clear();
                }
                binding.clBottom.setVisibility(View.GONE);
                carAdapter.setNewInstance(new ArrayList<>());
                View view = LayoutInflater.from(this).inflate(plat.szxingfang.com.common_lib.R.layout.cart_empty_view,
                        (ViewGroup) binding.recyclerView.getParent(), false);
                carAdapter.setEmptyView(view);
                View btnGoto = view.findViewById(plat.szxingfang.com.common_lib.R.id.btnGoto);
                btnGoto.setOnClickListener(this::onEmptyGotoClick);

                String str = String.format(getString(R.string.cart_count_format), totalCount);
                binding.titleBar.getMiddleTextView().setText(str);

                // 结束并重置管理模式状态
                isManageMode = false;
                binding.titleBar.getRightTextView().setText("管理");
            }
            return;
        }
        binding.clBottom.setVisibility(View.VISIBLE);
        // For example, stores A with 2 SKUs and B with 1 SKU become [A, a1, a2, B, b1]: headers
        // carry itemCount 2 and 1, totalCount becomes 3, and the check array is sized to 5.
        List<OrderSkuBean> list = new ArrayList<>();
        for (StoreBean storeBean : beans) {
            OrderSkuBean bean = new OrderSkuBean();
            bean.setItemType(1);
            bean.setProductName(storeBean.getStoreName());
            bean.setAddress(storeBean.getAddress());
            bean.setContactNumber(storeBean.getContactNumber());
            bean.setImage(storeBean.getImage());
            bean.setSpuId(storeBean.getId());
            List<OrderSkuBean> skus = storeBean.getSkus();
            // A store without SKUs contributes no header row and is not counted.
            if (skus == null || skus.size() == 0) {
                continue;
            }
            totalCount += skus.size();
            bean.setItemCount(skus.size());
            list.add(bean);
            list.addAll(skus);
        }
        // Every store may have been skipped, leaving no rows; that case takes the same empty-bar
        // handling without an empty view rebuild.
        if (list.size() > 0) {
            carAdapter.initArrayCheck(list.size());
            carAdapter.setNewInstance(list);
        } else {
            if (carAdapter.getMArrayCheck() != null) {
                carAdapter.getMArrayCheck().clear();
            }
            binding.clBottom.setVisibility(View.GONE);
            carAdapter.setNewInstance(new ArrayList<>());
        }
        // A fresh list always starts with nothing selected, so the total is recomputed from the
        // newly initialised array.
        isAllChecked = false;
        binding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check1,
                0, 0, 0);
        updateTotalPrice(carAdapter.getMArrayCheck());
        binding.refreshLayout.finishRefresh();
        String str = String.format(getString(R.string.cart_count_format), totalCount);
        binding.titleBar.getMiddleTextView().setText(str);
    }

    /**
     * With no recommendations, only the label is hidden; the grid keeps whatever it showed before.
     */
    private void showGoodsList(List<GoodsBean> beans) {
        // 显示/隐藏推荐文字
        if (beans == null || beans.size() <= 0) {
            binding.tvRecommend.setVisibility(View.GONE);
        } else {
            binding.tvRecommend.setVisibility(View.VISIBLE);
            goodsAdapter.setNewInstance(beans);
        }
    }

    /**
     * Builds the payment page address from the scene name chosen by the device check, the shop_id
     * preference and the returned code, then shows it in QRCodeGoodsDialog.
     */
    private void showQrCodeDialog(ShoppingCodeBean bean) {
        if (bean == null) {
            return;
        }

        String shopId = SpUtils.getInstance().getString("shop_id");
        String deviceType = DeviceUtils.isRockchipDevice() ?
                "orderScene=DISPLAY_SCREEN" : "orderScene=COSMETIC_MIRROR";
        String url = "https://h5.shop.example/wxcloudpicprod/#/payment?" +
                deviceType + "&shopId=" + shopId + "&code=" + bean.getCode();
        Log.i("cart", "url = " + url);
        QRCodeGoodsDialog dialog = new QRCodeGoodsDialog();
        dialog.setCodeUrl(url);
        dialog.show(getSupportFragmentManager(), "qrCodeGoodsDialog");
    }

    /**
     * Called after a single checkbox change with that change's new value. Turning anything off
     * clears select-all, and turning something on re-checks every stored flag to decide whether
     * select-all applies. The total is recomputed in both cases.
     */
    public final void updateSelectAllState(SparseBooleanArray array, boolean newValue) {
        if (isAllChecked) {
            if (!newValue) {
                isAllChecked = false;
                binding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check1,
                        0, 0, 0);
            }
        } else if (newValue) {
            // Headers are included in this scan, so select-all lights up only when every entry,
            // header rows included, is true.
            boolean flag = true;
            for (int i = 0; i < array.size(); i++) {
                if (!array.valueAt(i)) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                isAllChecked = true;
                binding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check2,
                        0, 0, 0);
            }
        }
        updateTotalPrice(array);
    }

    /**
     * Sets up the cart list, the two-column recommendation grid, the row and child click handlers,
     * pull-to-refresh and the initial empty view. It relies on binding already being set by
     * getLayoutView.
     */
    public final void initAdapters() {
        carAdapter = new CarMultiAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerView.setAdapter(carAdapter);

        // Two columns with 16dp gaps between grid items.
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvRecommend.addItemDecoration(new GridItemDecoration(2,
                DeviceUtils.dpToPx(16.0F), false));
        goodsAdapter = new GoodsListAdapter(new ArrayList<>());
        binding.rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick); // item点击事件

        // Only these child view ids reach onChildItemClick.
        carAdapter.addChildClickViewIds(R.id.ivCheckAll, R.id.ivCheckItem, R.id.delete,
                R.id.tvGotoCollect);
        carAdapter.setOnItemChildClickListener(this::onChildItemClick); // item 选中/删除/移入收藏

        // 初始化下拉刷新控件
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh); // 下拉刷新

        // 购物车空视图
        View view = LayoutInflater.from(this).inflate(plat.szxingfang.com.common_lib.R.layout.cart_empty_view,
                (ViewGroup) binding.recyclerView.getParent(), false);
        // The bottom bar stays hidden until showCartData receives at least one store with SKUs.
        carAdapter.setEmptyView(view);
        View btnGoto = view.findViewById(plat.szxingfang.com.common_lib.R.id.btnGoto);
        btnGoto.setOnClickListener(this::gotoMainUser);
        binding.clBottom.setVisibility(View.GONE);
    }

    /**
     * 更新所有选择的item对应的总价
     */
    public final void updateTotalPrice(SparseBooleanArray array) {
        // Recomputes the total price of the checked, status-0 SKU rows and rebuilds both selected
        // id lists from the same pass, so the lists and the displayed total always agree.
        if (selectedSkuIds == null) {
            selectedSkuIds = new ArrayList<>();
        }
        selectedSkuIds.clear();
        if (selectedSpuIds == null) {
            selectedSpuIds = new ArrayList<>();
        }
        selectedSpuIds.clear();
        if (array == null || array.size() == 0) {
            binding.tvTotalMoney.setText("合计￥0");
            return;
        }
        // totalPrice stays null until the first numeric price is found, which lets an
        // all-non-numeric selection fall through to the zero text.
        BigDecimal totalPrice = null;
        boolean hasSelected = false;
        for (int i = 0; i < array.size(); i++) {
            boolean flag = array.valueAt(i);
            if (flag) {
                hasSelected = true;
                int pos = array.keyAt(i);
                // Header rows only mark a store as selected and carry no price.
                int type = carAdapter.getItemViewType(pos);
                if (type == 1) {
                    continue;
                }
                OrderSkuBean goodsBean = carAdapter.getItem(pos);
                if (goodsBean == null || goodsBean.getStatus() != 0) {
                    continue;
                }
                String price = goodsBean.getActualPrice();
                // Each row adds price × quantity. For example, 12.50 × 2 plus 8 × 1 gives 33.00. A
                // non-numeric price is left out of the sum, but its ids are still added to the
                // selected lists.
                if (!TextUtils.isEmpty(price) && TextUtil.isNumeric(price)) {
                    if (totalPrice != null) {
                        totalPrice = new BigDecimal(price)
                                    .multiply(new BigDecimal(goodsBean.getQuantity()))
                                    .add(totalPrice);
                    } else {
                        totalPrice = new BigDecimal(price)
                                .multiply(new BigDecimal(goodsBean.getQuantity()));
                    }
                }
                selectedSkuIds.add(goodsBean.getSkuId());
                selectedSpuIds.add(goodsBean.getSpuId());
            }
        }
        // Shows a zero total when nothing counted, including when only headers or only non-priced
        // rows were checked.
        if (!hasSelected || totalPrice == null || selectedSkuIds.size() == 0) {
            binding.tvTotalMoney.setText("合计￥0");
        } else {
            int count = selectedSkuIds.size();
            String price = totalPrice.toString();
            price = TextUtil.formatPriceText(price);
            // The first countLength + 2 characters of the formatted text are styled gray and the
            // next four black, both at size 12. For example, a count of 3 gives gray 0 to 3 and
            // black 3 to 7.
            int countLength = String.valueOf(count).length();
            int grayEnd = countLength + 2;
            int blackEnd = grayEnd + 4;
            String text = String.format(getString(R.string.cart_money_format), count, price);
            CharSequence builder = SpanUtil.buildDualStyledText(text, 0, grayEnd, 12,
                    ContextCompat.getColor(mContext, plat.szxingfang.com.common_lib.R.color.gray_a6), grayEnd, blackEnd, 12,
                    ContextCompat.getColor(mContext, plat.szxingfang.com.common_lib.R.color.black_222));
            binding.tvTotalMoney.setText(builder);
        }
    }

    /**
     * Connects each LiveData to its handler; the stores result is the one that rebuilds the cart.
     */
    public final void observeViewModel() {
        viewModel.goods.observe(this, this::showGoodsList);
        viewModel.shoppingCode.observe(this, this::showQrCodeDialog);
        viewModel.stores.observe(this, this::showCartData);
        viewModel.payInfo.observe(this, this::payWithWechat);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindListeners() {
        binding.ivAllCheck.setOnClickListener(this::onSelectAllClick); // 全选
        binding.titleBar.getRightTextView().setOnClickListener(this::toggleManageMode); // 管理
        binding.tvDelete.setOnClickListener(this::onDeleteSelectedClick); // 删除
        binding.tvCollect.setOnClickListener(this::onCollectSelectedClick); // 收藏
        binding.btnGotoPay.setOnClickListener(this::onSettleClick); // 结算

        // Registers for AddCartEvent; the matching unregister is in onDestroy.
        EventBusHelper.register(this); // 注册订阅
    }

    /**
     * Asks for confirmation on a single row. On confirm, it records the row and header positions
     * for showSuccess, removes the SKU and, for collect (type 1), also sends the SPU id to
     * deleteCartItems.
     */
    public final void showDeleteDialog(int type, int position, int headPosition,
                                  Integer skuId, String spuId) {
        String str = type == 1 ? "确定要移入收藏该商品吗？" : "确定要删除该商品吗？";
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1).isCancelable(true)
                .setTitle("提示").setContent(str)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F)).isOutside(true).build();
        dialog.show(((AppCompatActivity) mContext)
                .getSupportFragmentManager(), "showDeleteDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // These positions must be recorded before the request, because showSuccess reads
                // them when the reply arrives.
                deletePosition = headPosition;
                deleteChildPosition = position;
                isDeleting = true;
                List<Integer> stringList = new ArrayList<>();
                stringList.add(skuId);
                viewModel.removeCartItems(stringList);
                if (type == 1) {
                    List<String> stringList2 = new ArrayList<>();
                    stringList2.add(spuId);
                    viewModel.deleteCartItems(stringList2);
                }
            }

            @Override
            public void doCancel() {

            }
        });
    }

    /**
     * Confirms an action on every selected SKU. The batch path does not set isDeleting, so its
     * success reply takes the full reload branch in showSuccess.
     */
    public final void showBatchDialog(boolean isDelete) {
        // isDelete is true when called from the collect button, so the first message is the
        // collect prompt with the SPU count.
        String str = isDelete ? "确定要将这" + selectedSpuIds.size() + "种商品移入我的收藏吗？" :
                "确定要删除这" + selectedSkuIds.size() + "种商品吗？";
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1).isCancelable(true)
                .setTitle("提示").setContent(str)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F)).isOutside(true).build();
        dialog.show(((AppCompatActivity) mContext)
                .getSupportFragmentManager(), "showDeleteListDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // The current id lists are passed as they stand; any selection change before the
                // reply rebuilds these same list objects.
                viewModel.removeCartItems(selectedSkuIds);
                if (isDelete) {
                    viewModel.deleteCartItems(selectedSpuIds);
                }
            }

            @Override
            public void doCancel() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Returns 0; the view for this screen is built from the binding in getLayoutView.
        return 0;
    }

    @Override
    public View getLayoutView() {
        // Keeps the binding in a field so that every other method can reach the views.
        binding = FragmentCarListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Starts loading the cart, then attaches observers and listeners; the stores result is
        // delivered through the observer added here.
        viewModel.fetchStores();
        observeViewModel();
        bindListeners();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        // Both delete positions start at -1 so that no delete is pending before the first confirm.
        pageNum = 1;
        deletePosition = -1;
        deleteChildPosition = -1;
        isLoadMore = false;
        initAdapters();
    }

    /**
     * Delivered on the main thread so the refetch and UI work run there. Events arriving while the
     * activity is finishing are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangeEvent(AddCartEvent event) {
        if (event == null || mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        pageNum = 1;
        viewModel.fetchStores();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    public void showError(Object o) {
        // Expects a String message; a null or empty one shows nothing.
        String text = (String) o;
        if (!TextUtils.isEmpty(text)) {
            ToastUtil2.showLongToast(text);
        }
    }

    /**
     * Handles success replies from the view model. A pending single delete patches the list and
     * check array in place; any other success resets the selection and reloads the whole cart.
     */
    @Override
    public void showSuccess(Object o) {
        if (isDeleting) {
            isDeleting = false;
            // 01-删除成功，更新列表数据
            OrderSkuBean bean = carAdapter.getItem(deletePosition);
            // If no header is found at deletePosition, the delete flag is already cleared and the
            // list is left as it is.
            if (bean == null) {
                return;
            }
            boolean isRemoveHeader;
            int childCount = bean.getItemCount();
            // When the store had only this SKU, the header is removed first. The child has then
            // shifted up one, so it is removed at deleteChildPosition - 1; for example, header 3
            // and child 4 both go from position 3.
            if (childCount <= 1) {
                carAdapter.removeAt(deletePosition);// 删除 header
                carAdapter.removeAt(deleteChildPosition - 1);// 删除 child
                isRemoveHeader = true;
            } else {// 删除 child and update headItem child count
                // Otherwise the header's itemCount is decremented and redrawn, and only the child
                // row is removed.
                bean.setItemCount(childCount - 1);
                carAdapter.notifyItemChanged(deletePosition, bean);
                carAdapter.removeAt(deleteChildPosition);
                isRemoveHeader = false;
            }

            // The check array is keyed by position, so after removal its surviving entries are
            // renumbered 0, 1, 2 and so on in key order. This matches the adapter again when every
            // row had an entry; for example, with keys 0 to 5 and key 4 removed, the value from
            // key 5 moves to key 4.
            SparseBooleanArray array = carAdapter.getMArrayCheck();
            if (array != null) {
                if (isRemoveHeader) {// 删除 header对应的选中项
                    array.delete(deletePosition);
                }
                array.delete(deleteChildPosition);// 删除 child对应的选中项
                // 重新构建数据选中项的数据集合
                SparseBooleanArray array1 = array.clone();
                // The clone keeps the old entries while the array is cleared and refilled under
                // the new keys.
                array.clear();
                for (int i = 0; i < array1.size(); i++) {
                    array.put(i, array1.valueAt(i));
                }
                updateTotalPrice(array);
            }

            deletePosition = -1;
            deleteChildPosition = -1;

            // Each single delete removes exactly one SKU, so the title count drops by one.
            totalCount -= 1;
            String str = String.format(getString(R.string.cart_count_format), totalCount);
            binding.titleBar.getMiddleTextView().setText(str);
            int adapterItemCount = carAdapter.getItemCount();
            // The bar and manage mode stay only while more than one row remains, since any store
            // needs a header plus at least one SKU row.
            binding.clBottom.setVisibility(adapterItemCount > 1
                    ? View.VISIBLE : View.GONE);

            // 结束并重置管理模式状态
            if (adapterItemCount <= 1) {
                isManageMode = false;
                binding.titleBar.getRightTextView().setText("管理");
            }
        } else {
            // 02-重新加载购物车数据
            pageNum = 1;
            // The select-all flag, icon and total text are reset ahead of the refetch;
            // showCartData repeats this once the new stores arrive.
            isLoadMore = false;

            isAllChecked = false;
            binding.tvTotalMoney.setText("合计￥0");
            binding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check1,
                    0, 0, 0);

            viewModel.fetchStores();
        }
    }

    /**
     * Passes the bean from the payInfo LiveData to WeChatHelper to start a pay request; mContext
     * must be an Activity.
     */
    private void payWithWechat(WechatPayBean bean) {
        Activity activity = (Activity) mContext;
        WeChatHelper weChatHelper = new WeChatHelper(activity);
        weChatHelper.sendPayRequest(bean);
    }

}
