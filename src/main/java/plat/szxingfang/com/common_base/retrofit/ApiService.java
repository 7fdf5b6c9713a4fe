/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering merchant-side and
 * customer-side operations such as orders, refunds, carts, addresses, login, galleries and AI
 * design tasks. Each method returns an RxJava Observable that performs its request only when
 * subscribed to. Relative paths resolve against the Retrofit instance's base URL. Typed results
 * are wrapped in BaseModel, and paged lists are additionally wrapped in BaseContentsBean. Methods
 * returning ResponseBody leave reading and closing the raw body to the subscriber. Asynchronous AI
 * work follows a create-then-poll order: a create call returns an AiBean, and its task id is then
 * passed to the matching query method.
 */
package plat.szxingfang.com.common_base.retrofit;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import plat.szxingfang.com.common_base.bean.AppVersionInfo;
import plat.szxingfang.com.common_base.bean.HistorySearchBean;
import plat.szxingfang.com.common_base.model.BaseModel;
import plat.szxingfang.com.common_lib.beans.AIDetailBean;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AppointBPriceConfigBean;
import plat.szxingfang.com.common_lib.beans.AppointBean;
import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsBean;
import plat.szxingfang.com.common_lib.beans.BaseContentsSelectWearBean;
import plat.szxingfang.com.common_lib.beans.CalculatePriceBean;
import plat.szxingfang.com.common_lib.beans.CarouselBean;
import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.beans.ChatSystemBean;
import plat.szxingfang.com.common_lib.beans.CollectionBean;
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

public interface ApiService {
    //================B端接口

    /**
     * 上传文件
     * **/
    @Multipart
    @POST("jewelrycode/mobile/shooting/uploadFile")
    Observable<UploadBean> uploadFile(@Part MultipartBody.Part imgs);

    /**
     *查询处理后的图片
     * **/
    @GET("jewelrycode/processed-pictures")
    Observable<ResponseBody> getProcessedPicture(@QueryMap Map<String,Object> skirt);

    /**
     * 创建穿戴模型
     * **/
    @POST("jewelrycode//trialModel/create")
    Observable<ResponseBody> createModel(@Body RequestBody requestBody);

    /**
     * 更新穿戴模型
     * **/
    @PUT("jewelrycode/trialModel/{id}")
    Observable<ResponseBody> updateModel(@Path("id") int modelId,@Body RequestBody requestBody);

    /**
     * 删除穿戴模型
     * **/
    @DELETE("jewelrycode/trialModel/{id}")
    Observable<ResponseBody> deleteModel(@Path("id") int modelId);

    /**
     * 获取穿戴模型列表
     * **/
    @GET("jewelrycode/trialModel")
    Observable<BaseModel<BaseContentsBean<List<WearBean>>>>getWearBList(@QueryMap Map<String,Object> map);

    /**
     * 获取上架商品列表
     * **/
    @GET("mall/products")
    Observable<BaseModel<BaseContentsBean<List<GoodsManagerBean>>>>getGoodsManagerList(@QueryMap Map<String,Object> map);

    /**
     * 获取退款申请列表
     * **/
    @GET("mall/merchant/refunds")
    Observable<BaseModel<BaseContentsBean<List<RefundBean>>>>getMallRefundList(@QueryMap Map<String,Object> map);

    /**
     * 获取上架商品详情
     * **/
    @GET("mall/products/{id}")
    Observable<BaseModel<GoodDetailBean>>getGoodsManagerDetail(@Path("id")int id);

    /**
     * 获取我的订单列表
     * **/
    @GET("mall/merchant/orders")
    Observable<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>>getMerchantOrderList(@QueryMap Map<String,Object> map);

    /**
     * 获取商家端我的菜单
     * **/
    @GET("plat/role/getMyMenu")
    Observable<MyMenuBean> getMerchantMyMenu();

    /**
     * 获取订单详情
     * **/
    @GET("mall/merchant/orders/{id}")
    Observable<BaseModel<MerchantOrderDetailBean>> getMerchantOrderDetail(@Path("id") int orderId);

    /**
     * 获取营销订单列表
     * **/
    @GET("mall/merchant/orders/promotion")
    Observable<BaseModel<BaseContentsBean<List<MerchantOrderBean>>>>getMerchantOrderPromotion(@QueryMap Map<String,Object> map);

    /**
     * 获取货品状态详情
     * **/
    @GET("mall/merchant/statistics/dispose")
    Observable<BaseModel<StatisticsDisponseBean>>statisticsDispose();

    /**
     * 获取数据详情
     * **/
    @GET("mall/merchant/statistics/salesData")
    Observable<BaseModel<StatisticsSalesBean>>statisticsSalesData(@QueryMap Map<String,Object> map);

    /**
     * 根据手机号获取可用的商家列表
     * **/
    @GET("plat/getShopListByPhone")
    Observable<List<MerchantBean>>getShopListByPhone(@Query("tel") String phone);

    /**
     *  商家同意退货
     * **/
    @POST("mall/merchant/refunds/{id}/agree-to-return")
    Observable<ResponseBody>merchantAgreeToReturnGoods(@Path("id") int id);

    /**
     * 	商家拒绝退货
     * **/
    @POST("mall/merchant/refunds/{id}/refuse-to-return")
    Observable<ResponseBody>merchantRefuseToReturnGoods(@Path("id") int id);

    /**
     * 	商家确认收货
     * **/
    @POST("mall/merchant/refunds/{id}/confirm-return-received")
    Observable<ResponseBody>merchantConfirmReturnGoodsReceived(@Path("id") int id);

    /**
     * 商家拒绝收货
     * **/
    @POST("mall/merchant/refunds/{id}/refuse-return-received")
    Observable<ResponseBody>merchantRefuseReturnGoodsReceived(@Path("id") int id);

    /**
     * 商家同意退款
     * **/
    @POST("mall/merchant/refunds/{id}/refund-confirm")
    Observable<ResponseBody>merchantRefundConfirm(@Path("id") int id);

    /**
     *  商家拒绝退款
     * **/
    @POST("mall/merchant/refunds/{id}/refund-refuse")
    Observable<ResponseBody>merchantRefundRefuse(@Path("id") int id,@Body RequestBody requestBody);

    /**
     * 	商家上架商品
     * **/
    @GET("mall/products/{id}/publish")
    Observable<ResponseBody>merchantGoodsPublish(@Path("id") int id);

    /**
     * 商家下架商品
     * **/
    @GET("mall/products/{id}/offline")
    Observable<ResponseBody>merchantGoodsOffline(@Path("id") int id);

    /**
     *退款详情
     * **/
    @GET("mall/merchant/refunds/{id}")
    Observable<BaseModel<RefundDetailBean> > refundManagerDetail(@Path("id") int id);

    /**
     * 商家确定退款
     * **/
    @POST("mall/merchant/refunds/{id}/refund-confirm")
    Observable<ResponseBody>refundConfirm(@Path("id") int id);

    /**
     *退款拒绝
     * **/
    @POST("mall/merchant/refunds/{id}/refund-refuse")
    Observable<ResponseBody>refundRefuse(@Path("id") int id,@QueryMap Map<String,Object> map);

    /**
     *订单完成
     * **/
    @GET("mall/merchant/orders/{id}/complete")
    Observable<ResponseBody>getMerchantOrderComplete(@Path("id") int id);

    /**
     * 小程序下单，取货码等信息
     * **/
    @GET("plat/preorder/getCode")
    Observable<ResponseBody>preorderGetCode(@QueryMap Map<String,Object> map);

    /**
     *根据code号发货
     * **/
    @POST("mall/merchant/orders/{id}/delivery")
    Observable<ResponseBody>deliveryMerchantOrder(@Path("id") int id,@Query("verifyCode") String verifyCode);

    /**
     *手动填写快递信息
     * **/
    @POST("mall/merchant/orders/{id}/express-sent")
    Observable<ResponseBody>sendOrder(@Path("id") int id,@Body RequestBody requestBody);

    /**
     *获取预约B端价格配置
     * **/
    @GET("plat/priceConfig/getAvailableConfig")
    Observable<BaseModel<AppointBPriceConfigBean> >getPriceConfig();

    //================C端接口

    /**
     * 获取订单列表
     * **/
    @GET("mall/customer/orders")
    Observable<BaseModel<BaseContentsBean<List<OrderBean>>>> getOrderList(@QueryMap Map<String,Object> map);

    /**
     * 获取订单详情
     * **/
    @GET("mall/customer/orders/{id}")
    Observable<BaseModel<OrderBean>> getOrderDetail(@Path("id") String id);

    /**
     * 	获取退款售后列表
     * **/
    @GET("mall/customer/refunds")
    Observable<BaseModel<BaseContentsBean<List<OrderBean>>>> getRefundList(@QueryMap Map<String,Object> map);

    /**
     * 	获取退款详情
     * **/
    @GET("mall/customer/refunds/{id}")
    Observable<BaseModel<OrderBean>> getRefundDetail(@Path("id") String id);

    /**
     * 	获取退款原因列表
     * **/
    @GET("mall/system/refund/reasonList")
    Observable<BaseModel<BaseContentsBean<List<MetalBean>>>> getRefundReasonList(@QueryMap Map<String,Object> map);

    /**
     * 提交退款申请
     * **/
    @POST("mall/customer/orders/{id}/refund")
    Observable<ResponseBody> refundOrder(@Path("id") String id,@Body RequestBody requestBody);

    /**
     * 取消退款申请
     * **/
    @POST("mall/customer/refunds/{id}/cancel")
    Observable<ResponseBody> cancelRefund(@Path("id") String id);

    /**
     * 退货后填写物流单号
     * **/
    @POST("mall/customer/refunds/{id}/return")
    Observable<ResponseBody> customerInputExpressNum(@Path("id") int id,@Query("expressBillNum") String expressBillNum);

    /**
     * 订单支付
     * **/
    @POST("mall/customer/orders/{id}/pay")
    Observable<BaseModel<WechatPayBean>> customerOrderPay(@Path("id") String id);

    /**
     * 联合支付
     * **/
    @POST("mall/customer/orders/jointly-pay")
    Observable<BaseModel<WechatPayBean>> customerOrderPayJointly(@Body RequestBody requestBody);

    /**
     * 取消订单
     * **/
    @POST("mall/customer/orders/{id}/cancel")
    Observable<ResponseBody> cancelOrder(@Path("id") String id,@Body RequestBody requestBody);

    /**
     * 确认收货
     * **/
    @POST("mall/customer/orders/{id}/confirm-receive")
    Observable<ResponseBody> orderSureReceive(@Path("id") String id);

    /**
     * 获取物流轨迹
     * **/
    @GET("mall/customer/orders/{id}/sf-express/waybill-routes")
    Observable<BaseModel<List<ExpressBean>>> getOrderExpressInfo(@Path("id") String id);

    /**
     *
     * 获取购物车列表数据
     * **/
    @GET("mall/customer/cart/items")
    Observable<BaseModel<List<StoreBean>> > cartList(@QueryMap Map<String,Object> map);


    /**
     *
     * 添加购物车(C端)
     * **/
    @POST("mall/customer/cart/items")
    Observable<ResponseBody> cartAdd(@Body RequestBody requestBody);

    /**
     * 删除购物车(C端)
     * **/
    @POST("mall/customer/cart/items/batch-delete")
    Observable<ResponseBody> cartDelete(@Body RequestBody requestBody);

    /**
     *购物车订单
     * 购物车数据转为订单数据
     *
     * （购物车下单页面）
     * **/
    @POST("mall/customer/orders/create-by-cart-items")
    Observable<BaseModel<List<OrderBean>>> cartOrder(@Body RequestBody requestBody);

    /**
     * 	创建订单(商品详情数据创建订单)
     * （商品详情页，点击购买按钮后，进入下单页面）
     * **/
    @POST("mall/customer/orders")
    Observable<BaseModel<List<OrderBean>>> customerOrder(@Body RequestBody requestBody);

    /**
     * 	获取商品推荐分类
     *
     * （获取推荐的分类列表和用户已经选择的选项）
     * **/
    @GET("mall/customer/recommend/category")
    Observable<BaseModel<BaseContentsBean<List<RecommendBean>>>> getRecommendList();
    /**
     * 	选择用户感兴趣的分类
     *
     * （选择通过getRecommendList()方法获取的列表中，用户感兴趣的类目）
     * **/
    @POST("mall/customer/recommend/userCategory")
    Observable<ResponseBody> selectRecommend(@Body RequestBody requestBody);


    /**
     * 小程序创建订单
     * **/
    @POST("plat/preorder/create")
    Observable<BaseModel<WechatPayBean>>createOrder(@Body RequestBody requestBody);

    /**
     * 小程序订单列表
     * **/
    @GET("plat/preorder/myList")
    Observable<BaseModel<BaseContentsBean<List<PreorderBean>>>>getPreorderList(@QueryMap Map<String,Object> map);

    /**
     *
     * 小程序订单详情
     * **/
    @GET("plat/preorder/{id}/detail")
    Observable<BaseModel<PreorderBean>>getPreorderDetail(@Path("id") String orderId);

    /**
     *
     * 小程序支付
     * **/
    @GET("plat/preorder/{orderNo}/getPayParameter")
    Observable<BaseModel<WechatPayBean>>getPreorderPayInfo(@Path("orderNo") String orderNo);

    /**
     * 小程序取消订单
     * **/
    @POST("plat/preorder/cancel/{orderId}")
    Observable<ResponseBody> cancelPreorder(@Path("orderId") String orderId);

    /**
     * 计算价格
     * **/
    @POST("plat/preorder/calculate")
    Observable<BaseModel<CalculatePriceBean>>calculatePrice(@Query("quantity") int quantity);
    /**
     * 	查询用户收货地址
     *
     * （包含商家和用户地址）
     * **/
    @GET("mall/customer/addresses")
    Observable<BaseModel<List<UserAddressBean>>>getUserAddress();
    /**
     * 	创建收货地址
     *
     * （用户新建收货地址）
     * **/
    @POST("mall/customer/addresses")
    Observable<ResponseBody>addUserAddress(@Body RequestBody requestBody);

    /**
     * 	删除收货地址
     *
     * （用户删除收货地址）
     * **/
    @DELETE("mall/customer/addresses/{id}")
    Observable<ResponseBody>userDeleteAddress(@Path("id")int id);

    /**
     * 	用户编辑收货地址
     *
     * （用户编辑收货地址）
     * **/
    @PUT("mall/customer/addresses/{id}")
    Observable<ResponseBody>userEditAddress(@Path("id")int id,@Body RequestBody requestBody);

    /**
     *	获取分类列表
     * **/
    @GET("mall/customer/categories")
    Observable<BaseModel<List<CategoryBean>>>getCategoryList();
    /**
     *	获取二级分类列表
     *
     * （parentId是父分类ID）
     * **/
    @GET("mall/customer/categories/list")
    Observable<BaseModel<List<CategoryBean>>>getCategoryList2(@Query("parentId") String id);

    /**
     *	查询商品列表
     * **/
    @GET("mall/customer/spus")
    Observable<BaseModel<BaseContentsBean<List<GoodsBean>>>>getGoodsList(@QueryMap Map<String,Object> map);


    /**
     *	获取商品详情
     * （商品查询列表页面，点击商品，进入商品详情页面）
     * **/
    @GET("mall/customer/spus/{id}")
    Observable<BaseModel<GoodsBean>>getGoodsDetail(@Path("id") String id);

    /**
     *	获取热销/新品商品列表
     * **/
    @GET("mall/customer/spus/recommended")
    Observable<BaseModel<BaseContentsBean<List<GoodsBean>>>>getGoodsRecommendList(@QueryMap Map<String,Object> map);

    /**
     *	获取商品关注列表
     * **/
    @GET("mall/customer/spus/popularityList")
    Observable<BaseModel<BaseContentsBean<List<GoodsBean>>>>getRankingList(@QueryMap Map<String,Object> map);

    /**
     *	收藏商品
     * **/
    @POST("mall/customer/collect")
    Observable<ResponseBody> sendCollect(@Query("productId") String id);
    /**
     *	批量收藏商品
     * **/
    @POST("mall/customer/collect/batch")
    Observable<ResponseBody> collectBatch(@Body RequestBody requestBody);

    /**
     *	取消收藏商品
     * **/
    @DELETE("mall/customer/collect")
    Observable<ResponseBody> deleteCollect(@Query("productId") String id);

    /**
     *	获取收藏商品
     * **/
    @GET("mall/customer/collect")
    Observable<BaseModel<BaseContentsBean<List<CollectionBean>>>>getCollectList(@QueryMap Map<String,Object> map);

    /**
     *登录 调用短信接口发送验证码
     * **/
    @GET("plat/mobile/clientUser/getCodeByMobile")
    Observable<BaseModel> loginByCode(@Query("mobile") String tel);
    /**
     *登录
     *（获取用户基本信息，未注册自动进行注册，返回用户信息）
     * **/
    @Headers({"Content-Type:application/json"})
    @POST("plat/mobile/clientUser/login")
    Observable<BaseModel<UserBean>>login(@Body RequestBody requestBody);

    /**
     *获取C端用户详情
     * **/
    @GET("plat/mobile/clientUser/userDetail")
    Observable<BaseModel<UserBean>>getUserDetailToC();

    /**
     *公告
     * **/
    @GET("plat/app/notice_list")
    Observable<BaseModel<BaseContentsBean<List<ChatSystemBean>>>>chatSysList(@QueryMap Map<String,Object> map);

    /**
     *根据手机号或者id拿到列表，来显示到微信扫码登录
     * **/
    @GET("plat/getRoleListByPhone")
    Observable<BaseModel<List<RoleBean>>>getRoleListByPhone(@Query("shopId") String shopId,@Query("tel") String tel);

    /**
     *首页轮播图
     * **/
    @GET("plat/mobile/carousel/list")
    Observable<BaseModel<CarouselBean>>getCarouselList(@QueryMap Map<String,Object> map);

    /**
     *门店列表
     * **/
    @GET("plat/mobile/organization/list")
    Observable<BaseModel<BaseContentsBean<List<StoreBean>>>>getStoreList(@QueryMap Map<String,Object> map);

    /**
     *首页跑马灯
     * **/
    @GET("plat/marquee/list")
    Observable<BaseModel<MarqueeBean>>getMarqueeList();

    /**
     *预约详情
     * **/
    @GET("jewelrycode/mobile/goodsAppointment/{id}/detail")
    Observable<BaseModel<AppointBean>>getAppointDetail(@Path("id") String id);
    /**
     *创建预约
     * **/
    @POST("jewelrycode/mobile/goodsAppointment/create")
    Observable<BaseModel<AppointBean>>createAppoint(@Body RequestBody requestBody);
    /**
     *预约列表
     * **/
    @GET("jewelrycode/mobile/goodsAppointment/list")
    Observable<BaseModel<BaseContentsBean<List<AppointBean>>>>getAppointList(@QueryMap Map<String,Object> map);

    /**
     *预约取消
     * **/
    @POST("jewelrycode/mobile/goodsAppointment/{id}/cancel")
    Observable<ResponseBody>sendAppointCancel(@Path("id") String id);

    /**
     * 申诉
     * **/
    @POST("plat/mobile/clientUser/appeal")
    Observable<ResponseBody>appeal(@Body RequestBody requestBody);

    /**
     *申诉验证码
     * **/
    @GET("plat/mobile/clientUser/getAppealCode")
    Observable<ResponseBody>appealCode(@Query("tel") String tel);

    /**
     *切换商家角色
     * **/
    @POST("plat/switch2shop")
    Observable<ResponseBody>loginSwitchShop(@Body RequestBody requestBody);

    /**
     *切换员工角色
     * **/
    @POST("plat/switch2role")
    Observable<ResponseBody>loginSwitchRole(@Body RequestBody requestBody);

    /**
     *手机号登录(B端)
     * **/
    @POST("plat/phone/login")
    Observable<ResponseBody>loginPhoneForB(@Body RequestBody requestBody);

    /**
     *获取验证码
     * **/
    @POST("plat/phone/sendMsm")
    Observable<ResponseBody>sendMsmForB(@Query("phone") String tel);

    /**
     *APP是否为商家的微信
     * **/
    @POST("plat/weChat/checkPhone")
    Observable<BaseModel<UserBean>>loginWeChatForB(@Query("unionId") String wxUnionId);

    /**
     *验证是否已经有此手机用户
     * **/
    @GET("plat/weChat/checkPhoneUser")
    Observable<ResponseBody>checkPhoneWXLogin(@Query("phone") String tel);

    /**
     *APP是否为商家(根据电话号码)
     * **/
    @POST("plat/switchLogin/shopAccount")
    Observable<BaseModel<CommonBean>>isShopAccount();

    /**
     *APP是否为用户(根据电话号码)
     * **/
    @POST("plat/switchLogin/consumerAccount")
    Observable<BaseModel<CommonBean>>isConsumerAccount();

    /**
     *切换到商家端(根据电话号码)
     * **/
    @POST("plat/switchLogin/shop")
    Observable<ResponseBody>changeShopLogin();

    /**
     *切换到用户端(根据电话号码)
     * **/
    @POST("plat/switchLogin/consumer")
    Observable<BaseModel<UserBean>>changeConsumerLogin();

    /**
     * 	微信绑定手机号(B端)
     * **/
    @POST("plat/weChat/bindPhone")
    Observable<ResponseBody>bindPhoneForB(@Body RequestBody requestBody);

    /**
     * 	获取绑定手机号验证码
     * **/
    @GET("plat/mobile/clientUser/getBindingPhoneCode")
    Observable<BaseModel>getBindingPhoneCode(@Query("mobile") String mobile);

    /**
     * 	手机号检测
     *
     * （检测用户手机号是否绑定微信）
     * **/
    @POST("plat/mobile/clientUser/bindingUserPhone")
    Observable<BaseModel<UserBean>>bindPhoneFromWX(@Body RequestBody requestBody);

    /**
     * 	微信检测
     *
     * （检测微信是否绑定手机号）
     * **/
    @POST("plat/mobile/clientUser/bindingUserWeChat")
    Observable<BaseModel<UserBean>>bindWXFromPhoneLogin(@Body RequestBody requestBody);

    /**
     * 	微信登录
     *
     * （使用微信code登录）
     * **/
    @POST("plat/mobile/clientUser/loginByWeChat")
    Observable<BaseModel<UserBean>>loginByWX(@Body RequestBody requestBody);

    /**
     * 注销
     * **/
    @POST("plat/mobile/clientUser/logOff")
    Observable<ResponseBody>logoff(@Body RequestBody requestBody);

    /**
     * 注销(B端)
     * **/
    @POST("plat/user/logOff")
    Observable<ResponseBody>logoffB(@Body RequestBody requestBody);

    /**
     * 	获取注销验证码
     * **/
    @GET("plat/mobile/clientUser/preLogOff/{id}")
    Observable<ResponseBody>sendCodeForLogoff(@Path("id") String id);
    /**
     * 	获取注销验证码(B端)
     * **/
    @GET("plat/user/getLogOffCode")
    Observable<ResponseBody>sendCodeForLogoffB(@Query("id") String id);
    /**
     * 游客注册
     * **/
    @GET("plat/experience/code")
    Observable<ResponseBody>getTouristCode(@Query("tel") String tel);

    /**
     * 游客登录
     * **/
    @POST("plat/experience/login")
    Observable<ResponseBody>sendTouristLogin(@Body RequestBody requestBody);

    /**
     * 登录
     * **/
    @POST("plat/login")
    Observable<ResponseBody>sendLogin(@Body RequestBody requestBody);

    /**
     * 获取b端用户
     * **/
    @GET("plat/user/mydetail")
    Observable<BaseModel<RoleBean>>getMyUserInfo();

    /**
     * 退出登录
     * **/
    @GET("plat/logout")
    Observable<ResponseBody>sendLoginOutB();

    /**
     * 	更新视频名称
     * **/
    @POST("video/video/updateVideoName")
    Observable<ResponseBody>updateVideoName(@Body RequestBody requestBody);

    /**
     *获取微信token
     * **/
    @GET("sns/oauth2/access_token")
    Observable<ResponseBody>getWechatToken(@QueryMap Map<String,Object> map);
    /**
     *获取微信用户信息
     * **/
    @GET("sns/userinfo")
    Observable<ResponseBody>getWechatInfo(@QueryMap Map<String,Object> map);

    /**
     * 	设备版本检测
     * **/
    @GET("plat/applicationVersion/getLatestAppVersion")
    Observable<BaseModel<AppVersionInfo>>getUpdateApp(@QueryMap Map<String,Object> map);

    /**
     * 聊天抢单
     * **/
    @POST("plat/openim/seize_order")
    Observable<BaseModel>chatRushOrder(@Body RequestBody requestBody);

    /**
     * 获取聊天用户签名
     * **/
    @POST("plat/openim/get_user_sig")
    Observable<BaseModel<ImCommonBean>>getUserSig();

    /**
     * 获取聊天关键字
     * **/
    @GET("plat/openim/quick/reply_user_list")
    Observable<BaseModel<List<String>>>getReplyKeyList(@QueryMap Map<String,Object> map);

    /**
     * 返回最近的订单
     * **/
    @POST("plat/openim/order_list")
    Observable<BaseModel<ImCommonBean>>orderListIM();
    /**
     * 创建聊天群
     * **/
    @POST("plat/openim/create_group")
    Observable<BaseModel<ImCommonBean>>createIMGroup();

    /**
     * 云图，合并到图集
     * **/
    @POST("jewelrycode/cloud/list")
    Observable<BaseModel<GalleryBean>> getGalleryListToB(@Body RequestBody requestBody);
    /**
     * 云图，合并到图集(商家信息，图片编辑，删除)
     * **/
    @GET("jewelrycode/cloud/detail")
    Observable<BaseModel<GalleryBean.GalleryInfo>> getShopDetailToB(@QueryMap Map<String,Object> map);

    //================C端接口

    /**
     * 	首页推荐轮播
     * **/
    @GET("jewelrycode/cloud/h5/list")
    Observable<GalleryBean> getGalleryList(@QueryMap Map<String,Object> map);

    /**
     * 	图集搜索
     * **/
    @GET("jewelrycode/cloud/h5/search")
    Observable<GalleryBean> getGallerySearch(@QueryMap Map<String,Object> map);

    /**
     * 	获取图集里面的内容
     * **/
    @GET("jewelrycode/cloud/h5/detail")
    Observable<BaseModel<GalleryBean.GalleryInfo>> getShopDetail(@QueryMap Map<String,Object> map);

    /**
     * 	获取客户信息
     * **/
    @GET("jewelrycode/cloud/h5/customer")
    Observable<BaseModel<CustomerBean>> getCustomerInfo(@QueryMap Map<String,Object> map);

    /**
     * 	获取历史记录信息
     * **/
    @GET("jewelrycode/cloud/h5/history/list")
    Observable<BaseModel<HistorySearchBean>> getHistorySearch(@QueryMap Map<String,Object> map);

    /**
     * 	添加历史记录信息
     * **/
    @GET("jewelrycode/cloud/h5/history/add")
    Observable<ResponseBody> addHistorySearch(@QueryMap Map<String,Object> map);

    /**
     * 	删除历史记录信息
     * **/
    @GET("jewelrycode/cloud/h5/history/clear")
    Observable<ResponseBody> clearHistorySearch(@QueryMap Map<String,Object> map);

    /**
     * 	详情的报告
     * **/
    @GET("jewelrycode/cloud/h5/report")
    Observable<ResponseBody> getCloudImageReport(@QueryMap Map<String,Object> map);

    /**
     *	定制
     * **/
    @GET("jewelrycode/code/shootingsWithTryOnModel")
    Observable<BaseContentsSelectWearBean<List<CreateWearBean>>> getShootingsWithTryOnModel(@QueryMap Map<String,Object> map);

    /**
     *定制的某个分类 /code/style
     * **/
    @GET("jewelrycode/code/style")
    Observable<List<MetalBean>> getMetalTypeList(@Query("style") String style);
    /**
     *定制的某个分类C端
     * **/
    @GET("jewelrycode/mobile/code/style")
    Observable<List<MetalBean>> getMetalTypeListForC(@Query("style") String style);

    /**
     * 	我的数字金属模特列表
     * **/
    @GET("jewelrycode/mobile/trialModel/list")
    Observable<BaseModel<BaseContentsBean<List<WearBean>>>>getWearCList(@QueryMap Map<String,Object> map);
    /**
     * 	根据id获取数字模特详情
     * **/
    @GET("jewelrycode/mobile/trialModel/{modelId}/detail")
    Observable<BaseModel<WearBean>>getWearInfoById(@Path("modelId") String id);

    /**
     * 	获取绘图数据
     * **/
    @GET("chuangkit/wisdom/list")
    Observable<BaseContentsBean<List<WireDesignBean>>>getWisdomList(@QueryMap Map<String,Object> map);

    /**
     * 	获取视频列表数据
     * **/
    @GET("video/video/listVideo")
    Observable<BaseModel<BaseContentsBean<List<WireDesignBean>>>>getVideoList(@QueryMap Map<String,Object> map);

    /**
     * 	修改创客贴作品
     * **/
    @POST("chuangkit/wisdom/modify")
    Observable<ResponseBody>wisdomModify(@Body RequestBody requestBody);

    /**
     * 	删除创客贴作品
     * **/
    @POST("chuangkit/wisdom/delete")
    Observable<ResponseBody>wisdomDelete(@Body RequestBody requestBody);

    /**
     * 	删除视频接口
     * **/
    @DELETE("video/video/{videoId}")
    Observable<ResponseBody>deleteVideo(@Path("videoId") String id);

    /**
     * 	模特分类列表
     * **/
    @GET("jewelrycode/mobile/trialModel/getCategory")
    Observable<BaseModel<List<MetalBean>>>getWearCategoryList();

    /**
     * 	微信支付
     * **/
    @POST("payment/prepay")
    Observable<BaseModel<WechatPayBean>>wechatPay(@Body RequestBody requestBody);

    /**
     * 	宣传页数据
     * **/
    @GET("plat/mobile/propagatePage/list")
    Observable<BaseModel<BaseContentsBean<List<BannerBean>>>>getPageList(@QueryMap Map<String,Object> map);

    /**
     *查询AI模型生成状态
     * **/
    @GET("aidesign/generation/model/status/{taskId}")
    Observable<BaseModel<AiBean>>queryAiModel(@Path("taskId") String id);

    /**
     *AI设计 获取分类列表
     * **/
    @GET("aidesign/category/list")
    Observable<BaseModel<List<AIMetalBean>>>getAICategoryList(@QueryMap Map<String,Object> map);

    /**
     *AI设计 获取收藏的模型列表
     * **/
    @GET("aidesign/collection/models")
    Observable<BaseModel<BaseContentsBean<List<AIMetalBean>>>>getAIModelList(@QueryMap Map<String,Object> map);

    /**
     *AI设计 获取收藏的模型详情
     * **/
    @GET("aidesign/collection/model/{modelId}")
    Observable<BaseModel<AIDetailBean>>getAIModelDetail(@Path("modelId") String id);

    /**
     * AI设计 创建模型
     * **/
    @POST("aidesign/generation/model")
    Observable<BaseModel<AiBean>>createAiModel(@Body RequestBody requestBody);

    /**
     *删除AI模型
     * **/
    @DELETE("aidesign/collection/model/{modelId}")
    Observable<ResponseBody>deleteAIModel(@Path("modelId") String modelId);

    /**
     *AI画图 创建画图任务
     * **/
    @POST("aidesign/aiPainting/createPainting")
    Observable<BaseModel<AiBean>>createAiPicture(@Body RequestBody requestBody);

    /**
     *AI画图返回taskID后查询画图接口
     * **/
    @GET("aidesign/aiPainting/queryPainting")
    Observable<BaseModel<AiBean>>queryAiPicture(@Query("taskId") String id);

    /**
     *AI画图添加到收藏
     * **/
    @GET("aidesign/aiPainting/collectImage/{id}")
    Observable<ResponseBody>collectAiPicture(@Path("id") String id);

    /**
     *AI画图获取收藏到的画图列表
     * **/
    @GET("aidesign/aiPainting/collectImageList")
    Observable<BaseModel<BaseContentsBean<List<AIMetalBean>>>>getAIPictureList(@QueryMap Map<String,Object> map);

    /**
     *AI画图收藏后获取图片详情
     * **/
    @GET("aidesign/aiPainting/collectImage/detail/{id}")
    Observable<BaseModel<AIDetailBean>>getAIPictureDetail(@Path("id") String id);

    /**
     *AI画图收藏后取消收藏
     * **/
    @DELETE("aidesign/aiPainting/collectImage/{id}")
    Observable<ResponseBody>deleteAIPicture(@Path("id") String id);


}
