/*
 * Shows one product's detail screen: a header with banner, price, specs and description, followed
 * in a two-column list by description images, a comment summary and recommended goods. Loading is
 * a chain of LiveData callbacks. initData asks the view model for the detail, and bindGoodsDetail
 * binds the header, replaces the list with image rows and requests two comments. bindComments then
 * appends the comment rows and requests the goods list, and onMoreGoodsLoaded appends those goods
 * and ends the refresh; pull-to-refresh restarts the chain from the detail request. The goods
 * field stays null until the first detail arrives, so each action that needs it returns early
 * before then.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import event.AddCartEvent;
import event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.beans.CommentCustomerVO;
import plat.szxingfang.com.common_lib.beans.CustomerUser;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.OrderJsonBean;
import plat.szxingfang.com.common_lib.beans.OrderSkuBean;
import plat.szxingfang.com.common_lib.beans.ShoppingCodeBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.common_lib.service.DeleteOutModelIntentService;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.util.FastClickUtils;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.views.GridSpanItemDecoration;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.adapters.GoodsDetailAdapter;
import plat.szxingfang.com.module_customer.databinding.ActivityGoodsDetailBinding;
import plat.szxingfang.com.module_customer.viewmodels.GoodsDetailViewModel;
import plat.szxingfang.com.module_customer.views.BannerLayout;
import plat.szxingfang.com.module_customer.views.BuyNowDialog;
import plat.szxingfang.com.module_customer.views.QRCodeGoodsDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Description: 商品详情页，包含图文描述，在下方加载推荐商品，header是商品详情
 */
@Route(path = "/customer/goodsDetailActivity")
public class GoodsDetailActivity extends BaseVmActivity<GoodsDetailViewModel> implements View.OnClickListener {
    /**
     * Product id taken from the "intent_id" extra in initView; every load and the order and
     * comment screens use it.
     */
    public String goodsId;
    /**
     * Page passed to loadGoodsList; initData and onRefresh both set it back to 1.
     */
    public int pageIndex;
    public ActivityGoodsDetailBinding binding;
    /**
     * Latest detail, set only by bindGoodsDetail; click handlers read it and return early while it
     * is null.
     */
    public GoodsBean goods;
    public GoodsDetailAdapter adapter;
    /**
     * Comments from the last load, kept so a tapped comment row (type 5) can be looked up by the
     * index stored in its mainPicIndex.
     */
    public List<CommentCustomerVO> comments;
    /**
     * Description image URLs from the last detail; the image pager opens on this list, so its
     * order must match the type 1 rows.
     */
    public List<String> descUrls;
    /**
     * Mirrors the server's collected flag after each detail load and flips on collect or uncollect
     * success; onClick uses it to choose between the two requests.
     */
    public boolean collected;
    /**
     * Banner in the list header; it stays null until initRv runs, which is why onDestroy checks
     * it.
     */
    public BannerLayout bannerLayout;

    @Override
    public View getLayoutView() {
        // The view comes from this binding, which is why getLayoutId can return 0.
        binding = ActivityGoodsDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Relies on initView having already read goodsId, otherwise the detail request is made
        // with a null id.
        pageIndex = 1;
        viewModel.loadGoodsDetail(goodsId);
    }

    /**
     * Finds the header's views and subscribes to detail and comment results; it needs the header
     * inflated by initRv, and only the lambdas keep references to the found views.
     */
    public final void initHeadViews(View headView) {
        bannerLayout = headView.findViewById(R.id.bannerLayout);
        ConstraintLayout.LayoutParams bannerParams = (ConstraintLayout.LayoutParams) bannerLayout.getLayoutParams();
        // Makes the banner square: its height is set to the screen width.
        bannerParams.height = DeviceUtils.getScreenWidth();
        bannerLayout.setLayoutParams(bannerParams);
        Button btnGotoWear = headView.findViewById(R.id.btnGotoWear);
        Button goto3D = headView.findViewById(R.id.btnGoto3D);
        TextView tvName = headView.findViewById(R.id.tvName);
        TextView tvPayPrice = headView.findViewById(R.id.tvPayPrice);
        TextView tvStock = headView.findViewById(R.id.tvStock);
        TextView tvMaterial = headView.findViewById(R.id.tvMaterial);
        TextView tvStone = headView.findViewById(R.id.tvStone);
        TextView tvJewelry = headView.findViewById(R.id.tvJewelry);
        TextView tvGoodsDesc = headView.findViewById(R.id.tvGoodsDesc);
        ImageView shareStore = headView.findViewById(R.id.imgShare);
        shareStore.setVisibility(DeviceUtils.isFpdDevice() ? View.INVISIBLE : View.VISIBLE);
        // All header views are handed to bindGoodsDetail on each new detail, so a refresh rebinds
        // the same views.
        viewModel.goodsDetail.observe(this, goodsBean -> bindGoodsDetail(btnGotoWear, goto3D, tvName, tvPayPrice, tvStock, tvMaterial, tvStone, tvJewelry, tvGoodsDesc, goodsBean));
        viewModel.comments.observe(this, this::bindComments);
        btnGotoWear.setOnClickListener(this);
        goto3D.setOnClickListener(this);
        shareStore.setOnClickListener(this::shareStore);
    }

    /**
     * Shares a link to this product, using the main picture, name and description as the share
     * card.
     */
    private void shareStore(View v) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (goods == null) {
            return;
        }
        if (goods.getPicUrls() == null || goods.getMainPicIndex() >= goods.getPicUrls().length) {
            return;
        }
        String shareUrl = "https://h5.mall.example/wxcloudpicprod/#/shopInfo?id=" + goods.getId();
        // The share picture is the main picture; without one within picUrls nothing is shared. An
        // empty or missing description is replaced by two spaces.
        DialogUtils.showShareLinkDialog(shareUrl, this, goods.getPicUrls()[goods.getMainPicIndex()], goods.getName(), TextUtils.isEmpty(goods.getDes())? "  " : goods.getDes());
    }

    /**
     * Sets up the two-column list, adds the detail header, and subscribes to the chat and
     * shopping-code results; initView calls it before observeGoodsList so the adapter exists when
     * data arrives.
     */
    public final void initRv() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        binding.includeList.recyclerView.setLayoutManager(gridLayoutManager);
        // Spacing of 16dp between the two columns; the third argument also applies it at the
        // edges.
        binding.includeList.recyclerView.addItemDecoration(new GridSpanItemDecoration(2, DeviceUtils.dpToPx(16.0F), true));
        adapter = new GoodsDetailAdapter(new ArrayList<>());
        binding.includeList.recyclerView.setAdapter(adapter);
        // The header is inflated with no parent because the adapter owns it; initHeadViews must
        // run after this so it can find the header's views.
        View view = LayoutInflater.from(mContext).inflate(R.layout.head_goods_detail, null);
        adapter.addHeaderView(view);
        initHeadViews(view);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Here the position includes the header, so the adapter's view type is read
                // directly; type 0 rows take one of the two columns and every other row, the
                // header included, spans both.
                int itemViewType = adapter.getItemViewType(position);
                if (itemViewType == 0) {
                    return 1;
                }
                return 2;
            }
        });
        // Row taps go to onItemClicked; only the tvViewMore child inside rows gets a separate
        // handler.
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.addChildClickViewIds(R.id.tvViewMore);
        adapter.setOnItemChildClickListener(this::onChildClicked);

        binding.includeList.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        binding.includeList.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Group info arrives after tvService calls createIMGroup; a shopping code drives the
        // payment QR dialog.
        viewModel.imGroupInfo.observe(this, this::startGroupChat);
        viewModel.shoppingCode.observe(this, this::showQrCodeDialog);
    }

    /**
     * Refresh reloads the detail, and bindGoodsDetail then replaces the whole list, so old rows
     * are not duplicated.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        viewModel.loadGoodsDetail(goodsId);
    }

    @Override
    public void initView() {
        // Must run before initRv and the first load, because everything below uses goodsId.
        goodsId = getIntent().getStringExtra("intent_id");
        binding.titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(plat.szxingfang.com.common_lib.R.drawable.icon_car_black, 0, 0, 0);
        initRv();
        observeGoodsList();
        observeViewModel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnGotoWear) {
            if (goods == null) {
                return;
            }
            // The session's vip flag is set only while the model clean-up service runs, so try-on
            // waits for it.
            if (AppSession.getInstance().isVip()) {
                ToastUtil2.showShortToast("正在删除超出数量的本地模型，请稍后再试！");
                return;
            }
            String modelUid = goods.getModelId();
            if (TextUtils.isEmpty(modelUid)) {
                ToastUtil2.showLongToast("智能试戴模型为空！");
                return;
            }
            // Opens the try-on preview with the model id; the arrival callback is left empty.
            ARouter.getInstance().build("/engine/openPreviewActivity").withString("wear_id", modelUid).navigation(mContext, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }
            });

        } else if (id == R.id.tvCollect) {
            if (goods == null) {
                return;
            }
            // Collected goods get toggleFollow, whose result feeds onUncollectSuccess; otherwise
            // collectGoods feeds onCollectSuccess.
            if (collected) {
                viewModel.toggleFollow(goods.getId());
            } else {
                viewModel.collectGoods(goods.getId());
            }

        } else if (id == R.id.btnGoto3D) {
            if (goods == null) {
                return;
            }
            String modelUrl;
            // The newer model URL wins and the older one is the fallback; bindGoodsDetail hides
            // this button only when both are empty.
            if (!TextUtils.isEmpty(goods.getModelUrlNew())) {
                modelUrl = goods.getModelUrlNew();
            } else {
                modelUrl = goods.getModelUrl();
            }
            if (TextUtils.isEmpty(modelUrl)) {
                ToastUtil2.showLongToast("3D模型链接为空！");
                return;
            }
            WebView3DActivity.start(mContext, modelUrl);

        } else if (id == R.id.flNowBuy || id == R.id.btnCar) {
            if (goods == null) {
                ToastUtil2.showLongToast("正在加载数据");
                return;
            }
            // Both buttons open the same dialog; this flag tells the dialog and onBuyConfirmed
            // whether the choice goes to the cart or to an order.
            boolean enterCar = id == R.id.btnCar;
            BuyNowDialog buyNow = new BuyNowDialog();
            buyNow.setGoodsBean(goods);
            buyNow.setEnterCar(enterCar);
            buyNow.show(getSupportFragmentManager(), "buyNowDialog");
            // The listener is attached after show; the chosen StoreBean and the flag go to
            // onBuyConfirmed.
            buyNow.setOnSelectItemClickListener(bean -> onBuyConfirmed(enterCar, bean));
        } else if (id == R.id.tvService) {
            // The created group comes back through imGroupInfo to startGroupChat.
            viewModel.createIMGroup();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Banner is disposed before the base teardown.
        if (bannerLayout != null) {
            bannerLayout.closeDisposable();
        }
        super.onDestroy();
    }

    /**
     * Handles taps on list rows by their item type: description images open the pager, recommended
     * goods open another detail screen, and comment rows open that comment.
     */
    private void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's view types count the header at index 0, so one is added to map the click
        // position back to the row's type.
        int itemViewType = adapter.getItemViewType(position + 1);//位置信息是去掉头之后的
        if (itemViewType == 1) {
            // Description image rows come first after the header, so position is also the index in
            // descUrls; tapping the first image opens the pager at descUrls[0].
            ImagePagerActivity.start(((Activity) mContext), descUrls, position);

        } else if (itemViewType == 0) {
            // getItem takes the header-free position, unlike getItemViewType above.
            GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
            if (goodsBean == null) {
                return;
            }
            String id = goodsBean.getId();
            if (TextUtils.isEmpty(id)) {
                ToastUtil2.showLongToast("模型ID为空！");
                return;
            }
            // Opens a new detail screen for the tapped recommendation, with the same extra key
            // initView reads.
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("intent_id", id);
            startActivity(intent);
        } else if (itemViewType == 5) {
            GoodsBean goodsBean = (GoodsBean) adapter.getItem(position);
            if (goodsBean != null) {
                if (comments == null || comments.size() == 0) {
                    return;
                }
                // For comment rows mainPicIndex holds the index into comments set in bindComments,
                // not a picture index; the bounds check stops a stale row from reading past a
                // shorter list.
                int mainPicIndex = goodsBean.getMainPicIndex();
                if (mainPicIndex < comments.size()) {
                    CommentCustomerVO evaluateVO = comments.get(mainPicIndex);
                    Intent intent = new Intent(this, EvaluateDetailActivity.class);
                    intent.putExtra("item", evaluateVO);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Opens the full comment list for this product from the row's view-more link, ignoring rapid
     * repeat taps.
     */
    private void onChildClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tvViewMore) {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, EvaluateAllActivity.class);
            intent.putExtra("id", goodsId);
            startActivity(intent);
        }
    }

    /**
     * Ends the refresh in both branches, so the spinner stops even when no goods come back;
     * non-empty results are appended after the comment rows.
     */
    private void onMoreGoodsLoaded(List<GoodsBean> goodsBeans) {
        if (goodsBeans == null || goodsBeans.size() == 0) {
            binding.includeList.refreshLayout.finishRefresh();
            return;
        }
        binding.includeList.refreshLayout.finishRefresh();
        adapter.addData(goodsBeans);
    }

    public final void observeGoodsList() {
        viewModel.goodsList.observe(this, this::onMoreGoodsLoaded);
    }

    @Override
    public void showError(Object errorMsg) {
        // Expects a String message; null or empty messages show nothing.
        String err = (String) errorMsg;
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showLongToast(err);
        }
    }

    /**
     * Acts on the buy dialog's choice: cart adds go to addToCart, on these two device types an
     * order is submitted directly, and elsewhere the order screen opens.
     */
    private void onBuyConfirmed(boolean car, StoreBean bean) {
        if (car) {
            // The chosen quantity is carried in num; only the first SKU is used, and with no SKUs
            // nothing happens.
            int stock = bean.getNum();
            List<OrderSkuBean> skuBeans = bean.getSkus();
            if (skuBeans != null && skuBeans.size() > 0) {
                OrderSkuBean skuBean = skuBeans.get(0);
                viewModel.addToCart(skuBean.getId(), stock);
            }
            return;
        }
        // On these devices an order with one SKU line is submitted at once; the shopping code that
        // shoppingCode delivers is shown as a QR dialog by showQrCodeDialog.
        if (DeviceUtils.isRockchipDevice() || DeviceUtils.isFpdDevice()) {
            int stock = bean.getNum();
            List<OrderSkuBean> skuBeans = bean.getSkus();
            if (skuBeans != null && skuBeans.size() > 0) {
                OrderSkuBean skuBean = skuBeans.get(0);
                if (skuBean == null) {
                    return;
                }
                OrderJsonBean orderJsonBean = new OrderJsonBean();
                List<OrderJsonBean.SkuItem> skus = new ArrayList<>();
                OrderJsonBean.SkuItem skuItem = new OrderJsonBean.SkuItem();
                skuItem.setSkuId(skuBean.getId());
                skuItem.setQuantity(stock);
                skus.add(skuItem);
                orderJsonBean.setSkus(skus);
                viewModel.submitOrder(orderJsonBean);
            }
        } else {
            // Elsewhere the order screen receives a one-item list of the chosen StoreBean,
            // is_boolean false and the product id.
            ArrayList<StoreBean> arrayList = new ArrayList<>();
            arrayList.add(bean);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_boolean", false);
            bundle.putParcelableArrayList("list", arrayList);
            bundle.putString("intent_id", goodsId);
            Intent intent = new Intent(mContext, OrderCreateActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Bound to the title bar's right text (given the cart icon in initView); opens
     * MainUserActivity with index 3.
     */
    private void goToMine(View view) {
        Intent intent = new Intent(mContext, MainUserActivity.class);
        intent.putExtra("index", 3);
        mContext.startActivity(intent);

    }

    /**
     * Subscribes to collect, uncollect and cart results and wires the bottom bar buttons to
     * onClick.
     */
    public final void observeViewModel() {
        viewModel.collectResult.observe(this, this::onCollectSuccess);
        viewModel.followResult.observe(this, this::onUncollectSuccess);
        // The cart result handler is static because it touches no activity state.
        viewModel.addToCartResult.observe(this, GoodsDetailActivity::onAddToCartSuccess);

        binding.titleBar.getRightTextView().setOnClickListener(this::goToMine);
        binding.flNowBuy.setOnClickListener(this);
        binding.tvCollect.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.btnCar.setOnClickListener(this);
    }

    /**
     * On success it posts AddCartEvent so other subscribers can react; false shows nothing.
     */
    public static void onAddToCartSuccess(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtil2.showSuccessToast("加购成功");
            EventBusHelper.post(new AddCartEvent());
        }
    }

    /**
     * Only a true result changes collected and the icon; a false result leaves both as they were.
     */
    private void onCollectSuccess(Boolean aBoolean) {
        if (aBoolean) {
            collected = true;
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.collect2, 0, 0);
            ToastUtil2.showSuccessToast("收藏成功");
        }
    }

    private void onUncollectSuccess(Boolean aBoolean) {
        if (aBoolean) {
            collected = false;
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.collect1, 0, 0);
            ToastUtil2.showSuccessToast("取消收藏成功");
        }
    }

    /**
     * Binds a loaded detail into the header and restarts the list with description image rows.
     */
    private void bindGoodsDetail(Button button, Button tvGoto3D, TextView tvName, TextView tvPayPrice, TextView tvStock,
                                 TextView tvMaterial, TextView tvStone, TextView tvJewelry, TextView tvGoodsDesc, GoodsBean goodsBean) {
        // Comments are requested before the null check, so the chain goes on even when the detail
        // is null; the arguments ask for page 1 with 2 items.
        viewModel.loadComments(goodsId, 1, 2);
        if (goodsBean == null) {
            return;
        }
        goods = goodsBean;
        collected = goods.isCollected();
        binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(0, collected ? R.drawable.collect2 : R.drawable.collect1, 0, 0);
        // Try-on is offered only when a model id exists, matching the check in onClick.
        button.setVisibility(TextUtils.isEmpty(goods.getModelId()) ? View.GONE : View.VISIBLE);
        tvGoto3D.setVisibility(TextUtils.isEmpty(goods.getModelUrl()) && TextUtils.isEmpty(goods.getModelUrlNew()) ? View.GONE : View.VISIBLE);
        tvName.setText(goodsBean.getName());
        // If the formatted price is, say, 199.00, indexOf gives 3 and ".00" is drawn at size 12; a
        // price with no dot, or one starting with a dot, is set unstyled.
        String priceStr = TextUtil.formatPriceText(goodsBean.getPrice());
        int indexOf = priceStr.indexOf(".");
        if (indexOf > 0) {
            tvPayPrice.setText(SpanUtil.sizeText(priceStr, indexOf, priceStr.length(), 12));
        } else {
            tvPayPrice.setText(priceStr);
        }
        tvStock.setText(String.format(getString(R.string.stock_format_in_goods_detail), goodsBean.getSales(), goodsBean.getStock()));
        String material = String.format(getString(R.string.material_format), goodsBean.getMaterial());
        String stone = String.format(getString(R.string.stone_format), goodsBean.getGemType());
        String jewelry = String.format(getString(R.string.jewelry_format), goodsBean.getJewelryType());
        // Characters from offset 2 (material) or 4 (stone and jewelry) to the end get size 16 and
        // #383838; the text before each offset keeps the view's own style.
        tvMaterial.setText(SpanUtil.colorAndSizeText(material, 2, material.length(), 16, "#383838"));
        tvStone.setText(SpanUtil.colorAndSizeText(stone, 4, stone.length(), 16, "#383838"));
        tvJewelry.setText(SpanUtil.colorAndSizeText(jewelry, 4, jewelry.length(), 16, "#383838"));
        //创建一个 BannerBean 列表 bannerBeans，用于存储要添加到轮播图中的数据
        String videoUrl = goodsBean.getVideoUrl();
        // The video, if any, goes first as item type 1, followed by each picture in order.
        List<BannerBean> bannerBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(videoUrl)) {
            BannerBean videoBean = new BannerBean();
            videoBean.setImgUrl(videoUrl);
            videoBean.setItemType(1);
            bannerBeans.add(videoBean);
        }
        String[] picUrls = goodsBean.getPicUrls();
        if (picUrls != null && picUrls.length > 0) {
            for (String s : picUrls) {
                BannerBean bannerBean = new BannerBean();
                bannerBean.setImgUrl(s);
                bannerBeans.add(bannerBean);
            }
        }

        // If there is neither video nor picture, the banner keeps whatever it showed before.
        if (bannerBeans.size() > 0) {
            bannerLayout.setNewData(bannerBeans);
        }

        String des = goodsBean.getDes();
        if (!TextUtils.isEmpty(des)) {
            Spanned sp;
            // FROM_HTML_MODE_LEGACY is used from Android N on; older versions have only the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sp = Html.fromHtml(des, Html.FROM_HTML_MODE_LEGACY);
            } else {
                sp = Html.fromHtml(des);
            }
            tvGoodsDesc.setText(sp);
            tvGoodsDesc.setVisibility(View.VISIBLE);
        } else {
            tvGoodsDesc.setVisibility(View.GONE);
        }
        // One type 1 row per description URL, holding the URL as its picture.
        List<GoodsBean> list = new ArrayList<>();
        descUrls = goodsBean.getDesUrls();
        if (descUrls != null && descUrls.size() > 0) {
            for (String s : descUrls) {
                GoodsBean bean = new GoodsBean();
                bean.setPicUrl(s);
                bean.setItemType(1);
                list.add(bean);
            }
        }
        // Replaces the whole list, which drops the rows from the previous load before the comment
        // rows are appended.
        adapter.setNewInstance(list);
    }

    /**
     * Appends the comment section after the description images and requests recommended goods,
     * which onMoreGoodsLoaded appends after it.
     */
    private void bindComments(List<CommentCustomerVO> commentVOS) {
        comments = commentVOS;
        // The goods list is requested here, so recommendations always come after the comment rows.
        viewModel.loadGoodsList(pageIndex, goodsId);
        List<GoodsBean> noramlGoods = new ArrayList<>();
        GoodsBean tvCommentCount = new GoodsBean();
        // The count row carries the total number of loaded comments in its stock field, even
        // though at most two are shown.
        tvCommentCount.setStock(commentVOS == null ? 0 : commentVOS.size());
        tvCommentCount.setItemType(3);
        noramlGoods.add(tvCommentCount);
        if (commentVOS != null && commentVOS.size() > 0) {
            // Shows at most the first two comments; a null entry is skipped but the index i still
            // matches its place in comments.
            for (int i = 0; i < commentVOS.size() && i < 2; i++) {
                CommentCustomerVO evaluateVO = commentVOS.get(i);
                if (evaluateVO == null) {
                    continue;
                }
                CustomerUser commentUser = evaluateVO.getCommentUser();
                GoodsBean evaluateItem = new GoodsBean();
                evaluateItem.setMainPicIndex(i);
                evaluateItem.setId(String.valueOf(evaluateVO.getId()));
                evaluateItem.setItemType(5);
                evaluateItem.setDesUrls(evaluateVO.getPicUrls());
                evaluateItem.setDes(evaluateVO.getText());
                evaluateItem.setCreateAt(evaluateVO.getCommentTime());
                if (commentUser != null) {
                    evaluateItem.setName(commentUser.getName());
                    evaluateItem.setPicUrl(commentUser.getAvatarUrl());
                }
                noramlGoods.add(evaluateItem);
            }
        } else {
            // With no comments a single type 4 row takes the place of the comment rows.
            GoodsBean nullGoods = new GoodsBean();
            nullGoods.setItemType(4);
            noramlGoods.add(nullGoods);
        }
        // Title row for the recommendations that follow.
        GoodsBean tvTitleRecommend = new GoodsBean();
        tvTitleRecommend.setName("为您推荐");
        tvTitleRecommend.setItemType(2);
        noramlGoods.add(tvTitleRecommend);
        adapter.addData(noramlGoods);
    }

    /**
     * Opens the group chat for the group the view model created; a null result does nothing.
     */
    private void startGroupChat(ImCommonBean bean) {
        if (bean == null) {
            return;
        }
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setGroup(true);
        conversationInfo.setId(bean.getGroupId());
        conversationInfo.setTitle(bean.getGroupName());
        ImChatNavigator.openChat(this, conversationInfo);
    }

    /**
     * Shows a QR code for paying for the submitted order, built from the stored shop id and the
     * returned code.
     */
    private void showQrCodeDialog(ShoppingCodeBean bean) {
        if (bean == null) {
            return;
        }
        String shopId = SpUtils.getInstance().getString("shop_id");
        // Rockchip devices use the DISPLAY_SCREEN scene and all other devices use COSMETIC_MIRROR.
        String scene = (DeviceUtils.isRockchipDevice() ? "orderScene=DISPLAY_SCREEN" : "orderScene=COSMETIC_MIRROR");
        String url = "https://h5.mall.example/wxcloudpicprod/#/payment?" + scene + "&shopId=" + shopId + "&code=" + bean.getCode();
        Log.i("dev", "url = " + url);
        QRCodeGoodsDialog qrCodeGoodsDialog = new QRCodeGoodsDialog();
        qrCodeGoodsDialog.setCodeUrl(url);
        qrCodeGoodsDialog.show(getSupportFragmentManager(), "qrCodeGoodsDialog");
    }

    /**
     * Launches this screen for a product, using the same "intent_id" key that initView reads.
     */
    public static void start(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("intent_id", goodsId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showSuccess(Object successMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The model clean-up service starts only on FPD devices and only when the session's user
        // id slot (the local model count) is above 10, and it starts on every resume.
        if (!DeviceUtils.isFpdDevice()) {
            return;
        }
        if (AppSession.getInstance().getUserId() <= 10) {
            return;
        }
        startService(new Intent(this, DeleteOutModelIntentService.class));
    }
}
