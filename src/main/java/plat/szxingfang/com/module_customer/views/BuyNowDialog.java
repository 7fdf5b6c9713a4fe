/*
 * Shows a full-screen bottom dialog where the user picks a store, one value per spec group and a
 * quantity for one goods item, then hands the result to a listener. The caller sets the goods, the
 * cart flag and the listener before showing it; onCreateView then runs initViews, which fills the
 * header and quantity controls and calls initRecyclerView to wire the store and spec lists. A
 * store click rebuilds the spec rows, or takes the store's first SKU directly when it has no
 * specs. Spec clicks keep a per-position selection record in the adapter, mark values that lead to
 * zero-stock SKUs, and build mSelectStoreBean once the selection exactly matches one SKU. The send
 * button checks store, quantity and spec completeness, then passes mSelectStoreBean, with the
 * quantity applied, to the listener and dismisses.
 */
package plat.szxingfang.com.module_customer.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.OrderSkuBean;
import plat.szxingfang.com.common_lib.beans.SpecsBean;
import plat.szxingfang.com.common_lib.beans.SpecsItemBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.SpecsAdapter;
import plat.szxingfang.com.module_customer.adapters.StoreNameAdapter;

public class BuyNowDialog extends DialogFragment {
    private GoodsBean mGoodsBean;      // 从父界面传递过来
    private int mSelectStoreIndex;  // 选择的门店index
    /**
     * Chooses the send button label and, when true, lets the send button skip the tip dialog.
     */
    private boolean isEnterCar;
    private int mCurrentCount;  // 当前选择的产品库存数
    /**
     * Rows for the spec adapter: type 0 is a group header, type 1 a selectable value, type 2 a
     * divider. It is reused and cleared on each store switch.
     */
    private ArrayList<SpecsItemBean> mSpecsItemBeanList;
    /**
     * Main picture URL, copied onto the chosen SKU so the listener receives it with the order
     * data.
     */
    private String mPicUrl;
    private TextView tvOriginalPrice, tvPayPrice;
    private TextView tvInventoryCount;
    private TextView tvSend;
    /**
     * Chosen quantity; kept between 1 and mCurrentCount by the plus and minus buttons, or 0 when
     * the goods start with no stock.
     */
    private int mNum;
    private OnSelectItemClickListener onSelectItemClickListener;
    /**
     * Copy of the chosen store holding exactly one SKU. It is null until a store or spec selection
     * resolves to a SKU, and sendAction only calls the listener when it is non-null.
     */
    private StoreBean mSelectStoreBean;

    @SuppressLint("NotifyDataSetChanged")
    private void initRecyclerView(@NonNull View mView) {
        // With no stores, neither list gets an adapter and the send button never gets a click
        // listener.
        List<StoreBean> mListShop = mGoodsBean.getShops();
        if (mListShop == null || mListShop.size() == 0)
            return;

        RecyclerView rvStore = mView.findViewById(R.id.rv_store);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        rvStore.setLayoutManager(flexboxLayoutManager);
        StoreNameAdapter mStoreAdapter = new StoreNameAdapter(mListShop);
        rvStore.setAdapter(mStoreAdapter);

        RecyclerView rvSpecs = mView.findViewById(R.id.rv_specs);
        FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager2.setFlexDirection(0);
        flexboxLayoutManager2.setFlexWrap(1);
        flexboxLayoutManager2.setJustifyContent(0);
        rvSpecs.setLayoutManager(flexboxLayoutManager2);
        SpecsAdapter mSpecsAdapter = new SpecsAdapter(new ArrayList<>());
        rvSpecs.setAdapter(mSpecsAdapter);

        // 禁用动画，否则刷新会闪烁
        RecyclerView.ItemAnimator itemAnimator = rvSpecs.getItemAnimator();
        // Throws if the RecyclerView has no item animator; the cast below expects the default
        // SimpleItemAnimator.
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        /// 门店点击事件
        mStoreAdapter.setOnBaseSelectItemClickListener((lastPosition, currentPosition, value) -> {
            Log.i("BuyNowDialog", "oldPosition = " + lastPosition + ", newPosition = " + currentPosition);
            // Clicking the already selected store does nothing, so its spec selection is kept.
            if(lastPosition == currentPosition) return;

            mSelectStoreIndex = currentPosition;
            // Only the previously selected row is refreshed here.
            mStoreAdapter.notifyItemChanged(lastPosition);

            StoreBean mStoreBean = mStoreAdapter.getItem(mSelectStoreIndex);
            if(mStoreBean == null)
                return;

            List<SpecsBean> specsBeanList = mStoreBean.getSpecs();
            // Collects adapter positions of spec values to show as unavailable, keyed by their row
            // index in mSpecsItemBeanList.
            SparseBooleanArray sb = new SparseBooleanArray();
            if(specsBeanList == null || specsBeanList.size() == 0) {
                rvSpecs.setVisibility(View.GONE);

                String specKey;
                String image;

                List<OrderSkuBean> mOrderSkuBeans = mStoreBean.getSkus();
                if(mOrderSkuBeans == null || mOrderSkuBeans.size() == 0) {
                    mSelectStoreBean = null;
                    tvSend.setEnabled(false);
                    tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray2));
                    return;
                }
                // A store without specs is treated as selling a single SKU, the first in its list;
                // any further SKUs are ignored.
                OrderSkuBean mOrderSkuBean = mOrderSkuBeans.get(0);
                Log.i("BuyNowDialog", "bean = " + mOrderSkuBean.getSkuId());
                image = mPicUrl;
                // The same mSelectStoreBean object is reused across store switches, with every
                // field overwritten.
                if(mSelectStoreBean == null)
                    mSelectStoreBean = new StoreBean();
                mSelectStoreBean.setId(mStoreBean.getId());
                mSelectStoreBean.setStoreName(mStoreBean.getStoreName());
                mSelectStoreBean.setAddress(mStoreBean.getAddress());
                mSelectStoreBean.setContactNumber(mStoreBean.getContactNumber());
                mSelectStoreBean.setImage(mStoreBean.getImage());
                mOrderSkuBean.setPicUrl(image);
                mOrderSkuBean.setProductName(mGoodsBean.getName());
                List<OrderSkuBean> mOrderSkuList = new ArrayList<>();
                mOrderSkuList.add(mOrderSkuBean);
                mSelectStoreBean.setSkus(mOrderSkuList);
                // Must run before the enable check below, which reads the mCurrentCount set here.
                setCurrentCount(mView, mOrderSkuBean.getStock());
                specKey = String.format(getString(R.string.stock_format), mOrderSkuBean.getStock());
                tvInventoryCount.setText(specKey);
                specKey = TextUtil.formatPriceText(mOrderSkuBean.getActualPrice());
                tvPayPrice.setText(specKey);
                specKey = TextUtil.formatPriceText(mOrderSkuBean.getPrice());
                SpannableString payTextString = new SpannableString(specKey);
                StrikethroughSpan payStrikethroughSpan = new StrikethroughSpan();
                // The strikethrough covers the whole list-price text, shown beside the actual
                // price.
                payTextString.setSpan(payStrikethroughSpan, 0, specKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOriginalPrice.setText(payTextString);

                tvSend.setEnabled(mCurrentCount > 0);
                tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), mCurrentCount > 0 ? R.color.blue_service : R.color.gray2));
            } else {    // 选择门店bean 有规格
                rvSpecs.setVisibility(View.VISIBLE);
                if(mSpecsItemBeanList == null)
                    mSpecsItemBeanList = new ArrayList<>();
                mSpecsItemBeanList.clear();

                int count = specsBeanList.size();

                // Counts header and value rows but not dividers, which matches row indexes only
                // while there is a single group. Example with one group Color = [Red, Blue]:
                // header 0, Red 1, Blue 2, divider 3.
                int position = -1;
                int specType = 0;
                for(SpecsBean mSpecsBean : specsBeanList) {
                    position++; // 包含标题
                    // 组织需要显示的数据
                    SpecsItemBean mSpecsItemBean1 = new SpecsItemBean();
                    mSpecsItemBean1.setItemType(0);
                    mSpecsItemBean1.setName(mSpecsBean.getName());
                    mSpecsItemBeanList.add(mSpecsItemBean1);
                    // 规格项为空
                    String[] valueArray = mSpecsBean.getValues();
                    // A group with no values adds only its header: no divider, and specType is not
                    // advanced.
                    if (valueArray == null || valueArray.length == 0) continue;
                    // 规格项正常
                    specType++;
                    for(String specValue : valueArray) {
                        position++; // 包含规格项
                        // 组织需要显示的数据
                        SpecsItemBean mSpecsItemBean2 = new SpecsItemBean();
                        mSpecsItemBean2.setItemType(1);
                        mSpecsItemBean2.setSpecsType(specType);
                        mSpecsItemBean2.setName(mSpecsBean.getName());
                        mSpecsItemBean2.setValue(specValue);
                        // 遍历所有sku查看其规格与当前的相符的是否有货，没有货则将置灰
                        if(count == 1) {    // 只要有一组规格可以获取到
                            // 规格是否有货
                            List<OrderSkuBean> mOrderSkuBeans = mStoreBean.getSkus();
                            if(mOrderSkuBeans == null)
                                mOrderSkuBeans = new ArrayList<>();
                            for(OrderSkuBean bean : mOrderSkuBeans) {
                                // Only zero-stock SKUs are checked, matched on the name and value
                                // of their first spec. In the one-group example, a SKU with Color
                                // = Blue and stock 0 puts position 2 into sb.
                                if(bean.getStock() != 0) continue;
                                List<SpecsBean> list = bean.getSpecs();
                                if(list == null || list.size() == 0)
                                    continue;
                                SpecsBean temp = list.get(0);
                                if(temp != null) {
                                    if(!TextUtils.isEmpty(temp.getValue()) && temp.getValue().equals(specValue) &&
                                            !TextUtils.isEmpty(temp.getName()) && temp.getName().equals(mSpecsBean.getName())) {
                                        sb.put(position, true);
                                        break;
                                    }
                                }
                            }
                        }
                        mSpecsItemBeanList.add(mSpecsItemBean2);
                    }
                    // 分割线数据，用于显示每一个规格选择项之间的分隔线
                    SpecsItemBean mSpecsItemBean3 = new SpecsItemBean();
                    mSpecsItemBean3.setItemType(2);
                    mSpecsItemBeanList.add(mSpecsItemBean3);
                }

                // 门店切换后首先将发送按钮置灰
                tvSend.setEnabled(false);
                tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray2));

                // Order matters: load the new rows, drop selections recorded for the previous
                // store, then apply the unavailable marks.
                mSpecsAdapter.setNewInstance(mSpecsItemBeanList);
                // 清除已保存的规格数据
                mSpecsAdapter.clearArrayRecord();

                if(sb.size() > 0)
                    mSpecsAdapter.setArrayIsNotChecked(sb);

                mSpecsAdapter.notifyDataSetChanged();
            }
        });

        // 各规格选择点击事件
        mSpecsAdapter.setOnBaseSelectItemClickListener((lastPosition, currentPosition,  value) -> {
            String specStr;
            // Holds the group number assigned in the store handler, not an adapter position.
            int position = value.getSpecsType(); // 规格类型
            SparseArray<SpecsItemBean> mSbItemBeanList = mSpecsAdapter.getArrayRecord();
            if(mSbItemBeanList == null) {
                mSbItemBeanList = new SparseArray<>();
            }

            /// 将已经选择的规格移除
            for(int i = 0; i < mSbItemBeanList.size(); i++) {
                int key = mSbItemBeanList.keyAt(i);
                // 判断同类型的是否已经有选择的，有则覆盖
                // get the object by the key.
                if(key != currentPosition) {
                    SpecsItemBean mSpecsItemBean = mSbItemBeanList.get(key);
                    if(position == mSpecsItemBean.getSpecsType()) {
                        mSbItemBeanList.removeAt(i);
                        break;
                    }
                }
            }

            /// 点击处，没有则添加，有则移除
            if(mSbItemBeanList.get(currentPosition) == null) {
                mSbItemBeanList.put(currentPosition, value);
            } else {
                mSbItemBeanList.remove(currentPosition);
            }
            mSpecsAdapter.clearCheckedArray();

            List<StoreBean> shopList = mGoodsBean.getShops();
            if(shopList == null || shopList.size() == 0)
                return;
            // 获取当前选择的门店，是否修改过选择状态
            if(mSelectStoreIndex == -1) {
                ToastUtil2.showLongToast("请选择门店");
                return;
            }

            if(mSelectStoreIndex >= shopList.size())
                return;
            // 获取已选择的规格下的库存和价格，规格必须全选才能点击
            StoreBean mStoreBean = shopList.get(mSelectStoreIndex);
            if(mStoreBean == null)
                return;
            List<SpecsBean> specsBeanList = mStoreBean.getSpecs();
            if(specsBeanList == null || specsBeanList.size() == 0) {
                return;
            }
            int specCount = specsBeanList.size();

            List<OrderSkuBean> mOrderSkuBeans = null;
            // With nothing selected, the SKU choice is cleared and the button is greyed; the list
            // is then refreshed at the end.
            if(mSbItemBeanList.size() == 0) { // 没有选择了规格项
                mSelectStoreBean = null;
                // 置灰居右按钮
                tvSend.setEnabled(false);
                tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray2));
            } else {
                // Availability is only computed when at most one group is still unpicked; with
                // more groups open, no single SKU can be pinned down.
                boolean stockEnough = mSbItemBeanList.size() + 1 >= specCount;// 是否最多只差一项规格未选择
                if(stockEnough) {
                    List<SpecsItemBean> mSpecsItemBeans = mSpecsAdapter.getData();
                    if(mSpecsItemBeans.size() == 0)
                        return;
                    List<SpecsBean> mExistSpecs = new ArrayList<>();
                    List<Integer> mExistSpecsIndex = new ArrayList<>();
                    // Picks which selections are held fixed while other groups are probed. If
                    // every group is picked, the last entry in key order is left out so its
                    // group's values are probed too. Example: groups Color and Size, picks at keys
                    // 1 (Red) and 6 (M) give j = 1, so only Red is fixed.
                    int j = mSbItemBeanList.size();
                    if(j + 1 > specCount)
                        j = mSbItemBeanList.size() - 1;
                    // 将已存在的选择项全部放在已选择的规格列表中
                    for(int index = 0; index < j; index++) {
                        SpecsItemBean mSpecsItemBean1 = mSbItemBeanList.valueAt(index);
                        SpecsBean mSpecsBean = new SpecsBean();
                        mSpecsBean.setName(mSpecsItemBean1.getName());
                        mSpecsBean.setValue(mSpecsItemBean1.getValue());
                        mExistSpecs.add(mSpecsBean);
                        mExistSpecsIndex.add(mSpecsItemBean1.getSpecsType());
                    }
                    int indexCount = -1;
                    // indexCount is the adapter position of each row, used as the key for the
                    // unavailable marks.
                    for(SpecsItemBean mSpecsItemBean1 : mSpecsItemBeans) {
                        indexCount++;
                        if(mSpecsItemBean1.getItemType() != 1) continue;
                        boolean isExistType = false;
                        for(int mIndex : mExistSpecsIndex) {
                            if(mSpecsItemBean1.getSpecsType() == mIndex) {
                                isExistType = true;
                                break;
                            }
                        }
                        // For each value of an unfixed group, a trial set of fixed picks plus this
                        // value is built and looked up among the SKUs.
                        if(!isExistType) {//不存在时
                            SpecsBean mSpecsBean1 = new SpecsBean();
                            mSpecsBean1.setName(mSpecsItemBean1.getName());
                            mSpecsBean1.setValue(mSpecsItemBean1.getValue());
                            mExistSpecs.add(mSpecsBean1);
                            mOrderSkuBeans = mStoreBean.getSkus();
                            if(mOrderSkuBeans == null || mOrderSkuBeans.size() == 0)
                                break;
                            for(OrderSkuBean skuBean : mOrderSkuBeans) {
                                // 获取规格
                                List<SpecsBean> specs = skuBean.getSpecs();
                                if(specs == null || specs.size() == 0)
                                    break;
                                // containsAll in both directions means the SKU's spec set must
                                // equal the trial set, which relies on SpecsBean equality. A match
                                // marks this row unavailable exactly when that SKU's stock is 0.
                                if(mExistSpecs.containsAll(specs) && specs.containsAll(mExistSpecs)) {
                                    mSpecsAdapter.getArrayIsNotChecked().put(indexCount, skuBean.getStock() == 0);
                                    break;
                                }
                            }
                            // Removes the trial value so the next value is probed against the
                            // fixed picks alone.
                            mExistSpecs.remove(mSpecsBean1);
                        }
                    }
                }

                // The SKU choice is reset first and only restored if the full selection below
                // matches a SKU.
                mSelectStoreBean = null;
                // 置灰居右按钮
                tvSend.setEnabled(false);
                tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray2));

                // Unlike the probe set, this holds every current pick, so it can only match a SKU
                // once all groups are chosen.
                List<SpecsBean> mExistSpecs = new ArrayList<>();
                for(int index = 0; index < mSbItemBeanList.size(); index++) {
                    SpecsItemBean mSpecsItemBean1 = mSbItemBeanList.valueAt(index);
                    SpecsBean mSpecsBean = new SpecsBean();
                    mSpecsBean.setName(mSpecsItemBean1.getName());
                    mSpecsBean.setValue(mSpecsItemBean1.getValue());
                    mExistSpecs.add(mSpecsBean);
                }

                // mOrderSkuBeans is only assigned inside the probe loop, so the handler returns
                // here whenever no probe ran, without reaching the refresh below.
                if(mOrderSkuBeans == null || mOrderSkuBeans.size() == 0)
                    return;
                for(OrderSkuBean orderSkuBean : mOrderSkuBeans) {
                    // 获取规格
                    List<SpecsBean> specs = orderSkuBean.getSpecs();
                    if(specs == null || specs.size() == 0)
                        continue;
                    // On an exact match, the store and this single SKU become the pending order,
                    // and stock, price and button state follow that SKU.
                    if(specs.containsAll(mExistSpecs) && mExistSpecs.containsAll(specs)) {
                        mSelectStoreBean = mSelectStoreBean == null ? new StoreBean() : mSelectStoreBean;
                        mSelectStoreBean.setId(mStoreBean.getId());
                        mSelectStoreBean.setStoreName(mStoreBean.getStoreName());
                        mSelectStoreBean.setAddress(mStoreBean.getAddress());
                        mSelectStoreBean.setImage(mStoreBean.getImage());
                        mSelectStoreBean.setContactNumber(mStoreBean.getContactNumber());
                        orderSkuBean.setPicUrl(mPicUrl);
                        orderSkuBean.setProductName(mGoodsBean.getName());
                        List<OrderSkuBean> mOrderSkuList = new ArrayList<>();
                        mOrderSkuList.add(orderSkuBean);
                        mSelectStoreBean.setSkus(mOrderSkuList);
                        setCurrentCount(mView, orderSkuBean.getStock());
                        specStr = String.format(getString(R.string.stock_format), orderSkuBean.getStock());
                        tvInventoryCount.setText(specStr);
                        specStr = TextUtil.formatPriceText(orderSkuBean.getActualPrice());
                        tvPayPrice.setText(specStr);
                        specStr = TextUtil.formatPriceText(orderSkuBean.getPrice());
                        SpannableString payTextString = new SpannableString(specStr);
                        StrikethroughSpan payStrikethroughSpan = new StrikethroughSpan();
                        payTextString.setSpan(payStrikethroughSpan, 0, specStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOriginalPrice.setText(payTextString);
                        tvSend.setEnabled(mCurrentCount > 0);
                        tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), mCurrentCount > 0 ? R.color.blue_service : R.color.gray2));
                        break;
                    }
                }
            }
            // 刷新规格的选择状态
            mSpecsAdapter.notifyDataSetChanged();
        });

        /// 发送按钮点击事件
        tvSend.setOnClickListener(v -> {
            // In cart mode, or when the stored shop name differs from the fixed literal, sending
            // is immediate; otherwise a confirmation tip is shown first.
            if (isEnterCar || !SpUtils.getInstance().getString("shop_name").equals("样板商铺")) {
                sendAction(mSpecsAdapter);
            } else {
                showTips(mSpecsAdapter);
            }
        });
    }

    /** Takes the chosen SKU's stock; a quantity above it falls to it. */
    private void setCurrentCount(@NonNull View mView, int stock) {
        mCurrentCount = stock;
        // Example: with mNum 5 and a chosen SKU stock of 3, the quantity drops to 3; a stock of 0
        // sets it to 0. A higher stock never raises mNum.
        if(mNum > mCurrentCount) {
            mNum = mCurrentCount;
            ((TextView) mView.findViewById(R.id.tvNum)).setText(String.valueOf(mNum));
        }
    }

    private void initViews(@NonNull View mView) {
        if(mGoodsBean == null) return;
        // Resetting to -1 makes both handlers and sendAction treat the store as unchosen until a
        // store row is clicked.
        mSelectStoreIndex = -1;
        mCurrentCount = mGoodsBean.getStock();// 当前选择的库存
        int index = mGoodsBean.getMainPicIndex();
        // 获取缩略图
        mPicUrl = "";
        String[] mCoverUrl = mGoodsBean.getPicUrls();
        // The picture URL stays empty when there are no pictures or the main index is past the end
        // of the array.
        if(mCoverUrl != null && mCoverUrl.length > 0) {
            if(index < mCoverUrl.length)
                mPicUrl = mCoverUrl[index];
        }

        ImageView ivCover = mView.findViewById(R.id.ivCover);
        ImageLoader.loadImageResized(getContext(), mPicUrl, plat.szxingfang.com.common_lib.R.drawable.error_default, ivCover, DeviceUtils.dpToPx(80.0F), DeviceUtils.dpToPx(80.0F));

        TextView tvName = mView.findViewById(R.id.tvGoodsName);
        tvName.setText(mGoodsBean.getName());

        tvPayPrice = mView.findViewById(R.id.tvPayPrice);
        // Until a SKU is chosen, the goods-level price and stock are shown, and the original-price
        // line stays as laid out.
        String specStr = TextUtil.formatPriceText(mGoodsBean.getPrice());
        tvPayPrice.setText(specStr);

        tvOriginalPrice = mView.findViewById(R.id.tvOriginalPrice);

        tvInventoryCount = mView.findViewById(R.id.tvInventoryCount);
        specStr = String.format(getString(R.string.stock_format), mGoodsBean.getStock());
        tvInventoryCount.setText(specStr);

        tvSend = mView.findViewById(R.id.tvSend);
        String sendText = isEnterCar ? "确定" : "立即购买";
        tvSend.setText(sendText);

        mNum = 1;
        // With no goods stock, the quantity starts at 0 and the button is disabled before any
        // store is picked.
        if(mCurrentCount <= 0) {
            mNum = 0;
            tvSend.setEnabled(false);
            tvSend.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray2));
        }

        TextView tvPlus = mView.findViewById(R.id.tvPlus);
        TextView tvReduce = mView.findViewById(R.id.tvReduce);
        TextView tvNum = mView.findViewById(R.id.tvNum);
        tvNum.setText(String.valueOf(mNum));

        // Runs after tvSend, tvPayPrice, tvOriginalPrice and tvInventoryCount are assigned,
        // because its handlers write to them.
        initRecyclerView(mView);

        // 加按钮点击事件
        tvPlus.setOnClickListener(v -> {
            // The plus button never goes past mCurrentCount, so it does nothing while the stock is
            // 0.
            if(mNum < mCurrentCount) {
                mNum++;
            }
            tvNum.setText(String.valueOf(mNum));
        });

        // 减按钮点击事件
        tvReduce.setOnClickListener(v -> {
            // The minus button never goes below 1, and does nothing while the quantity is 0.
            if(mNum <= 1)
                return;
            mNum--;
            tvNum.setText(String.valueOf(mNum));
        });

        View ivClose = mView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
    }

    /// 发送按钮点击事件
    /// @param mSpecsAdapter 用于获取已选择的规格
    private void sendAction(SpecsAdapter mSpecsAdapter) {
        // 获取选择的门店index
        List<StoreBean> mListShop = mGoodsBean.getShops();
        // Without stores, sendAction never reaches the listener.
        if(mListShop == null || mListShop.size() == 0)
            return;
        // 获取当前选择的门店，是否修改过选择状态
        if(mSelectStoreIndex == -1) {
            ToastUtil2.showLongToast("请选择门店");
            return;
        }

        if(mSelectStoreIndex >= mListShop.size())
            return;

        // Catches the quantity 0 set when the goods or the chosen SKU has no stock.
        if(mNum <= 0) {
            ToastUtil2.showLongToast("请选择购买数量");
            return;
        }
        // 获取选择的门店
        StoreBean mStoreBean = mListShop.get(mSelectStoreIndex);
        if(mStoreBean == null)
            return;
        // 判断是否存在在规格列表中
        List<SpecsBean> mSpecsBeans = mStoreBean.getSpecs();
        // Stores with specs need one recorded pick per group. Because the click handler keeps at
        // most one pick per group, a size at least equal to the group count means all are picked.
        if(mSpecsBeans != null && mSpecsBeans.size() > 0) { // 检验是否存在规格组合
            int count = mSpecsBeans.size();
            SparseArray<SpecsItemBean> mSbItemBeanList = mSpecsAdapter.getArrayRecord();
            if(mSbItemBeanList == null || mSbItemBeanList.size() < count) {
                ToastUtil2.showLongToast("请选择对应的规格");
                return;
            }
        }

        // Nothing happens without a listener or a resolved SKU, and the dialog then stays open.
        if(onSelectItemClickListener != null) {
            if(mSelectStoreBean != null) {
                // The quantity is written both on the store copy and on its only SKU before the
                // hand-off.
                mSelectStoreBean.setNum(mNum);
                List<OrderSkuBean> skuBeanList = mSelectStoreBean.getSkus();
                if(skuBeanList != null && skuBeanList.size() > 0) {
                    OrderSkuBean skuBean = skuBeanList.get(0);
                    if(skuBean != null)
                        skuBean.setQuantity(mNum);
                }
                onSelectItemClickListener.onClick(mSelectStoreBean);
                dismiss();
            }
        }
    }

    public interface OnSelectItemClickListener {
        void onClick(StoreBean item);
    }

    private void showTips(SpecsAdapter specsMultiAdapter) {
        // Builds a confirm/cancel tip; confirming continues with the same checks as a direct send.
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(1)
                .setContent("若需购物，请登录相关品牌已运营上线的app")
                .setTitle("提示")
                .setCancelVisible(true)
                .setCommitText("确定")
                .setCancelText("取消")
                .setCommitTextColor(getResources().getColor(R.color.blue_service))
                .build();
        // Shown on the activity's fragment manager, so it sits above this dialog rather than
        // inside it.
        dialog.show(requireActivity().getSupportFragmentManager(), "dialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // If sendAction fails a check, its toast shows and this dialog stays open, while
                // the tip still closes.
                sendAction(specsMultiAdapter);
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无TitleBar
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customerDialog);

    }

    @SuppressLint("InflateParams")
    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with a dim style, full-screen and bottom-anchored, using the bottom slide
        // animation style for enter and exit.
        Dialog dialog = new Dialog(getActivity(), plat.szxingfang.com.common_lib.R.style.customDialog_dim);
        setCancelable(true);
        Window win = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        if (win != null) {
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            win.setGravity(Gravity.BOTTOM);
            win.getAttributes().windowAnimations = plat.szxingfang.com.common_lib.R.style.dialogAnim_bottom;

        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_buy_now, container);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips resizing when the activity is finishing or no dialog exists.
        if (getActivity() == null || getActivity().isFinishing() || getDialog() == null)
            return;
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Re-applies full-screen size once the window is shown, since setting the layout in
            // onCreateDialog alone may not hold.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }

    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Removing this instance first lets show be called again on a fragment that is already
            // added. Any exception is printed and not thrown, so a failed show is silent.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read in initViews, so it must be set before the dialog is shown to affect the button label.
     */
    public void setEnterCar(boolean enterCar) {
        isEnterCar = enterCar;
    }

    /**
     * Must be set before the view is created; with null, initViews returns early and leaves every
     * control unwired.
     */
    public void setGoodsBean(GoodsBean GoodsBean) {
        this.mGoodsBean = GoodsBean;
    }

    /**
     * Receives the store copy with one SKU and the quantity set; without it, the send button never
     * dismisses the dialog.
     */
    public void setOnSelectItemClickListener(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }
}
