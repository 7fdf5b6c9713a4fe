/*
 * Shows the shopping cart as one flat list in which each store adds a header row (item type 1)
 * followed by its sku rows. The check flag for each row lives in the cart adapter's
 * SparseBooleanArray, keyed by row position. Store data arrives from CartListViewModel LiveData
 * and is flattened by showCartList. Every check change runs through updateTotalPrice, which
 * rebuilds the selected sku and spu id lists that the checkout, delete and favorite buttons read.
 * Single-row deletes record row positions and patch the list when cartUpdated fires; other updates
 * refetch the stores.
 */
package plat.szxingfang.com.module_customer.fragments;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import event.AddCartEvent;
import event.BaseView;
import event.EventBusHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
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
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.OrderCreateActivity;
import plat.szxingfang.com.module_customer.adapters.CarMultiAdapter;
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentCarListBinding;
import plat.szxingfang.com.module_customer.viewmodels.CartListViewModel;
import plat.szxingfang.com.module_customer.views.QRCodeGoodsDialog;

/**
 * Views are reached through mViewBinding and the view model through viewModel. The EventBus
 * registration made in bindClickListeners is paired with unregistering in onDestroy.
 */
public class CarListFragment extends BaseVmFragment<FragmentCarListBinding, CartListViewModel> implements BaseView {
    /**
     * Number of sku rows in the current list, with headers excluded. It is shown in the title and
     * drops by one after each single-row delete.
     */
    public int totalCount;
    /**
     * Kept in step with the select-all icon: check2 while true, check1 while false.
     */
    public boolean allChecked;
    public boolean manageMode;
    /**
     * Set only by the single-row confirm in showDeleteDialog. It tells onDeleteOrResetComplete to
     * patch rows locally instead of refetching the cart.
     */
    public boolean pendingDelete;
    public CarMultiAdapter carAdapter;
    public GoodsListAdapter goodsAdapter;
    /**
     * Rebuilt from scratch on every updateTotalPrice call, so they hold the ids of checked,
     * status-0 sku rows as of the last check change.
     */
    public List<Integer> selectedSkuIds;
    public List<String> selectedSpuIds;
    /**
     * A value of -1 means no delete is pending. showDeleteDialog stores the header row position in
     * deleteItemPosition and the tapped sku row position in deleteHeaderPosition, and
     * onDeleteOrResetComplete reads them in that same sense.
     */
    public int deleteItemPosition;
    public int deleteHeaderPosition;
    /**
     * Attaches an empty argument bundle so getArguments is non-null.
     */
    public static CarListFragment newInstance() {
        CarListFragment fragment = new CarListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Runs the first store fetch; the result reaches showCartList through the stores observer.
     */
    @Override
    public void onLazyLoadData() {
        viewModel.fetchStores();
    }

    @Override
    public FragmentCarListBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentCarListBinding.inflate(inflater, viewGroup, false);
    }


    /**
     * Keeps the select-all flag and icon in step with a single check change, then recomputes the
     * total. Unchecking anything while all are selected clears the flag at once. Checking
     * something sets the flag only when a scan finds no false value among the array's entries, so
     * a row with no entry is not treated as unchecked.
     */
    public final void updateSelectAllState(SparseBooleanArray sparseArray, boolean isChecked) {
        boolean isSelectAll;
        if (allChecked) {
            if (!isChecked) {
                allChecked = false;
                mViewBinding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check1, 0, 0, 0);
            }
        } else {
            if (isChecked) {
                isSelectAll = true;
                //获取复选框状态
                for (int i = 0; i < sparseArray.size(); i++) {
                    boolean itemChecked = sparseArray.valueAt(i);  // 获取 SparseBooleanArray 中的每项的 boolean 值
                    if (!itemChecked) {
                        // 有未选中的项，设置 isSelectAll 为 false
                        isSelectAll = false;
                        break;
                    }
                }
                if (isSelectAll) {
                    allChecked = true;
                    mViewBinding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check2, 0, 0, 0);
                }
            }
        }
        // Runs on every path, including when the flag did not change, so the price and the
        // selected id lists follow each click.
        updateTotalPrice(sparseArray);
    }

    /**
     * Wires the cart list, the two-column recommendation grid, their click handlers,
     * pull-to-refresh and the empty view. It must run before observeViewModel, because the
     * observers write into carAdapter and goodsAdapter.
     */
    public final void initRecyclerViews() {
        carAdapter = new CarMultiAdapter(new ArrayList<>());
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mViewBinding.recyclerView.setAdapter(carAdapter);
        mViewBinding.rvRecommend.setLayoutManager(new GridLayoutManager(mContext, 2));
        mViewBinding.rvRecommend.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16.0f), false));
        goodsAdapter = new GoodsListAdapter(new ArrayList<>());
        mViewBinding.rvRecommend.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> onGoodsClick(adapter, view, position));
        // Only these child view ids reach onCartChildClick; taps elsewhere on a row do not change
        // any checks.
        carAdapter.addChildClickViewIds(R.id.ivCheckAll, R.id.ivCheckItem, R.id.delete, R.id.tvGotoCollect);
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> onCartChildClick(adapter, view, position));
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        View emptyView = LayoutInflater.from(mContext)
                .inflate(plat.szxingfang.com.common_lib.R.layout.cart_empty_view,(ViewGroup) mViewBinding.recyclerView.getParent(), false);
        carAdapter.setEmptyView(emptyView);
        emptyView.findViewById(plat.szxingfang.com.common_lib.R.id.btnGoto)
                .setOnClickListener(view -> gotoMainPage(view));
        // The bottom bar stays hidden until showCartList receives a non-empty store list, and
        // onManageClick checks this visibility before toggling.
        mViewBinding.clBottom.setVisibility(View.GONE);
    }

    /**
     * Sums unit price times quantity over checked sku rows and rebuilds selectedSkuIds and
     * selectedSpuIds in the same pass. For example, checked rows priced "12.50" with quantity 2
     * and "3" with quantity 1 give 25.00 + 3 = 28.00 through BigDecimal arithmetic, with no
     * floating-point rounding.
     */
    public final void updateTotalPrice(SparseBooleanArray sparseArray) {
        if(selectedSkuIds == null) {
            selectedSkuIds = new ArrayList<>();
        }
        // The lists are cleared before the early returns, so a null, empty or all-unchecked array
        // also empties the selection that checkout and delete read.
        selectedSkuIds.clear();

        if(selectedSpuIds == null) {
            selectedSpuIds = new ArrayList<>();
        }
        selectedSpuIds.clear();

        if(sparseArray == null || sparseArray.size() == 0) {
            mViewBinding.tvTotalMoney.setText("合计￥0");
            return;
        }
        boolean hasCheckedItem = false;
        BigDecimal totalPrice = null;
        for (int i = 0; i < sparseArray.size(); i++) {
            // 获取键值对中的值（boolean）
            boolean isChecked = sparseArray.valueAt(i);
            // 如果值为 true，表示该项被选中
            if (isChecked) {
                hasCheckedItem = true;
                int key = sparseArray.keyAt(i);
                // Header rows (type 1) carry the check state of a whole store but no price, so
                // only sku rows are summed.
                if (carAdapter.getItemViewType(key) != 1) {
                    OrderSkuBean item = carAdapter.getItem(key);
                    // Rows whose status is not 0 are neither priced nor added to the selected id
                    // lists.
                    if (item == null || item.getStatus() != 0) {
                        continue;
                    }
                    String unitPrice = item.getActualPrice();
                    // A missing or non-numeric price is left out of the sum, but the row's ids are
                    // still added below, so the row still counts as selected.
                    if (!TextUtils.isEmpty(unitPrice)
                            && TextUtil.isNumeric(unitPrice)) {
                        if(totalPrice != null) {
                            totalPrice = new BigDecimal(unitPrice)
                                    .multiply(new BigDecimal(item.getQuantity()))
                                    .add(totalPrice);
                        } else {
                            totalPrice = new BigDecimal(unitPrice)
                                    .multiply(new BigDecimal(item.getQuantity()));
                        }
                    }
                    selectedSkuIds.add(item.getSkuId());
                    selectedSpuIds.add(item.getSpuId());
                }
            }
        }
        if(!hasCheckedItem) {
            mViewBinding.tvTotalMoney.setText("合计￥0");
            return;
        }

        // When the checked rows yielded no priced item, the total is shown as zero.
        if(totalPrice == null || selectedSkuIds.size() <= 0) {
            mViewBinding.tvTotalMoney.setText("合计￥0");
            return;
        }
        // The selected count is the number of sku rows, not the sum of their quantities.
        int selectedNum = selectedSkuIds.size();
        String priceText = TextUtil.formatPriceText(String.valueOf(totalPrice));

        // The first style span covers the count's digits plus two characters. With 12 selected it
        // spans characters 0 to 4 in gray, and the next span covers characters 4 to 8 in black.
        int firstLen = String.valueOf(selectedNum).length() + 2;
        String fullText = String.format(getString(R.string.cart_money_format), selectedNum, priceText);

        CharSequence spannableString = SpanUtil.buildDualStyledText(fullText, 0, firstLen,
                12, ContextCompat.getColor(mContext, plat.szxingfang.com.common_lib.R.color.gray_a6), firstLen,
                firstLen + 4, 12, ContextCompat.getColor(mContext, plat.szxingfang.com.common_lib.R.color.black_222));
        mViewBinding.tvTotalMoney.setText(spannableString);
    }



    /**
     * Binds five LiveData streams to their handlers with the fragment as lifecycle owner, so the
     * callbacks stop once the fragment is destroyed.
     */
    public final void observeViewModel() {
        viewModel.goods.observe(this, goodsBeans -> setGoodsList(goodsBeans));
        viewModel.shoppingCode.observe(this, shoppingCodeBean -> showQrCodeDialog(shoppingCodeBean));
        viewModel.stores.observe(this, storeBeans -> showCartList(storeBeans));
        viewModel.payInfo.observe(this, wechatPayBean -> onWechatPay(wechatPayBean));
        // The cartUpdated value itself is ignored; each emission goes to onDeleteOrResetComplete,
        // which uses pendingDelete to decide whether to patch or refetch.
        viewModel.cartUpdated.observe(this, isSuccess -> onCartFlagChanged(isSuccess));
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void bindClickListeners() {
        mViewBinding.ivAllCheck.setOnClickListener(view -> onSelectAllClick(view));
        mViewBinding.titleBar.getRightTextView().setOnClickListener(view -> onManageClick(view));
        mViewBinding.tvDelete.setOnClickListener(view -> onDeleteSelectedClick(view));
        mViewBinding.tvCollect.setOnClickListener(view -> onMoveSelectedToFavoriteClick(view));
        mViewBinding.btnGotoPay.setOnClickListener(view -> onCheckoutClick(view));
        // Registers for AddCartEvent delivery to onCartChangeEvent; onDestroy unregisters.
        EventBusHelper.register(this);
    }

    /**
     * Resets both delete positions to -1 first, then sets up views, observers and listeners in
     * that order.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void initView(Bundle savedInstanceState, View view) {
        deleteItemPosition = -1;
        deleteHeaderPosition = -1;
        initRecyclerViews();
        observeViewModel();
        bindClickListeners();
    }

    /**
     * Confirms a single-row action: type 1 moves the item to favorites, and any other type deletes
     * it. position is the tapped sku row, and headerPosition is the nearest header above it, or -1
     * if none was found.
     */
    public final void showDeleteDialog(int type, int position, int headerPosition,
                    Integer skuId, String spuId) {
        String msgText = type == 1 ?
                "确定要移入收藏该商品吗？" :
                "确定要删除该商品吗？";
        final CustomDialogFragment mCustomDialog =
                new CustomDialogFragment.Builder(1)
                        .isCancelable(true)
                        .setTitle("提示")
                        .setContent(msgText)
                        .setBlankWidth(DeviceUtils.dpToPx(60f))
                        .isOutside(true)
                        .build();
        mCustomDialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "showDeleteDialog");
        mCustomDialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // The header position goes into deleteItemPosition and the sku position into
                // deleteHeaderPosition; onDeleteOrResetComplete depends on this pairing.
                deleteItemPosition = headerPosition;
                deleteHeaderPosition = position;
                pendingDelete = true;
                // A fresh one-element list is sent, which leaves the field selectedSkuIds and the
                // row checks untouched.
                List<Integer> selectedSkuIds = new ArrayList<>();
                selectedSkuIds.add(skuId);
                viewModel.removeCartItems(selectedSkuIds);
                // A move to favorites also passes the spu id to deleteCartItems; a plain delete
                // sends only the sku id.
                if(type == 1) {
                    List<String> selectedSpuIds = new ArrayList<>();
                    selectedSpuIds.add(spuId);
                    viewModel.deleteCartItems(selectedSpuIds);
                }
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * 收藏, 收藏 spu
     * 批量删除，删除 sku
     */
    public final void showDeleteListDialog(boolean hasSkuIds) {
        // true means the move-to-favorites path, whose message counts selectedSpuIds; false means
        // batch delete, counted by selectedSkuIds. Both lists come from the last updateTotalPrice.
        String msgText = hasSkuIds ?
                "确定要将这" + selectedSpuIds.size() + "种商品移入我的收藏吗？" :
                "确定要删除这" + selectedSkuIds.size() + "种商品吗？";
        final CustomDialogFragment mCustomDialog =
                new CustomDialogFragment.Builder(1)
                        .isCancelable(true)
                        .setTitle("提示")
                        .setContent(msgText)
                        .setBlankWidth(DeviceUtils.dpToPx(60f))
                        .isOutside(true)
                        .build();
        mCustomDialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "showDeleteListDialog");
        mCustomDialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // The field lists are passed as they are. pendingDelete stays false here, so the
                // next cartUpdated emission refetches the whole cart instead of patching rows.
                viewModel.removeCartItems(selectedSkuIds);

                if(hasSkuIds) {
                    viewModel.deleteCartItems(selectedSpuIds);
                }
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * Any AddCartEvent refreshes the list on the main thread, unless the hosting activity is
     * already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangeEvent(AddCartEvent addCartEvent) {
        if(addCartEvent == null) {
            return;
        }
        if(mContext == null || ((Activity)mContext).isFinishing()) {
            return;
        }
        viewModel.fetchStores();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Expects the message to be a String; a null or empty one shows nothing.
     */
    @Override
    public void showError(Object msg) {
        String err = (String) msg;
        if(!TextUtils.isEmpty(err)) {
            ToastUtil2.showLongToast(err);
        }
    }

    // interact events

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.fetchStores();
    }


    /**
     * Hands the payment data from payInfo to a WeChatHelper built on the hosting activity.
     */
    private void onWechatPay(WechatPayBean wechatPayBean) {
        Activity ac = (Activity) mContext;
        WeChatHelper weChatHelper = new WeChatHelper(ac);
        weChatHelper.sendPayRequest(wechatPayBean);
    }

    private void onCartFlagChanged(Boolean success) {
        onDeleteOrResetComplete();
    }


    /**
     * Opens the detail screen for a recommended goods item and ignores items without a spu id.
     */
    private void onGoodsClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
        if(goodsBean == null) {
            return;
        }
        String spuId = goodsBean.getId();
        if(TextUtils.isEmpty(spuId)) {
            return;
        }
        GoodsDetailActivity.start((Activity) mContext, spuId);
    }

    /**
     * Handles the four registered child views of a cart row. Check flags are keyed by row
     * position, and a header row's itemCount tells how many sku rows follow it.
     */
    private void onCartChildClick(BaseQuickAdapter adapter, View view, int position) {
        SparseBooleanArray sparseArray = carAdapter.getMArrayCheck();
        if(sparseArray == null) {
            return;
        }
        OrderSkuBean orderSkuBean = carAdapter.getItem(position);
        if(orderSkuBean == null) {
            return;
        }
        // Delete and move-to-favorites need the owning header, which is found by scanning upward
        // for the nearest type-1 row.
        if (view.getId() == R.id.delete || view.getId() == R.id.tvGotoCollect) {
            int headerPosition = -1;
            boolean toFavorite = view.getId() == R.id.tvGotoCollect;
            for(int i = position - 1; i >= 0; i--) {
                if(carAdapter.getItemViewType(i) == 1) {
                    headerPosition = i;
                    break;
                }
            }
            showDeleteDialog(toFavorite? 1: 0, position, headerPosition, orderSkuBean.getSkuId(), orderSkuBean.getSpuId());
        } else if(view.getId() == R.id.ivCheckAll) {
            // A header's check box toggles the header and copies the new value to the itemCount
            // rows after it. For a header at 3 with itemCount 2, rows 4 and 5 follow its state and
            // rows 3 to 5 are redrawn.
            boolean isChecked = !sparseArray.get(position);
            sparseArray.put(position, isChecked);
            // When the header is the last row, nothing follows it, so only its own flag changes.
            if(position + 1 < adapter.getItemCount()) {
                for (int i = position + 1; i < orderSkuBean.getItemCount() + position + 1; i++) {
                    sparseArray.put(i, isChecked);
                }
                carAdapter.notifyItemRangeChanged(position, orderSkuBean.getItemCount() + 1);
            }
            updateSelectAllState(sparseArray, isChecked);
        } else if(view.getId() == R.id.ivCheckItem) {
            // A sku's check box toggles the sku, then brings its header into line. The header is
            // unchecked when any of its skus is unchecked, and checked once all of its itemCount
            // rows are checked.
            boolean isChecked = !sparseArray.get(position);
            sparseArray.put(position, isChecked);
            for(int i = position - 1; i >= 0; i--) {
                if(carAdapter.getItemViewType(i) == 1) {
                    boolean allChecked = true;
                    Log.i("xzj", "headPosition = " + i + ", isCheck = " + isChecked);
                    if(!isChecked) {
                        if(sparseArray.get(i)) {
                            sparseArray.put(i, false);
                            carAdapter.notifyItemChanged(i);
                        }
                    } else {
                        // orderSkuBean now holds the header bean, whose itemCount bounds the scan
                        // over its sku rows.
                        orderSkuBean = carAdapter.getItem(i);
                        if(orderSkuBean != null) {
                            for (int j = i + 1;
                                 j < orderSkuBean.getItemCount() + i + 1; j++) {
                                if (!sparseArray.get(j)) {
                                    allChecked = false;
                                    break;
                                }
                            }
                            if(allChecked) {
                                sparseArray.put(i, true);
                                carAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                    // Only the nearest header is touched; the break stops the upward scan there.
                    break;
                }
            }
            carAdapter.notifyItemChanged(position);
            // Must follow the array updates so the select-all scan and the total see the new
            // flags.
            updateSelectAllState(sparseArray, isChecked);
            Log.i("xzj", "array = " + sparseArray);
        }
    }

    /**
     * Returns to MainUserActivity with index 0; it is bound to the empty view created in
     * initRecyclerViews.
     */
    private void gotoMainPage(View view) {
        Intent intent = new Intent(mContext, MainUserActivity.class);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
    }

    /**
     * Builds one StoreBean per store that has checked sku rows, walking the check array in
     * ascending row order. The result goes either to a shopping code request or to
     * OrderCreateActivity. The first test relies on selectedSkuIds from the last updateTotalPrice.
     */
    private void onCheckoutClick(View view) { //结算
        if(selectedSkuIds == null || selectedSkuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }
        SparseBooleanArray mArrayCheck = carAdapter.getMArrayCheck();
        if(mArrayCheck == null || mArrayCheck.size() == 0) {
            return;
        }
        ArrayList<StoreBean> storeBeans = new ArrayList<>();
        StoreBean curBean = null;
        List<OrderSkuBean> skuCreateBeans = null;
        // curBean is the store being filled. Reaching any header row closes it, and the store is
        // dropped if it collected no skus.
        for (int i = 0; i < mArrayCheck.size(); i++) {
            int key = mArrayCheck.keyAt(i);
            if(carAdapter.getItemViewType(key) == 1 && curBean != null) {
                if(curBean.getSkus() == null
                        || curBean.getSkus().size() == 0) {
                    storeBeans.remove(curBean);
                }
                curBean = null;
            }
            // 获取键值对中的值（boolean）
            boolean isChecked = mArrayCheck.valueAt(i);
            // 如果值为 true，表示该项被选中
            if (isChecked) {
                // Keys at or beyond the adapter's item count are skipped.
                if(key >= carAdapter.getItemCount()) {
                    continue;
                }
                OrderSkuBean item = carAdapter.getItem(key);
                if(item == null || item.getStatus() != 0) {
                    continue;
                }
                // A checked header starts a new store whose fields come from the header row; its
                // spuId holds the store id set in showCartList.
                if(carAdapter.getItemViewType(key) == 1) {
                    skuCreateBeans = new ArrayList<>();
                    curBean = new StoreBean();
                    curBean.setId(item.getSpuId());
                    curBean.setStoreName(item.getProductName());
                    curBean.setAddress(item.getAddress());
                    curBean.setContactNumber(item.getContactNumber());
                    curBean.setImage(item.getImage());
                    storeBeans.add(curBean);
                } else {
                    // A sku checked while its header is unchecked has no open store yet, so one is
                    // built from the nearest header above. Later skus of the same store then join
                    // that store.
                    if(curBean == null) {
                        for(int j = key - 1; j >= 0; j--) {
                            if(carAdapter.getItemViewType(j) == 1) {
                                OrderSkuBean headerBean = carAdapter.getItem(j);
                                skuCreateBeans = new ArrayList<>();
                                curBean = new StoreBean();
                                curBean.setId(headerBean.getSpuId());
                                curBean.setStoreName(headerBean.getProductName());
                                curBean.setAddress(headerBean.getAddress());
                                curBean.setContactNumber(headerBean.getContactNumber());
                                curBean.setImage(headerBean.getImage());
                                storeBeans.add(curBean);
                                break;
                            }
                        }
                    }
                    // Each added sku is attached to the open store through skuCreateBeans, which
                    // is replaced whenever a new store starts.
                    if(skuCreateBeans != null) {
                        skuCreateBeans.add(item);
                    }
                    if(curBean != null) {
                        curBean.setSkus(skuCreateBeans);
                    }
                }
            }
        }

        // On these two device kinds, the selection becomes a list of sku id and quantity pairs for
        // createShoppingCode, and the result reaches showQrCodeDialog through the shoppingCode
        // observer. Other devices open the order screen instead.
        if(DeviceUtils.isRockchipDevice() || DeviceUtils.isFpdDevice()) {
            OrderJsonBean jsonBean = new OrderJsonBean();
            List<OrderJsonBean.SkuItem> skus = new ArrayList<>();
            for (StoreBean storeBean : storeBeans) {
                List<OrderSkuBean> skuBeans = storeBean.getSkus();
                if (skuBeans != null && skuBeans.size() != 0) {
                    for (OrderSkuBean skuBean : skuBeans) {
                        // A null sku entry ends checkout without sending any request.
                        if(skuBean == null) {
                            return;
                        }
                        OrderJsonBean.SkuItem skuItem = new OrderJsonBean.SkuItem();
                        skuItem.setSkuId(skuBean.getSkuId().toString());
                        skuItem.setQuantity(skuBean.getQuantity());
                        skus.add(skuItem);
                    }
                }
            }
            jsonBean.setSkus(skus);
            viewModel.createShoppingCode(jsonBean);
        } else {
            // The selected stores are passed under "list", with "is_boolean" set to true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_boolean", true);
            bundle.putParcelableArrayList("list", storeBeans);

            Intent intent = new Intent(mContext, OrderCreateActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation of a batch delete of the selected sku rows.
     */
    private void onDeleteSelectedClick(View view) { //删除已选中
        if(selectedSkuIds == null || selectedSkuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }
        showDeleteListDialog(false);
    }

    /**
     * Moving to favorites needs both spu and sku ids, because the confirm sends both.
     */
    private void onMoveSelectedToFavoriteClick(View view) { //移入收藏夹
        if(selectedSpuIds == null || selectedSpuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }

        if(selectedSkuIds == null || selectedSkuIds.size() == 0) {
            ToastUtil2.showLongToast("您还没有选中商品哦！");
            return;
        }
        showDeleteListDialog(true);
    }

    /**
     * Manage mode swaps the checkout button and total for the delete and favorite buttons. It
     * toggles only while the bottom bar is visible, which follows whether the cart has rows.
     */
    private void onManageClick(View view) {
        if(mViewBinding.clBottom.getVisibility() == View.VISIBLE) {
            manageMode = !manageMode;
            mViewBinding.titleBar.getRightTextView().setText(manageMode ? "退出管理" : "管理");
            if(manageMode) {
                mViewBinding.titleBar.getRightTextView().setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_gray_small_radius);
                mViewBinding.btnGotoPay.setVisibility(View.GONE);
                mViewBinding.tvTotalMoney.setVisibility(View.GONE);
                mViewBinding.tvDelete.setVisibility(View.VISIBLE);
                mViewBinding.tvCollect.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.titleBar.getRightTextView().setBackground(null);
                mViewBinding.btnGotoPay.setVisibility(View.VISIBLE);
                mViewBinding.tvTotalMoney.setVisibility(View.VISIBLE);
                mViewBinding.tvDelete.setVisibility(View.GONE);
                mViewBinding.tvCollect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips select-all, lets the adapter set every flag, and redraws all rows. It then recomputes
     * the total and the selection from the updated array.
     */
    private void onSelectAllClick(View view) {
        allChecked = !allChecked;
        carAdapter.setChangeAllItem(allChecked);
        carAdapter.notifyDataSetChanged();
        mViewBinding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(allChecked ? plat.szxingfang.com.common_lib.R.drawable.check2 : plat.szxingfang.com.common_lib.R.drawable.check1, 0, 0, 0);
        updateTotalPrice(carAdapter.getMArrayCheck());
    }

    /**
     * Same navigation as gotoMainPage, bound to the empty view that showCartList recreates.
     */
    private void gotoMainPageFromEmpty(View view) {
        Intent intent = new Intent(mContext, MainUserActivity.class);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
    }

    /**
     * The recommendation title is shown only for a non-empty list. For an empty one the title is
     * hidden and the adapter's previous list is not replaced.
     */
    private void setGoodsList(List<GoodsBean> goodsBeans) {
        if(goodsBeans != null && goodsBeans.size() > 0) {
            mViewBinding.tvRecommend.setVisibility(View.VISIBLE);
            goodsAdapter.setNewInstance(goodsBeans);
        } else {
            mViewBinding.tvRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Each store result also triggers a recommendation fetch. An empty result clears the checks
     * and the list and shows a fresh empty view; otherwise the stores are flattened into header
     * and sku rows.
     */
    private void showCartList(List<StoreBean> storeBeans) {
        viewModel.fetchRecommendedGoods();
        totalCount = 0;
        // This branch also finishes any pull-to-refresh and resets the title to a zero count,
        // clearing manage mode and its label.
        if(storeBeans == null || storeBeans.size() == 0) {
            mViewBinding.refreshLayout.finishRefresh();
            if(carAdapter.getMArrayCheck() != null) {
                carAdapter.getMArrayCheck().clear();
            }
            mViewBinding.clBottom.setVisibility(View.GONE);
            carAdapter.setNewInstance(new ArrayList<>());
            View emptyView = LayoutInflater.from(mContext)
                    .inflate(plat.szxingfang.com.common_lib.R.layout.cart_empty_view,(ViewGroup) mViewBinding.recyclerView.getParent(), false);
            carAdapter.setEmptyView(emptyView);
            View btnGoto = emptyView.findViewById(plat.szxingfang.com.common_lib.R.id.btnGoto);
            btnGoto.setOnClickListener(view -> gotoMainPageFromEmpty(view));
            //设置标题的文字
            String countText = String.format(getString(R.string.cart_count_format), totalCount);
            mViewBinding.titleBar.getMiddleTextView().setText(countText);
            manageMode = false;
            mViewBinding.titleBar.getRightTextView().setText("管理");
        } else {
            mViewBinding.clBottom.setVisibility(View.VISIBLE);
            List<OrderSkuBean> skuOrderBeans = new ArrayList<>();

            // Example: stores with 2 and 3 skus give header 0, skus 1 and 2, header 3 and skus 4
            // to 6. That makes seven rows in total, with totalCount 5.
            for (StoreBean storeBean : storeBeans) {
                OrderSkuBean headBean = new OrderSkuBean();
                headBean.setItemType(1);
                headBean.setProductName(storeBean.getStoreName());
                headBean.setAddress(storeBean.getAddress());
                headBean.setContactNumber(storeBean.getContactNumber());
                headBean.setImage(storeBean.getImage());
                headBean.setSpuId(storeBean.getId());
                List<OrderSkuBean> skuBeans = storeBean.getSkus();
                // A store with no skus adds no header, so every header is followed by at least one
                // sku row.
                if (skuBeans != null && skuBeans.size() != 0) {
                    headBean.setItemCount(skuBeans.size());
                    totalCount += skuBeans.size();
                    skuOrderBeans.add(headBean);
                    skuOrderBeans.addAll(skuBeans);
                }
            }

            if(skuOrderBeans.size() > 0) {
                // The check array is sized to the new row count before the list is set, and
                // select-all is reset, because old positions no longer match.
                carAdapter.initArrayCheck(skuOrderBeans.size());
                carAdapter.setNewInstance(skuOrderBeans);
                allChecked = false;
                mViewBinding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check1, 0, 0, 0);
                updateTotalPrice(carAdapter.getMArrayCheck());
            }
            mViewBinding.refreshLayout.finishRefresh();
            //设置标题的文字
            String countText = String.format(getString(R.string.cart_count_format), totalCount);
            mViewBinding.titleBar.getMiddleTextView().setText(countText);
        }
    }

    /**
     * Builds a payment page link from a scene chosen by device type, the shop id saved in SpUtils
     * and the returned code. The link is shown in a QR code dialog owned by this fragment.
     */
    private void showQrCodeDialog(ShoppingCodeBean shoppingCodeBean) {
        if(shoppingCodeBean == null) {
            return;
        }
        String shopId = SpUtils.getInstance().getString("shop_id");
        String url = "https://h5.shop.example/wxcloudpicprod/#/payment?" +
                (DeviceUtils.isRockchipDevice()? "orderScene=DISPLAY_SCREEN": "orderScene=COSMETIC_MIRROR")
                + "&shopId=" + shopId + "&code=" + shoppingCodeBean.getCode();
        Log.i("xzj", "url = " + url);

        // 获取扫描弹框
        QRCodeGoodsDialog qrCodeGoodsDialog = new QRCodeGoodsDialog();
        qrCodeGoodsDialog.setCodeUrl(url);
        // 显示扫描弹框
        qrCodeGoodsDialog.show(getChildFragmentManager(), "qrCodeGoodsDialog");
    }

    /**
     * Called on each cartUpdated emission. With pendingDelete set, it removes the deleted sku row,
     * plus the header if that was the store's last sku, then renumbers check flags to match the
     * new positions. Otherwise it resets select-all and refetches the cart.
     */
    public void onDeleteOrResetComplete() {
        if (pendingDelete) {
            pendingDelete = false; // 重置标志位
            // deleteItemPosition holds the header row here, so oldBean is the header and its
            // itemCount is the store's sku count.
            OrderSkuBean oldBean = carAdapter.getItem(deleteItemPosition);
            if(oldBean == null) {
                return;
            }
            boolean needRemoveHeader = false;
            int itemCount = oldBean.getItemCount();
            if(itemCount <= 1) { // 移除标题
                carAdapter.removeAt(deleteItemPosition);
                // After the header is removed, the sku row moves up by one. For a header at 3 and
                // a sku at 4, both calls remove row 3.
                carAdapter.removeAt(deleteHeaderPosition - 1);
                needRemoveHeader = true;
            } else {
                // The header keeps its row, so only its count drops, and the sku row is removed at
                // its unchanged position.
                oldBean.setItemCount(itemCount - 1);
                carAdapter.notifyItemChanged(deleteItemPosition, oldBean);
                carAdapter.removeAt(deleteHeaderPosition);
            }
            // Flags are deleted by key, then renumbered 0, 1, 2 and so on in the same order to
            // match adapter positions. With rows 3 and 4 removed, the old flag at 5 moves to 3.
            SparseBooleanArray mArrayCheck = carAdapter.getMArrayCheck();
            if(mArrayCheck != null) {
                if(needRemoveHeader) {
                    mArrayCheck.delete(deleteItemPosition);
                }
                mArrayCheck.delete(deleteHeaderPosition);
                SparseBooleanArray copy = mArrayCheck.clone();
                mArrayCheck.clear();
                for (int i = 0; i < copy.size(); i++) {
                    mArrayCheck.put(i, copy.valueAt(i));
                }
                updateTotalPrice(mArrayCheck);
            }
            deleteItemPosition = -1;
            deleteHeaderPosition = -1;
            // One sku row was removed, so the title count drops by one.
            totalCount--;
            //设置标题的文字
            String countText = String.format(getString(R.string.cart_count_format), totalCount);
            mViewBinding.titleBar.getMiddleTextView().setText(countText);

            // A cart with content has at least a header and a sku row, so a count of one or less
            // leaves nothing to manage.
            int count = carAdapter.getItemCount();
            mViewBinding.clBottom.setVisibility(count > 1 ? View.VISIBLE: View.GONE);
            if(count <= 1) { //空视图，无法管理
                manageMode = false;
                mViewBinding.titleBar.getRightTextView().setText("管理");
            }
        } else {
            // Batch actions and any emission without a pending single delete land here. Select-all
            // and the total display are reset, and the list is rebuilt by a new fetch.
            allChecked = false;
            mViewBinding.tvTotalMoney.setText("合计￥0");
            mViewBinding.ivAllCheck.setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.check1, 0, 0, 0);
            //重新获取
            viewModel.fetchStores();
        }
    }
}
