/*
 * Shows one category of saved designs (collage, video or poster, picked by the "type" argument) in
 * a pull-to-refresh grid, and lets the user preview, share, rename, edit or delete each item.
 * initView builds the adapter and the refresh listeners, then initData subscribes to the view
 * model's LiveData. Page loads, rename, delete and user-info requests go out through the view
 * model and come back through those observers. Since results arrive later, fields such as
 * clickedPosition, describe, removePosition and designId hold the context of the pending request,
 * and the editRequested and deleteRequested flags let the user-info and deletion observers act
 * only after the user asked. A PositionEvent whose type matches this fragment reloads page one.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import event.BaseView;
import event.EventBusHelper;
import event.PositionEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.beans.WireDesignBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.common_lib.views.GridItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ImagePagerActivity;
import plat.szxingfang.com.module_customer.activities.JzvdMediaActivity;
import plat.szxingfang.com.module_customer.activities.WebViewCanvaActivity;
import plat.szxingfang.com.module_customer.adapters.WiseDesignAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentPosterDesignBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.PosterDesignViewModel;
import plat.szxingfang.com.module_customer.views.MoreDailog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 海报设计
 */

public class PosterDesignFragment extends BaseVmFragment<FragmentPosterDesignBinding, PosterDesignViewModel> implements BaseView, WiseDesignAdapter.OnImgClickListener {

    /**页码*/
    private int pageNo = 1;
    /**数据适配器*/
    private WiseDesignAdapter designAdapter;
    /**是否是加载更多*/
    private Boolean isLoadMore = false;
    /**
     * Design id of the item whose Edit entry was last chosen in the more dialog; openCanvaEditor
     * appends it to the editor URL.
     */
    private String designId;
    /**当前登录标识*/
    private String sessionToken;
    /**拼图-1、视频-2、其他为海报*/
    private int designType;
    /**
     * Adapter position of the item being renamed, saved in onTitleSave so handleModifySuccess
     * knows which row to update.
     */
    private int clickedPosition;
    /**
     * Kept until the rename success arrives, then written into the row's bean.
     */
    private String describe;//重命名结果
    /**目前准备删除的条目在列表中的位置*/
    private int removePosition;
    /**是否有待处理的编辑请求*/
    private boolean editRequested;
    /**是否有待处理的删除请求*/
    private boolean deleteRequested;

    @Override
    public FragmentPosterDesignBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPosterDesignBinding.inflate(inflater, container, false);
    }

    /**
     * Observers use this view's lifecycle owner. Each one updates designAdapter, so the
     * adapter must exist before this runs.
     */
    public final void initData() {
        // Read once here; openCanvaEditor puts it into the editor URL as the token parameter.
        sessionToken = SpUtils.getInstance().getString("x-session");

        // Page results go to renderList, which reads isLoadMore to decide between replacing and
        // appending.
        viewModel.designList.observe(getViewLifecycleOwner(), this::renderList);
        viewModel.getSuccess(getViewLifecycleOwner(), this::handleModifySuccess);
        // The emitted id is not used; the row removed is the one recorded in removePosition.
        viewModel.deletedPicId.observe(getViewLifecycleOwner(), this::handleRemoveItem);
        // User info is requested only by the Edit action, and openCanvaForRole checks the account
        // before opening the editor.
        viewModel.userInfo.observe(getViewLifecycleOwner(), this::openCanvaForRole);
    }

    /**
     * On a refresh, a null list leaves the grid unchanged, an empty list installs the empty view
     * and a non-empty list replaces the data. On load-more the page is appended and the footer is
     * stopped.
     */
    private void renderList(List list) {
        if (!isLoadMore) {
            mViewBinding.refreshLayout.finishRefresh();
            if (list == null)
                return;

            if (list.isEmpty()) {
                View emptyView = LayoutInflater.from(getActivity()).inflate(plat.szxingfang.com.common_lib.R.layout.recycler_empty_view, null);
                designAdapter.setEmptyView(emptyView);
            } else {
                designAdapter.setNewInstance(list);
            }
        } else {
            mViewBinding.refreshLayout.finishLoadMore();
            designAdapter.addData(list);
        }
    }

    private void handleModifySuccess(Object o) {
        // Only the "modifyNameSuccess" value is handled. The bean is passed as the change payload
        // so only that row rebinds with the new describe text.
        if (o.equals("modifyNameSuccess")) {
            WireDesignBean bean = designAdapter.getItem(clickedPosition);
            if (bean == null)
                return;
            bean.setDescribe(describe);
            designAdapter.notifyItemChanged(clickedPosition, bean);
        }
    }

    private void handleRemoveItem(String s) {
        // deleteRequested is set only in doConfirm, so a deletion result that this fragment did
        // not confirm removes no row.
        if (!deleteRequested)
            return;
        deleteRequested = false;
        // Skips a stale position. For example, removePosition 5 after a refresh shrank the list to
        // 3 items removes nothing.
        if (removePosition < designAdapter.getItemCount()) {
            designAdapter.removeAt(removePosition);
        }
    }

    private void openCanvaForRole(RoleBean bean) {
        // editRequested is cleared before the account check, so a missing account shows the
        // permission toast once, and later user-info updates are ignored until the next Edit
        // click.
        if (null != bean && editRequested) {
            editRequested = false;
            if (null == bean.getCktAccount()) {
                ToastUtil2.showShortToast("您没有权限");
                return;
            }
            openCanvaEditor(bean.getCktAccount());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Type 1 is collage and 2 is video; any other value, including the default 0 when the
            // key is absent, is treated as poster.
            designType = arguments.getInt("type");
        }
        // The third argument is true only for video lists.
        designAdapter = new WiseDesignAdapter(getActivity(), new ArrayList<>(), designType == 2, designType);
        designAdapter.setmOnImgClickListener(this);
        mViewBinding.recyclerView.addItemDecoration(new GridItemDecoration(2, DeviceUtils.dpToPx(16f), false));
        mViewBinding.recyclerView.setAdapter(designAdapter);
        // Only the more icon and the image report child clicks to onItemChildClick.
        designAdapter.addChildClickViewIds(R.id.img_more_inside, R.id.img);
        designAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mViewBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mViewBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mViewBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mViewBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // Must come after the adapter is created, because the observers registered here use
        // designAdapter.
        initData();
        EventBusHelper.register(this);
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        WireDesignBean bean = (WireDesignBean) baseQuickAdapter.getItem(position);
        if (null == bean)
            return;

        if (view.getId() == R.id.img_more_inside) {
            // Recorded now because the delete result arrives only after the confirm dialog and the
            // server call.
            removePosition = position;
            showMoreDialog(bean.getDesignId(), bean.getId(), bean.getImageUrl());
        }

        if (view.getId() == R.id.img) {
            // Videos open the player with imageUrl as the play address. Other types preview
            // sourceUrl, falling back to imageUrl when sourceUrl is null.
            if (designType == 2) {
                String url = bean.getImageUrl();
                if (TextUtils.isEmpty(url)) {
                    ToastUtil2.showShortToast("视频播放地址错误");
                    return;
                }
                JzvdMediaActivity.start(mContext,url);
            } else {
                //显示图片预览页面
                List<String> lists = new ArrayList<>();
                if (bean.getSourceUrl() == null) {
                    lists.add(bean.getImageUrl());
                } else {
                    lists.add(bean.getSourceUrl());
                }
                ImagePagerActivity.start(((Activity) mContext), lists, 0);
            }
        }
    }


    /**
     * Resets to page 1. renderList reads isLoadMore when the reply arrives and treats it as a
     * replacement.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        viewModel.loadPosters(pageNo, 10, designType);
        isLoadMore = false;
    }

    /**
     * Pages hold 10 items. For example, after pages 1 and 2 this requests page 3, and the result
     * is appended.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNo++;
        viewModel.loadPosters(pageNo, 10, designType);
        isLoadMore = true;
    }

    /**
     * The type is stored in the arguments so that initView can read it back when the fragment is
     * recreated.
     */
    public static PosterDesignFragment newInstance(int type) {
        PosterDesignFragment fragment = new PosterDesignFragment();
        Bundle arg = new Bundle();
        arg.putInt("type",type);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void showError(Object errorMsg) {
        // errorMsg is cast to String; a null or empty message shows nothing.
        String errorStr = (String) errorMsg;
        if (!TextUtils.isEmpty(errorStr)) {
            ToastUtil2.showShortToast(errorStr);
        }
    }

    /**
     * 打开在线设计编辑页面
     * @param account 设计账号
     */
    public final void openCanvaEditor(String account) {
        // createType is video for type 2, collage for type 1 and poster otherwise. designId is the
        // one stored by the last Edit click.
        String url = "https://design.example/canva/#/canva?account=" + account + "&createType=" + (designType == 2 ? "video" : (designType == 1 ? "collage" : "poster")) + "&token=" + sessionToken + "&designId=" + designId;
        WebViewCanvaActivity.start(mContext, url,designType);
    }

    /**
     * 确认删除
     *
     * @param id 要删除的条目id
     */
    public void confirmDelete(String id) {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setBlankWidth(DeviceUtils.dpToPx(60f))
                .setTitle("温馨提示")
                .setContent("确定删除该选项？")
                .setCommitText("确定")
                .setCancelText("取消")
                .build();
        customDialogFragment.show(requireActivity().getSupportFragmentManager(), "delete");
        customDialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doCancel() {
            }

            @Override
            public void doConfirm() {
                // Set before the request so that handleRemoveItem accepts the resulting
                // deletedPicId value; Cancel leaves it untouched.
                deleteRequested = true;
                viewModel.deletePoster(id, designType);
            }
        });
    }

    /**
     * 显示列表更多dialog
     */
    public void showMoreDialog(String designId, String id, String imageUrl) {
        // The Edit entry is shown only when the item has a non-empty designId.
        MoreDailog dialog = new MoreDailog.Builder()
                .setIsEditVisible(!TextUtils.isEmpty(designId))
                .build();
        dialog.setOnItemClickListener(new MoreDailog.IOnItemClickListener() {
            @Override
            public void onShareClick() {
                dialog.dismiss();
                DialogUtils.showShareDialog(imageUrl,getActivity());
            }

            @Override
            public void onEditClick() {
                dialog.dismiss();
                // Set before requesting user info so openCanvaForRole knows the reply is for an
                // edit; the design id is kept for openCanvaEditor.
                editRequested = true;
                viewModel.getMyUserInfo();
                PosterDesignFragment.this.designId = designId;
            }

            @Override
            public void onDeleteClick() {
                dialog.dismiss();
                confirmDelete(id);
            }
        });
        dialog.show(getParentFragmentManager(), "more");
    }

    @Override
    public void onLazyLoadData() {
        // The first load uses the current pageNo, which starts at 1.
        viewModel.loadPosters(pageNo, 10, designType);
    }

    @Override
    public void onTitleSave(String name, String id, int position) {
        // Called when a title edit is saved. The name and position are kept for
        // handleModifySuccess, which runs once renamePoster reports success.
        describe = name;
        clickedPosition = position;
        viewModel.renamePoster(id, name, designType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter and binding with the view and stops event delivery; initView builds
        // them and registers again when the view is recreated.
        if (designAdapter != null) {
            designAdapter = null;
        }
        mViewBinding = null;
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshWiseDataEvent(PositionEvent refreshWiseDataEvent) {
        // Ignores events once the host activity is finishing.
        if (null == refreshWiseDataEvent || null == mContext || ((Activity) mContext).isFinishing())
            return;

        int index = refreshWiseDataEvent.type;
        // Only the fragment whose designType equals the event's type reloads from page one; other
        // tabs ignore the event.
        if (index == designType) {
            pageNo = 1;
            isLoadMore = false;
            viewModel.loadPosters(pageNo, 10, designType);
        }
    }
}
