/*
 * Searches orders by keyword and shows them in a paged list with pull-to-refresh and load-more.
 * OrderListViewModel does the loading, WeChat payment requests and receipt confirmation. A search
 * starts from the keyboard search action or a swipe refresh, and each resets pageNum to 1.
 * Load-more increments pageNum. onOrderListLoaded then uses pageNum to choose between replacing
 * and appending results, so every path must set it before calling loadOrders. EventBus events for
 * an appointment change or a successful WeChat payment reload page 1 with the current text. List
 * items open order detail, payment, confirmation or express tracking.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import event.AppointStateChangeEvent;
import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.OrderListAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityTryOnSearchBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.OrderListViewModel;

public class OrderSearchActivity extends BaseVmActivity<OrderListViewModel> implements BaseView {

    /**
     * 1-based page index sent to loadOrders with a page size of 10. Every new search or reload
     * resets it to 1, and loadNextPage increments it.
     */
    public int pageNum = 1;
    public OrderListAdapter adapter;
    public ActivityTryOnSearchBinding binding;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityTryOnSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        //加载更多
        initLoadMore();
    }

    /**
     * UI 初始化
     */
    @Override
    public void initView() {
        binding.etSearch.setHint("搜索订单");
        binding.llCondition.setVisibility(View.GONE);

        //设置下拉刷新 的颜色
        binding.swipeRefresh.setColorSchemeColors((ContextCompat.getColor(mContext, R.color.colorPrimary)));

        binding.rvWear.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a 10 dp divider in the gray1 colour between order rows.
        binding.rvWear.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DeviceUtils.dpToPx(10.0F), ContextCompat.getColor(mContext, R.color.gray1)));

        adapter = new OrderListAdapter(new ArrayList<>());
        binding.rvWear.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnBasePositionItemClickListener((position, itemData) -> onBasePositionItemClick(position, itemData));
        // Only these two child views are routed to onItemChildClick. Taps elsewhere on a row go to
        // the item click listeners.
        adapter.addChildClickViewIds(R.id.tvGotoPay, R.id.tvGotoExpress);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Spaces are stripped as they are typed: "ab c" becomes "abc". setText fires
                // onTextChanged again, but the new text has no spaces, so it runs only one extra
                // pass. setSelection(i) puts the cursor back where the change started.
                if (charSequence.toString().contains(" ")) {
                    String[] str = charSequence.toString().split(" ");
                    StringBuilder str1 = new StringBuilder();
                    for (String s : str) {
                        str1.append(s);
                    }
                    binding.etSearch.setText(str1.toString());

                    //设置新的光标所在位置
                    binding.etSearch.setSelection(i);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh());
        binding.ivBack.setOnClickListener(view -> onBackClick(view));

        EventBusHelper.register(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRefresh() {
        // Without a keyword the refresh only stops the spinner. With a keyword it reloads page 1.
        // Every loadOrders call in this class passes an empty string as the third argument.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            Toast.makeText(OrderSearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            binding.swipeRefresh.setRefreshing(false);
            return;
        }

        pageNum = 1;
        String keyword = binding.etSearch.getText().toString();
        viewModel.loadOrders(pageNum, 10, "", keyword);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // IME_NULL covers the enter key as well as the search action. Returning true consumes the
        // action after the search starts and the keyboard is hidden; empty text returns false and
        // starts no search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            String keyword = binding.etSearch.getText().toString().trim();

            if (TextUtils.isEmpty(keyword)) {
                Toast.makeText(OrderSearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                return false;
            }

            pageNum = 1;
            viewModel.loadOrders(pageNum, 10, "", keyword);
            DeviceUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows without an OrderBean or an order id are ignored before any action is taken.
        OrderBean value = (OrderBean) adapter.getItem(position);
        if (value == null) {
            return;
        }

        String orderId = value.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        if (view.getId() == R.id.tvGotoPay) {
            String status = value.getStatus();
            if (TextUtils.isEmpty(status)) {
                return;
            }

            // For an order awaiting receipt confirmation, the tvGotoPay button confirms receipt.
            // Any other non-empty status requests WeChat payment, whose parameters come back
            // through wechatPay and are passed to pay().
            if (status.equalsIgnoreCase("TO_BE_CONFIRMED_RECEIVE")) {
                viewModel.confirmOrder(orderId);
            } else {
                viewModel.requestWechatPay(orderId);
            }
        } else if (view.getId() == R.id.tvGotoExpress) {
            // The express tracking screen reads the order id under the "orderId" key.
            Intent intent = new Intent(mContext, ExpressInfoActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    /**
     * Opens the same detail screen as onItemClick, using the "intent_id" key. This is the
     * adapter's own position callback, which hands over the bean directly.
     */
    private void onBasePositionItemClick(int position, OrderBean itemData) {
        if (itemData == null) {
            return;
        }

        String orderId = itemData.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("intent_id", orderId);
        startActivity(intent);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean value = (OrderBean) adapter.getItem(position);
        if (value == null) {
            return;
        }

        String orderId = value.getId();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("intent_id", orderId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  // Make sure the method is on the main thread
    public void onAppointStateChangeEvent(AppointStateChangeEvent appointEvent) {
        if (appointEvent == null) {
            return;
        }
        // mContext is cast to Activity. A finishing screen skips the reload.
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }

        pageNum = 1;
        // Reloads page 1 with the current untrimmed field text so the list shows the changed
        // order.
        viewModel.loadOrders(pageNum, 10, "", binding.etSearch.getText().toString());
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a destroyed screen.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent wxPayEvent) {
        if (wxPayEvent == null) {
            return;
        }

        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }

        //更新整个列表数据
        if (wxPayEvent.success) {
            // After a successful payment, a loading dialog is shown and page 1 is searched again
            // 2000 ms later.
            viewModel.showLoadingDialog();

            new Handler(Looper.getMainLooper()).postDelayed(() -> searchOrders(), 2000);
        }
    }

    private void searchOrders() {
        pageNum = 1;
        viewModel.loadOrders(pageNum, 10, "", binding.etSearch.getText().toString());
    }

    public final void initLoadMore() {
        // Uses the adapter created in initView, so initView must already have run when this is
        // called.
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        // 允许提前拉取,默认设置为1，表示预加载还剩下一个item的时候开始加载更多
        loadMoreModule.setPreLoadNumber(1);
        // Load-more does not fire when the first page is too short to fill the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(() -> loadNextPage());

        // Both observers use this activity as the lifecycle owner, so delivery stops when it is
        // destroyed.
        viewModel.wechatPay.observe(this, wechatPayBean -> pay(wechatPayBean));

        viewModel.orderList.observe(this, orderBeans -> onOrderListLoaded(loadMoreModule, orderBeans));
    }

    private void loadNextPage() {
        // The next page uses the current field text; after two loads, pageNum goes from 2 to 3.
        pageNum++;
        viewModel.loadOrders(pageNum, 10, "", binding.etSearch.getText().toString());
    }

    private void onOrderListLoaded(BaseLoadMoreModule loadMoreModule, List<OrderBean> orderBeans) {
        //刷新或取消刷新
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }

        // An empty result on a later page only ends load-more. On page 1 it clears the list and
        // shows the shared empty view.
        if (orderBeans == null || orderBeans.size() <= 0) {
            if (pageNum > 1) {
                loadMoreModule.loadMoreEnd();
            } else {
                binding.swipeRefresh.setRefreshing(false);

                adapter.setNewInstance(new ArrayList<>());
                adapter.setNewInstance(new ArrayList<>());

                ViewGroup parent = (ViewGroup) binding.rvWear.getParent();
                View emptyView = LayoutInflater.from(this).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_match_empty_view, parent, false);
                adapter.setEmptyView(emptyView);
            }
        } else {
            int size = orderBeans.size();

            // Page 1 replaces the data and later pages append. A page of 10 items keeps load-more
            // available, while a short page (for example 7 items) ends it, so further scrolling no
            // longer calls loadNextPage.
            if (pageNum == 1) {
                adapter.setNewInstance(orderBeans);
            } else {
                adapter.addData(orderBeans);
            }

            if (size < 10) {
                //没有数据，设置成onLoadMoreEnd以后，再上拉不会触发加载更多回调
                loadMoreModule.loadMoreEnd();
            } else {
                loadMoreModule.loadMoreComplete();
            }
        }
    }

    @Override
    public void showError(Object msg) {
        // Error strings from the view model appear as a long toast. A null or empty message is
        // ignored.
        String errorMsg = (String) msg;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showLongToast(errorMsg);
        }
    }

    @Override
    public void showSuccess(Object data) {

    }

    private void pay(WechatPayBean wechatPayBean) {
        //调微信支付
        WeChatHelper mWeChatHelper = new WeChatHelper((Activity) mContext);

        //支付
        mWeChatHelper.sendPayRequest(wechatPayBean);
    }

    /**
     * Opens the search screen with no extras. The list stays empty until a keyword is searched.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        context.startActivity(intent);
    }
}
