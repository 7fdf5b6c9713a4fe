/*
 * Declares the HTTP endpoints the app calls, each as a Retrofit method that returns an RxJava 2
 * Observable; Retrofit builds the implementation at runtime and sends a request only when the
 * Observable is subscribed. Paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates the service. Arguments map onto requests in set ways: @QueryMap
 * entries and @Query values become the query string, @Path values are substituted into the
 * {placeholders}, @Body RequestBody objects are sent as built by the caller, and @Part carries a
 * multipart file. Methods typed ResponseBody hand back the raw body for the caller to parse, while
 * the BaseModel and bean return types rely on the converter registered with Retrofit. The
 * interface holds no state, and the long-running AI calls are tracked afterwards through status
 * and stop endpoints keyed by a taskId path segment.
 */
package app.net;

import java.util.List;
import java.util.Map;

import plat.szxingfang.com.common_base.bean.AppVersionInfo;
import plat.szxingfang.com.common_base.bean.HistorySearchBean;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AIDetailBean;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.AppointBPriceConfigBean;
import plat.szxingfang.com.common_lib.beans.AppointBean;
import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsSelectWearBean;
import plat.szxingfang.com.common_lib.beans.CalculatePriceBean;
import plat.szxingfang.com.common_lib.beans.CarouselBean;
import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.beans.ChargeSettingBean;
import plat.szxingfang.com.common_lib.beans.ChatSystemBean;
import plat.szxingfang.com.common_lib.beans.CollectionBean;
import plat.szxingfang.com.common_lib.beans.CommentCustomerVO;
import plat.szxingfang.com.common_lib.beans.CommonBean;
import plat.szxingfang.com.common_lib.beans.CreateWearBean;
import plat.szxingfang.com.common_lib.beans.CustomerBean;
import plat.szxingfang.com.common_lib.beans.ExpressBean;
import plat.szxingfang.com.common_lib.beans.GalleryBean;
import plat.szxingfang.com.common_lib.beans.GoodDetailBean;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.beans.GoodsManagerBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.MarqueeBean;
import plat.szxingfang.com.common_lib.beans.MerchantBean;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;
import plat.szxingfang.com.common_lib.beans.MerchantOrderDetailBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.MyMenuBean;
import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.PreorderBean;
import plat.szxingfang.com.common_lib.beans.RecommendBean;
import plat.szxingfang.com.common_lib.beans.RefundBean;
import plat.szxingfang.com.common_lib.beans.RefundDetailBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.beans.ShoppingCodeBean;
import plat.szxingfang.com.common_lib.beans.StatisticsDisponseBean;
import plat.szxingfang.com.common_lib.beans.StatisticsSalesBean;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.common_lib.beans.UploadBean;
import plat.szxingfang.com.common_lib.beans.UserAddressBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.beans.WireDesignBean;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 模块的接口都可以都在这里
 * <p>
 */
public interface ShoppingApi {
    //新增选择款式
    @GET("jewelrycode/code/shootingsWithTryOnModel")
    Observable<BaseContentsSelectWearBean<List<CreateWearBean>>> shootingsWithTryOnModel(@QueryMap Map<String, Object> params);

    /**
     * 轮播图列表
     */
    @GET("plat/mobile/carousel/list")
    Observable<BaseModel<CarouselBean>> carouselList(@QueryMap Map<String, Object> params);

    /**
     * 轮播图列表
     */
    @GET("plat/mobile/carousel/hzjList")
    Observable<BaseModel<CarouselBean>> hzjCarouselList(@QueryMap Map<String, Object> params);

    /**
     * 登陆
     */
    @POST("plat/login")
    Observable<ResponseBody> loginUser(@Body RequestBody body);

    //获取我的菜单

    /**
     * 获取我的菜单
     */
    @GET("plat/role/getMyMenu")
    Observable<MyMenuBean> myMenu();

    //获取角色信息

    /**
     * 获取角色信息
     */
    @GET("plat/user/mydetail")
    Observable<BaseModel<RoleBean>> myDetail();

    //获取饰品列表

    /**
     * 获取饰品列表
     */
    @GET("jewelrycode/trialModel")
    Observable<BaseModel<BaseContentsBean<List<WearBean>>>> trialModelList(@QueryMap Map<String, Object> params);

    /**
     * 获取饰品列表
     */
    @GET("jewelrycode/mobile/trialModel/list")
    Observable<BaseModel<BaseContentsBean<List<WearBean>>>> mobileTrialModelList(@QueryMap Map<String, Object> params);

    /**
     * 获取饰品详情
     */
    @GET("jewelrycode/mobile/trialModel/{id}/detail")
    Observable<BaseModel<WearBean>> trialModelDetail(@Path("id") String id);

    /**
     * 获取店铺列表
     */
    @GET("plat/getShopListByPhone")
    Observable<List<MerchantBean>> shopListByPhone(@Query("tel") String tel);

    /**
     * 获取角色列表
     */
    @GET("plat/getRoleListByPhone")
    Observable<BaseModel<List<RoleBean>>> roleListByPhone(@Query("shopId") String shopId, @Query("tel") String tel);

    /**
     * 切换身份
     */
    @POST("plat/switch2role")
    Observable<ResponseBody> switchToRole(@Body RequestBody body);

    /**
     * 切换到商户
     */
    @POST("plat/switch2shop")
    Observable<ResponseBody> switchToShop(@Body RequestBody body);

    /**
     * 获取验证码
     */
    @POST("plat/phone/sendMsm")
    Observable<ResponseBody> phoneMsm(@Query("phone") String tel);

    /**
     * 登陆系统
     */
    @POST("plat/phone/login")
    Observable<ResponseBody> phoneLogin(@Body RequestBody body);

    /**
     * 获取最新版本
     */
    @GET("plat/applicationVersion/getLatestAppVersion")
    Observable<BaseModel<AppVersionInfo>> getLatestAppVersion(@QueryMap Map<String, Object> params);

    //===========================================

    /**
     * 消费端口--人气榜单
     */
    @GET("mall/customer/spus/popularityList")
    Observable<BaseModel<BaseContentsBean<List<GoodsBean>>>> popularityList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--推荐
     */
    @GET("mall/customer/spus/recommended")
    Observable<BaseModel<BaseContentsBean<List<GoodsBean>>>> recommended(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--获取收藏接口
     */
    @GET("mall/customer/collect")
    Observable<BaseModel<BaseContentsBean<List<CollectionBean>>>> collectList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--批量收藏
     */
    @POST("mall/customer/collect/batch")
    Observable<ResponseBody> batchCollect(@Body RequestBody body);

    /**
     * 消费端口--提交用户推荐分类
     */
    @POST("mall/customer/recommend/userCategory")
    Observable<ResponseBody> recommendUserCategory(@Body RequestBody body);

    /**
     * 消费端口--所有产品
     */
    @GET("mall/customer/spus")
    Observable<BaseModel<BaseContentsBean<List<GoodsBean>>>> customerSpus(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--产品详情
     */
    @GET("mall/customer/spus/{id}")
    Observable<BaseModel<GoodsBean>> spuDetail(@Path("id") String id);

    /**
     * 消费端口--产品评论
     */
    @GET("mall/customer/spus/{id}/comments")
    Observable<BaseModel<BaseContentsBean<List<CommentCustomerVO>>>> spuComments(@Path("id") String id, @Query("page") int page,
            @Query("size") int size);

    /**
     * 消费端口--获取商品详情
     */
    @GET("mall/products/{id}")
    Observable<BaseModel<GoodDetailBean>> goodDetail(@Path("id") String goodId);

    /**
     * 消费端口--收藏
     */
    @POST("mall/customer/collect")
    Observable<ResponseBody> addCollect(@Query("productId") String type);

    /**
     * 消费端口--取消收藏
     */
    @DELETE("mall/customer/collect")
    Observable<ResponseBody> delCollect(@Query("productId") String id);

    /**
     * Sends a GET with the phone as its only query parameter, so a value of "123" requests
     * plat/weChat/checkPhoneUser?phone=123 relative to the base URL; Retrofit URL-encodes the
     * value and leaves the parameter out if it is null. The result comes back as a raw
     * ResponseBody rather than a BaseModel, so the subscriber must read and parse it, and close
     * it, since OkHttp bodies hold the connection until closed. With the RxJava 2 adapter a
     * non-2xx status arrives through onError as an HttpException. Unlike weChatCheckPhone, which
     * POSTs a unionId and returns BaseModel<UserBean>, this call is keyed by phone number.
     */
    @GET("plat/weChat/checkPhoneUser")
    Observable<ResponseBody> checkWeChatPhoneUser(@Query("phone") String phone);
    /**
     * 消费端口--切换到消费者账号
     */
    @POST("plat/switchLogin/consumerAccount")
    Observable<BaseModel<CommonBean>> switchToConsumerAccount();

    /**
     * 消费端口--查询预约列表
     */
    @GET("jewelrycode/mobile/goodsAppointment/list")
    Observable<BaseModel<BaseContentsBean<List<AppointBean>>>> getGoodsAppointmentList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--获取门店列表
     */
    @GET("plat/mobile/organization/list")
    Observable<BaseModel<BaseContentsBean<List<StoreBean>>>> getOrgList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--获取图库列表
     */
    @GET("jewelrycode/cloud/h5/list")
    Observable<GalleryBean> getH5List(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--获取图库详情
     */
    @GET("jewelrycode/cloud/h5/detail")
    Observable<BaseModel<GalleryBean.GalleryInfo>> h5Detail(@QueryMap Map<String, Object> params);

    /**
     * 获取图库列表
     */
    @POST("jewelrycode/cloud/list")
    Observable<BaseModel<GalleryBean>> cloudList(@Body RequestBody body);

    /**
     * 获取图库详情
     */
    @GET("jewelrycode/cloud/detail")
    Observable<BaseModel<GalleryBean.GalleryInfo>> cloudDetail(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--获取价格配置
     */
    @GET("plat/priceConfig/getAvailableConfig")
    Observable<BaseModel<AppointBPriceConfigBean>> getPriceConfig();

    /**
     * 消费端口--获取收费设置
     */
    @GET("plat/chargeSettings")
    Observable<BaseModel<ChargeSettingBean>> chargeSettings();

    /**
     * 消费端口--获取3D设计列表
     */
    @GET("chuangkit/wisdom/list")
    Observable<BaseContentsBean<List<WireDesignBean>>> getWireActiveList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--修改3D设计
     */
    @POST("chuangkit/wisdom/modify")
    Observable<ResponseBody> modifyWisdom(@Body RequestBody body);

    /**
     * 消费端口--删除3D设计
     */
    @POST("chuangkit/wisdom/delete")
    Observable<ResponseBody> deleteWisdom(@Body RequestBody body);

    /**
     * 消费端口--获取公告
     */
    @GET("plat/marquee/list")
    Observable<BaseModel<MarqueeBean>> getNoticeList();

    /**
     * 消费端口--获取分类列表
     */
    @GET("mall/customer/categories")
    Observable<BaseModel<List<CategoryBean>>> getCategories();

    /**
     * 消费端口--获得验证码
     */
    @GET("plat/preorder/getCode")
    Observable<ResponseBody> getCode(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--计算价格
     */
    @POST("plat/preorder/calculate")
    Observable<BaseModel<CalculatePriceBean>> calculate(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--提交反馈
     */
    @POST("plat/mobile/feedback/submit")
    Observable<ResponseBody> submitFeedback(@Body RequestBody body);

    /**
     * 消费端口--提交申诉
     */
    @POST("plat/mobile/clientUser/appeal")
    Observable<ResponseBody> submitClientUser(@Body RequestBody body);

    /**
     * 消费端口--获取申诉验证码
     */
    @GET("plat/mobile/clientUser/getAppealCode")
    Observable<ResponseBody> getAppealCode(@Query("tel") String tel);

    /**
     * 消费端口--获取我的预定列表
     */
    @GET("plat/preorder/myList")
    Observable<BaseModel<BaseContentsBean<List<PreorderBean>>>> myListPreorder(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--查询预定详情信息
     */
    @GET("plat/preorder/{id}/detail")
    Observable<BaseModel<PreorderBean>> getPreorderDetail(@Path("id") String id);

    /**
     * 消费端口--取消预定
     */
    @POST("plat/preorder/cancel/{id}")
    Observable<ResponseBody> cancelPreorder(@Path("id") String id);

    /**
     * 消费端口--获取支付参数
     */
    @GET("plat/preorder/{orderNo}/getPayParameter")
    Observable<BaseModel<WechatPayBean>> getPayParameter(@Path("orderNo") String orderNo);

    /**
     * 消费端口--取消退款
     */
    @POST("mall/customer/refunds/{id}/cancel")
    Observable<ResponseBody> cancelRefund(@Path("id") String id);

    /**
     * 消费端口--创建预定
     */
    @POST("plat/preorder/create")
    Observable<BaseModel<WechatPayBean>> preorderCreate(@Body RequestBody body);

    /**
     * 消费端口--3D设计中的创建订单
     */
    @POST("aidesign/customer/order/create")
    Observable<BaseModel<WechatPayBean>> design3Order(@Body RequestBody body);

    /**
     * 消费端口--获取IM所需要的订单列表
     */
    @POST("plat/openim/order_list")
    Observable<BaseModel<ImCommonBean>> orderList();

    /**
     * 消费端口--申请订单退款
     */
    @POST("mall/customer/orders/{id}/refund")
    Observable<ResponseBody> orderRefund(@Path("id") String id, @Body RequestBody body);

    /**
     * 消费端口--获取IM用户签名
     */
    @POST("plat/openim/get_user_sig")
    Observable<BaseModel<ImCommonBean>> sig();

    /**
     * 消费端口--获取系统消息
     */
    @GET("plat/app/notice_list")
    Observable<BaseModel<BaseContentsBean<List<ChatSystemBean>>>> noticeList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--获取退款详情
     */
    @GET("mall/customer/refunds/{id}")
    Observable<BaseModel<OrderBean>> getRefunds(@Path("id") String id);

    /**
     * 消费端口--我的订单
     */
    @GET("mall/customer/orders")
    Observable<BaseModel<BaseContentsBean<List<OrderBean>>>> myList(@QueryMap Map<String, Object> params);

    /**
     * 消费端口--创建订单
     */
    @POST("mall/customer/orders")
    Observable<BaseModel<List<OrderBean>>> createOrder(@Body RequestBody body, @Query("orderScene") String orderScene);

    /**
     * 消费端口--购物车商品创建订单
     */
    @POST("mall/customer/orders/create-by-cart-items")
    Observable<BaseModel<List<OrderBean>>> createOrders(@Body RequestBody body, @Query("orderScene") String orderScene);

    /**
     * 消费端口--多笔订单合并支付
     */
    @POST("mall/customer/orders/jointly-pay")
    Observable<BaseModel<WechatPayBean>> jointPay(@Body RequestBody body);

    /**
     * 消费端口--单笔订单支付
     */
    @POST("mall/customer/orders/{id}/pay")
    Observable<BaseModel<WechatPayBean>> payCustomerOrder(@Path("id") String id, @Body RequestBody body);

    /**
     * 消费端口--单笔订单取消
     */
    @POST("mall/customer/orders/{id}/cancel")
    Observable<ResponseBody> customerOrdersCancel(@Path("id") String id, @Body RequestBody body);

    /**
     * 消费端口--获取运单跟踪
     */
    @GET("mall/customer/orders/{id}/sf-express/waybill-routes")
    Observable<BaseModel<List<ExpressBean>>> getExpress(@Path("id") String id);

    /**
     * 消费端口--单笔订单确定收货
     */
    @POST("mall/customer/orders/{id}/confirm-receive")
    Observable<ResponseBody> confirmReceive(@Path("id") String id);

    /**
     * 消费端口--订单中商品评论
     */
    @POST("mall/customer/orders/{id}/orderItems/{skuId}/comment")
    Observable<ResponseBody> commentSpuId(@Path("id") int id, @Path("skuId") int skuId, @Body RequestBody body);

    /**
     * 消费端口--单笔订单详情
     */
    @GET("mall/customer/orders/{id}")
    Observable<BaseModel<OrderBean>> getCustomerOrders(@Path("id") String id);

    /**
     * 消费端口--获取推荐分类
     */
    @GET("mall/customer/recommend/category")
    Observable<BaseModel<BaseContentsBean<List<RecommendBean>>>> getRecommend();

    /**
     * 消费端口--添加购物车商品
     */
    @POST("mall/customer/cart/items")
    Observable<ResponseBody> cartItems(@Body RequestBody body);

    /**
     * 消费端口--购物车列表
     */
    @GET("mall/customer/cart/items")
    Observable<BaseModel<List<StoreBean>>> getCartItems();

    /**
     * 消费端口--删除购物车商品
     */
    @POST("mall/customer/cart/items/batch-delete")
    Observable<ResponseBody> cartItemsDelete(@Body RequestBody body);

    /**
     * 消费端口--获取样式
     */
    @GET("mall/customer/styleZone/list")
    Observable<BaseModel<List<MetalBean>>> getStyleZoneList();

    /**
     * 消费端口--收货地址列表
     */
    @GET("mall/customer/addresses")
    Observable<BaseModel<List<UserAddressBean>>> getAddresses();

    /**
     * 消费端口--添加收货地址
     */
    @POST("mall/customer/addresses")
    Observable<ResponseBody> addAddress(@Body RequestBody body);

    /**
     * 消费端口--修改收货地址
     */
    @PUT("mall/customer/addresses/{id}")
    Observable<ResponseBody> updateAddress(@Path("id") int id, @Body RequestBody body);

    /**
     * 消费端口--删除收货地址
     */
    @DELETE("mall/customer/addresses/{id}")
    Observable<ResponseBody> deleteAddress(@Path("id") int id);

    //=========================================================

    /**
     * 切换身份到商户
     */
    @POST("plat/switchLogin/shop")
    Observable<ResponseBody> switchShop();

    /**
     * 获取首页轮播图
     */
    @GET("plat/mobile/propagatePage/list")
    Observable<BaseModel<BaseContentsBean<List<BannerBean>>>> getPropagatePageList(@QueryMap Map<String, Object> params);

    /**
     * 获取用户详情
     */
    @GET("plat/mobile/clientUser/userDetail")
    Observable<BaseModel<UserBean>> clientUserDetail();

    /**
     * 消费者预览我的展示次数
     */
    @GET("jewelrycode/cloud/h5/customer")
    Observable<BaseModel<CustomerBean>> h5Customer(@QueryMap Map<String, Object> params);

    /**
     * 添加浏览历史
     */
    @GET("jewelrycode/cloud/h5/history/add")
    Observable<ResponseBody> h5HistoryAdd(@QueryMap Map<String, Object> params);

    /**
     * 清空浏览历史
     */
    @GET("jewelrycode/cloud/h5/history/clear")
    Observable<ResponseBody> h5HistoryClear(@QueryMap Map<String, Object> params);

    /**
     * 浏览历史列表
     */
    @GET("jewelrycode/cloud/h5/history/list")
    Observable<BaseModel<HistorySearchBean>> h5HistoryList(@QueryMap Map<String, Object> params);


    /**
     * 消费者退货
     */
    @POST("mall/customer/refunds/{id}/return")
    Observable<ResponseBody> returnRefunds(@Path("id") int id, @Query("expressBillNum") String expressBillNum);

    /**
     * 消费者退款列表
     */
    @GET("mall/customer/refunds")
    Observable<BaseModel<BaseContentsBean<List<OrderBean>>>> refundsList(@QueryMap Map<String, Object> params);

    /**
     * 消费者退款原因列表
     */
    @GET("mall/system/refund/reasonList")
    Observable<BaseModel<BaseContentsBean<List<MetalBean>>>> reasonList(@QueryMap Map<String, Object> params);

    /**
     * 消费者二维码报错
     */
    @GET("jewelrycode/cloud/h5/report")
    Observable<ResponseBody> recordingError(@QueryMap Map<String, Object> params);


    //===============================================

//登陆

    /**
     * 发送手机验证码
     */
    @GET("plat/mobile/clientUser/getCodeByMobile")
    Observable<BaseModel> getCodeByMobile(@Query("mobile") String phone);

    /**
     * 登陆
     */
    @Headers("Content-Type: application/json")
    @POST("plat/mobile/clientUser/login")
    Observable<BaseModel<UserBean>> clientUserLogin(@Body RequestBody body);

    /**
     * 获取微信信息
     */
    @GET("sns/userinfo")
    Observable<ResponseBody> userInfo(@QueryMap Map<String, Object> params);

    /**
     * 获取微信授权
     */
    @GET("sns/oauth2/access_token")
    Observable<ResponseBody> oauth2AccessToken(@QueryMap Map<String, Object> params);

    /**
     * 登陆微信账号
     */
    @POST("plat/mobile/clientUser/loginByWeChat")
    Observable<BaseModel<UserBean>> loginByWeChat(@Body RequestBody body);

    /**
     * 判断当前手机号码是否存在
     */
    @POST("plat/weChat/checkPhone")
    Observable<BaseModel<UserBean>> weChatCheckPhone(@Query("unionId") String unionId);

    /**
     * 绑定手机号
     */
    @POST("plat/weChat/bindPhone")
    Observable<ResponseBody> weChatBindPhone(@Body RequestBody body);

    /**
     * 发送手机验证码
     */
    @GET("plat/mobile/clientUser/getBindingPhoneCode")
    Observable<BaseModel> bindingMobile(@Query("mobile") String phone);

    /**
     * 绑定微信
     */
    @POST("plat/mobile/clientUser/bindingUserWeChat")
    Observable<BaseModel<UserBean>> bindUserWeChat(@Body RequestBody body);

    /**
     * 绑定电话号码
     */
    @POST("plat/mobile/clientUser/bindingUserPhone")
    Observable<BaseModel<UserBean>> bindingUserPhone(@Body RequestBody body);

    /**
     * 消费端口--切换身份到消费者
     */
    @POST("plat/switchLogin/consumer")
    Observable<BaseModel<UserBean>> switchConsumer();

    //----分割线

    /**
     * 切换身份到商户
     */
    @POST("plat/switchLogin/shopAccount")
    Observable<BaseModel<CommonBean>> switchLogin();
    //===============================================


    //IM

    /**
     * 快捷回复列表
     */
    @GET("plat/openim/quick/reply_user_list")
    Observable<BaseModel<List<String>>> replyUserList(@QueryMap Map<String, Object> params);

    /**
     * im创建群组
     */
    @POST("plat/openim/create_group")
    Observable<BaseModel<ImCommonBean>> createGroup();

    /**
     * im抢单
     */
    @POST("plat/openim/seize_order")
    Observable<BaseModel> seizeOrder(@Body RequestBody body);

    //IM


    /**
     * 店铺订单详情
     */
    @GET("mall/merchant/orders/{id}")
    Observable<BaseModel<MerchantOrderDetailBean>> detailOrder(@Path("id") int id);
    //-----------------------------------------------商家账号服务

    /**
     * 上传图片
     */
    @Multipart
    @POST("jewelrycode/mobile/shooting/uploadFile")
    Observable<UploadBean> shootingUpload(@Part MultipartBody.Part file);

    /**
     * 预约详情
     */
    @GET("jewelrycode/mobile/goodsAppointment/{id}/detail")
    Observable<BaseModel<AppointBean>> appointmentDetail(@Path("id") String id);

    /**
     * 取消预约
     */
    @POST("jewelrycode/mobile/goodsAppointment/{id}/cancel")
    Observable<ResponseBody> appointmentCancel(@Path("id") String id);

    //-----------------------------------------------商家账号服务

    /**
     * 订单核销
     */
    @POST("mall/merchant/orders/{id}/delivery")
    Observable<ResponseBody> ordersDelivery(@Path("id") int id, @Query("verifyCode") String verifyCode);

    /**
     * 门店销售统计
     */
    @GET("mall/merchant/statistics/salesData")
    Observable<BaseModel<StatisticsSalesBean>> salesData(@QueryMap Map<String, Object> params);

    /**
     * 门店处置统计
     */
    @GET("mall/merchant/statistics/dispose")
    Observable<BaseModel<StatisticsDisponseBean>> disposeData();

    /**
     * 商品上下架列表
     */
    @GET("mall/products")
    Observable<BaseModel<BaseContentsBean<List<GoodsManagerBean>>>> getProductsList(@QueryMap Map<String, Object> params);

    /**
     * 商品下架
     */
    @POST("mall/products/{id}/pull_off_shelves")
    Observable<ResponseBody> pullOffShelves(@Path("id") int id);

    /**
     * 商品上下架--下架审核
     */
    @POST("mall/products/{id}/audit_for_pull_off_shelves")
    Observable<ResponseBody> auditForPullOff(@Path("id") int id, @Body RequestBody body);

    /**
     * 商品上下架--上架审核
     */
    @POST("mall/products/{id}/audit_for_put_on_shelves")
    Observable<ResponseBody> auditForPutOn(@Path("id") int id, @Body RequestBody body);

    /**
     * 商品上架
     */
    @POST("mall/products/{id}/put_on_shelves")
    Observable<ResponseBody> putOnShelves(@Path("id") int id);

    //-----------------------------------------------门店APP

    /**
     * 获取商户的退款详情
     */
    @GET("mall/merchant/refunds/{id}")
    Observable<BaseModel<RefundDetailBean>> getMerchantRefund(@Path("id") int id);

    /**
     * 获取商户的退款
     */
    @GET("mall/merchant/refunds")
    Observable<BaseModel<BaseContentsBean<List<RefundBean>>>> getMerchantRefunds(@QueryMap Map<String, Object> params);

    /**
     * 店铺订单中拒绝退货
     */
    @POST("mall/merchant/refunds/{id}/refuse-to-return")
    Observable<ResponseBody> refundsRefuseToReturn(@Path("id") int id);

    /**
     * 店铺订单中退款拒绝
     */
    @POST("mall/merchant/refunds/{id}/refund-refuse")
    Observable<ResponseBody> refundsRefund(@Path("id") int id, @Body RequestBody body);

    /**
     * 店铺订单中退货中的拒收
     */
    @POST("mall/merchant/refunds/{id}/refuse-return-received")
    Observable<ResponseBody> refundsRefuseReturnReceived(@Path("id") int id);

    /**
     * 退款
     */
    @POST("mall/merchant/refunds/{id}/refund-confirm")
    Observable<ResponseBody> refundsConfirm(@Path("id") int id);

    //  --------------------退款---------------------

    /**
     * 退款退货同意
     */
    @POST("mall/merchant/refunds/{id}/agree-to-return")
    Observable<ResponseBody> agreeToReturn(@Path("id") int id);

    /**
     * 确认收货
     */
    @POST("mall/merchant/refunds/{id}/confirm-return-received")
    Observable<ResponseBody> confirmReturnReceived(@Path("id") int id);

    /**
     * 获取试戴模型分类
     */
    @GET("jewelrycode/mobile/trialModel/getCategory")
    Observable<BaseModel<List<MetalBean>>> trialModelCategory();

    /**
     * 店铺订单
     */
    @GET("mall/merchant/orders")
    Observable<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>> merchantOrders(@QueryMap Map<String, Object> params);

    /**
     * 店铺新消息
     */
    @GET("mall/merchant/orders/promotion")
    Observable<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>> promotionList(@QueryMap Map<String, Object> params);

    /**
     * 商家端修改订单状态为已发货
     */
    @POST("mall/merchant/orders/{id}/express-sent")
    Observable<ResponseBody> orderSent(@Path("id") int id, @Body RequestBody body);

    /**
     * 条形码
     */
    @POST("mall/merchant/shopping-code")
    Observable<BaseModel<ShoppingCodeBean>> shoppingCode(@Body RequestBody body);

    //--------------------------------商家--------------------
    /**
     * 创建试戴模型
     */
    @POST("jewelrycode//trialModel/create")
    Observable<ResponseBody> trialModelCreate(@Body RequestBody body);

    /**
     * 修改金属饰品
     */
    @PUT("jewelrycode/trialModel/{id}")
    Observable<ResponseBody> trialModelUpdate(@Path("id") int id, @Body RequestBody body);

    /**
     * 删除试戴模型
     */
    @DELETE("jewelrycode/trialModel/{id}")
    Observable<ResponseBody> trialModelDelete(@Path("id") int id);

    //--------------试戴-------------------------
    /**
     * 修改视频名称
     */
    @POST("video/video/updateVideoName")
    Observable<ResponseBody> updateVideoName(@Body RequestBody body);

    /**
     * 获取视频列表
     */
    @GET("video/video/listVideo")
    Observable<BaseModel<BaseContentsBean<List<WireDesignBean>>>> videoList(@QueryMap Map<String, Object> params);

    /**
     * 删除视频
     */
    @DELETE("video/video/{id}")
    Observable<ResponseBody> videoDelete(@Path("id") String id);

    /**
     * 获取注销验证码
     */
    @GET("plat/user/getLogOffCode")
    Observable<ResponseBody> getLogOffCode(@Query("id") String id);

    /**
     * 注销账号
     */
    @POST("plat/user/logOff")
    Observable<ResponseBody> userLogOff(@Body RequestBody body);

    /**
     * 消费者预注销
     */
    @GET("plat/mobile/clientUser/preLogOff/{id}")
    Observable<ResponseBody> preLogOff(@Path("id") String id);

    /**
     * 消费者注销账号
     */
    @POST("plat/mobile/clientUser/logOff")
    Observable<ResponseBody> clientUserLogOff(@Body RequestBody body);

    //--------------AI设计-------------------------

    /**
     * AI模型生成
     */
    @POST("aidesign/generation/model")
    Observable<BaseModel<AiBean>> aiGeneration(@Body RequestBody body);

    /**
     * AI模型生成更新状态
     */
    @GET("aidesign/generation/model/status/{taskId}")
    Observable<BaseModel<AiBean>> aiStatus(@Path("taskId") String taskId, @Query("manual") boolean flag);

    /**
     * AI模型生成停止
     */
    @POST("aidesign/generation/stop/{taskId}")
    Observable<ResponseBody> aiStop(@Path("taskId") String taskId);

    /**
     * AI生成校验
     */
    @GET("aidesign/generation/verify")
    Observable<BaseModel<AiVerifyBean>> aiVerify();

    /**
     * 再次生成模型
     */
    @POST("aidesign/generation/regenerateModel")
    Observable<BaseModel<AiBean>> aiRegenerate(@Body RequestBody body);

    //--------------AI设计----------------------------
    /**
     * 获取ai属性列表
     */
    @GET("aidesign/category/list")
    Observable<BaseModel<List<AIMetalBean>>> categoryList(@QueryMap Map<String, Object> params);

    //--------------AI设计----------------------------

    /**
     * AI收藏模型列表
     */
    @GET("aidesign/collection/models")
    Observable<BaseModel<BaseContentsBean<List<AIMetalBean>>>> collection(@QueryMap Map<String, Object> params);

    /**
     * AI收藏发布
     */
    @POST("aidesign/collection/model/{id}/{opened}")
    Observable<ResponseBody> collectionStatus(@Path("id") String id, @Path("opened") boolean flag);


    //--------------AI设计----------------------------

    /**
     * 删除收藏模型
     */
    @DELETE("aidesign/collection/model/{id}")
    Observable<ResponseBody> collectionDelete(@Path("id") String id);

    /**
     * 精选收藏列表
     */
    @GET("aidesign/collection/picked")
    Observable<BaseModel<BaseContentsBean<List<AIMetalBean>>>> pickedCollection(@QueryMap Map<String, Object> params);

    /**
     * 收藏模型详情
     */
    @GET("aidesign/collection/model/{id}")
    Observable<BaseModel<AIDetailBean>> collectionDetail(@Path("id") String id);

    /**
     * 收藏图片
     */
    @GET("aidesign/aiPainting/collectImage/{id}")
    Observable<ResponseBody> collectImage(@Path("id") String id);

    /**
     * 取消收藏图片
     */
    @DELETE("aidesign/aiPainting/collectImage/{id}")
    Observable<ResponseBody> collectImageDelete(@Path("id") String id);

    //---------------------AI设计

    /**
     * AI绘画列表
     */
    @GET("aidesign/aiPainting")
    Observable<BaseModel<BaseContentsBean<List<AIMetalBean>>>> aiPainting(@QueryMap Map<String, Object> params);

    /**
     * 创建AI绘画
     */
    @POST("aidesign/aiPainting/createPainting")
    Observable<BaseModel<AiBean>> createPainting(@Body RequestBody body);

    /**
     * 图片状态
     */
    @GET("aidesign/aiPainting/queryPainting")
    Observable<BaseModel<AiBean>> fetchPainting(@Query("taskId") String taskId);

    /**
     * 停止绘画
     */
    @POST("aidesign/aiPainting/stop/{taskId}")
    Observable<ResponseBody> stopPainting(@Path("taskId") String taskId);

    /**
     * 精选绘画列表
     */
    @GET("aidesign/aiPainting/picked")
    Observable<BaseModel<BaseContentsBean<List<AIMetalBean>>>> paintingList(@QueryMap Map<String, Object> params);

    /**
     * 精选绘画详情
     */
    @GET("aidesign/aiPainting/picked/{imageId}")
    Observable<BaseModel<AIDetailBean>> pickedPainting(@Path("imageId") String imageId);

    /**
     * 删除图片
     */
    @POST("aidesign/aiPainting/batch-delete")
    Observable<ResponseBody> batchDelete(@Body RequestBody body);

    /**
     * 绘画详情
     */
    @GET("aidesign/aiPainting/{id}")
    Observable<BaseModel<AIMetalBean>> aiPaintingDetail(@Path("id") String id);

    /**
     * 发布绘画
     */
    @POST("aidesign/aiPainting/publish/{id}/{opened}")
    Observable<ResponseBody> publishPainting(@Path("id") String id, @Path("opened") boolean opened);

    /**
     * 查询AI设计订单状态
     */
    @GET("aidesign/customer/order/{id}/status")
    Observable<BaseModel<CommonBean>> customerOrder(@Path("id") String id);

    /**
     * 创建aidesign的付款表单
     */
    @POST("aidesign/customer/order/create")
    Observable<BaseModel<WechatPayBean>> payOrder(@Body RequestBody body);

    /**
     * 体验账号登陆
     */
    @POST("plat/experience/login")
    Observable<ResponseBody> experienceLogin(@Body RequestBody body);

    /**
     * 获取体验账号验证码
     */
    @GET("plat/experience/code")
    Observable<ResponseBody> getExperienceCode(@Query("tel") String tel);
}
