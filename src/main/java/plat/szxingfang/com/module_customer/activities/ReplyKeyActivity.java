/*
 * Shows a paged list of quick-reply texts loaded through ChatSystemViewModel, lets the user pick
 * one and hands it back to the caller as the activity result. Requests go out with
 * loadQuestions(page, 10) from initData, pull-to-refresh and load-more. Each answer arrives
 * through the questionList LiveData in onDataLoaded, which reads the shared page and isLoadingMore
 * fields to decide whether to replace or append rows and how to finish the refresh layout.
 * selectedReply is set by item clicks and by the first row of each fresh first page, and
 * onConfirmClick reads it.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.RecycleViewDivider;
import plat.szxingfang.com.module_customer.adapters.ReplyKeyAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityReplyKeyBinding;
import plat.szxingfang.com.module_customer.viewmodels.ChatSystemViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ReplyKeyActivity extends BaseVmActivity<ChatSystemViewModel> {
    /**
     * Filled in getLayoutView; every later view access goes through it, so the other methods rely
     * on getLayoutView having run first.
     */
    public ActivityReplyKeyBinding binding;
    
    // 分页相关
    public int page;
    /**
     * Set right after each request is sent by onRefresh and onLoadMore, and read by onDataLoaded
     * to tell a first-page answer from an appended page.
     */
    public boolean isLoadingMore;
    public ReplyKeyAdapter adapter;
    
    // 选中的回复内容
    public String selectedReply;

    @Override
    public View getLayoutView() {
        binding = ActivityReplyKeyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // Zero because the layout comes from the view binding returned by getLayoutView.
        return 0;
    }

    @Override
    public void initData() {
        // 初始化分页参数
        page = 1;
        isLoadingMore = false;
        // Page size 10 is also the threshold onDataLoaded uses to detect the last page, so the two
        // must stay equal.
        viewModel.loadQuestions(page, 10);
    }

    @Override
    public void initView() {
        page = -1;
        initRv();
    }

    public final void initRv(){
        
        adapter = new ReplyKeyAdapter(new ArrayList<>());
        binding.includeList.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.includeList.recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL));
        binding.includeList.recyclerView.setAdapter(adapter);
        
        // 监听item点击和选中状态变化
        adapter.setOnBaseSelectItemClickListener(this::onItemClick);
        
        // 发送按钮点击事件
        binding.tvSend.setOnClickListener(this::onConfirmClick);
        
        // 配置刷新头和加载尾
        binding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.includeList.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        
        // 配置下拉和上拉监听
        binding.includeList.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.includeList.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        observeViewModel();
    }

    /**
     * The clicked row is redrawn so its selection mark updates, and the text at selectedPosition
     * becomes the reply that Send returns.
     */
    private void onItemClick(int position, int selectedPosition, String item){
        adapter.notifyItemChanged(position);
        selectedReply = adapter.getItem(selectedPosition);
    }

    private void onConfirmClick(View view){
        // A null or empty selection shows a toast and keeps the screen open; otherwise the reply
        // goes in the "msg" extra with result code 1000 and the activity closes.
        if (!TextUtils.isEmpty(selectedReply)){
            Intent intent = new Intent();
            intent.setClassName(mContext, "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity");
            intent.putExtra("msg",selectedReply);
            setResult(1000,intent);
            finish();
        }else {
            ToastUtil2.showLongToast("请选择快捷回复！");
        }
    }

    @Override
    public void showSuccess(Object  result) {}

    @Override
    public void showError(Object errorMessage) {
        // The cast expects the view model to report errors as strings; a null or empty message
        // shows nothing.
        String message = (String) errorMessage;
        if (!TextUtils.isEmpty(message))
            ToastUtil2.showLongToast(message);
    }
    public final void observeViewModel() {
        // Answers from first load, refresh and load-more all land in onDataLoaded.
        viewModel.questionList.observe(this, this::onDataLoaded);
    }
    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        viewModel.loadQuestions(page, 10);
        isLoadingMore = false;
    }
    
    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, so onDataLoaded sees isLoadingMore true and
        // appends.
        page++;
        viewModel.loadQuestions(page, 10);
        isLoadingMore = true;
    }
    
    /**
     * 处理数据加载完成
     */
    private void onDataLoaded(List<String> datas) {
        // An empty answer stops both spinners and turns off further loading; only a first-page
        // load clears the list and shows the empty view, so an empty later page keeps the rows
        // already shown.
        if (datas == null || datas.size() == 0){
            binding.includeList.refreshLayout.finishRefresh();
            binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();

            if (!isLoadingMore) {
                // 第一页没有数据，显示空列表
                adapter.setNewInstance(new ArrayList<>());
                
                // 设置空数据视图
                View emptyView = LayoutInflater.from(mContext).inflate(R.layout.recycler_match_empty_view, (ViewGroup) binding.includeList.recyclerView.getParent(), false);
                adapter.setEmptyView(emptyView);
            }
        } else {
            if (!isLoadingMore) {
                binding.includeList.refreshLayout.finishRefresh();
                // 第一页数据，默认选中第一项
                selectedReply = datas.get(0);
                adapter.setNewInstance(datas);
            } else {
                // 加载更多数据
                if (datas.size() < 10) {
                    binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.includeList.refreshLayout.finishLoadMore();
                }
                adapter.addData(datas);
            }
        }
    }

}
