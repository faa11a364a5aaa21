/*
 * Declares the account, session token, favorites, cart, checkout and payment, address, order,
 * delivery tracking, coupon and region endpoints as Retrofit methods, each returning an RxJava
 * Observable of its response type. Calls with no inputs, such as the cart list, address list,
 * favorites list, default address and full region list, are GET requests. Every call that takes
 * input is a POST request. None of them uses query parameters, so all request data travels in an
 * okhttp RequestBody that the caller builds, content type included. Both signIn and refreshToken
 * return GetTokenResponse, so both yield data of the same token response type.
 */
package app.api;

import com.dravoza.bosunmall.service.bean.s2c.AddressDefaultResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressListResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemAddResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemCheckResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemListResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemRemoveResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.dravoza.bosunmall.service.bean.s2c.DeliveryDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCollectListResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCouponDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetExchangeCouponResultResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetPointTipsResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetTokenResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserProfileResponse;
import com.dravoza.bosunmall.service.bean.s2c.OrderDetailsResponse;
import com.dravoza.bosunmall.service.bean.s2c.OrderResponse;
import com.dravoza.bosunmall.service.bean.s2c.PayResponse;
import com.dravoza.bosunmall.service.bean.s2c.RegionListAllResponse;
import com.dravoza.bosunmall.service.bean.s2c.RegionListResponse;
import com.dravoza.bosunmall.service.bean.s2c.UpdateCollectStatusResponse;
import com.dravoza.foundation.network.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * address/default is mapped twice: the POST method sets the default address and the GET method
 * reads it, and both return AddressDefaultResponse. The five order-list methods return the same
 * OrderResponse and differ only in the path that picks the order state. Similarly, checkout and
 * updateCashier both return CheckOutResponse. removeAddress returns AddressListResponse rather
 * than a bare status, so its result has the address-list response type. Responses typed as
 * BaseResponse carry no payload type beyond that common base. As in any Retrofit interface,
 * nothing is sent until the returned Observable is subscribed.
 */
public interface ShopApi {

    /**
     * [GET] 获取用户信息
     */
    @GET("user/info")
    Observable<GetUserInfoResponse> getUserInfo();

    /**
     * [POST] 用户登录
     */
    @POST("user/signin")
    Observable<GetTokenResponse> signIn(@Body RequestBody body);

    /**
     * [POST] 登出
     */
    @POST("user/signout")
    Observable<BaseResponse> signOut(@Body RequestBody body);

    /**
     * [POST] 发送验证验码
     */
    @POST("user/code")
    Observable<BaseResponse> sendUserCode(@Body RequestBody body);

    /**
     * [POST] 用户绑定
     */
    @POST("user/bind")
    Observable<BaseResponse>  bindUser(@Body  RequestBody  body);

    /**
     * [POST] 更新用户信息
     */
    @POST("user/set")
    Observable<GetUserInfoResponse> updateUserInfo(@Body RequestBody  body);

    /**
     * [POST] 刷新Token
     */
    @POST("user/token")
    Observable<GetTokenResponse> refreshToken(@Body  RequestBody  body);


    /**
     * [POST] 获取用户配置详细数据
     */
    @POST("profile")
    Observable<GetUserProfileResponse> getUserProfile(@Body RequestBody body);

    /**
     * [GET] 获取收藏列表
     */
    @GET("collect/list")
    Observable<GetCollectListResponse> getCollectList();

    /**
     * [POST] 更新收藏状态
     */
    @POST("collect/state")
    Observable<UpdateCollectStatusResponse> updateCollectStatus(@Body RequestBody body);

    /**
     * [GET] 获取购物车列表
     */
    @GET("cart/list")
    Observable<CartItemListResponse> getCartItems();



    /**
     * [GET] 地址列表
     */
    @GET("address/list")
    Observable<AddressListResponse> getAddressList();

    /**
     * [POST] 加入购物车
     */
    @POST("cart/add")
    Observable<CartItemAddResponse> addCartItem(@Body RequestBody body);

    /**
     * [POST] 更新购物车
     */
    @POST("cart/update")
    Observable<CartItemUpdateResponse> updateCartItem(@Body RequestBody body);

    /**
     * [POST] 删除购物车
     */
    @POST("cart/rem")
    Observable<CartItemRemoveResponse> removeCartItem(@Body RequestBody body);

    /**
     * [POST] 结算
     */
    @POST("cashier/checkout")
    Observable<CheckOutResponse> checkout(@Body RequestBody body);


    /**
     * [POST] 购物车勾选
     */
    @POST("cart/ischeck")
    Observable<CartItemCheckResponse> checkCartItem(@Body RequestBody body);

    /**
     * [POST] 确认支付
     */
    @POST("cashier/payok")
    Observable<BaseResponse> confirmPayment(@Body RequestBody body);

    /**
     * [POST] 支付
     */
    @POST("cashier/pay")
    Observable<PayResponse> pay(@Body RequestBody body);

    /**
     * [POST] 默认地址
     */
    @POST("address/default")
    Observable<AddressDefaultResponse> setDefaultAddress(@Body RequestBody body);

    /**
     * [GET] 默认地址
     */
    @GET("address/default")
    Observable<AddressDefaultResponse> getDefaultAddress();

    /**
     * [POST] 修改地址
     */
    @POST("address/update")
    Observable<AddressUpdateResponse> updateAddress(@Body RequestBody body);


    /**
     * [POST] 删除地址
     */
    @POST("address/rem")
    Observable<AddressListResponse> removeAddress(@Body RequestBody body);


    /**
     * [POST] 获取订单数据
     */
    @POST("order/all")
    Observable<OrderResponse> listAllOrders(@Body RequestBody body);

    /**
     * [POST] 获取未付款订单数据
     */
    @POST("order/unpaid")
    Observable<OrderResponse> listUnpaidOrders(@Body RequestBody body);

    /**
     * [POST] 获取待收货订单
     */
    @POST("order/unreceived")
    Observable<OrderResponse> listUnreceivedOrders(@Body RequestBody body);

    /**
     * [POST] 获取待发货订单数据
     */
    @POST("order/undelivery")
    Observable<OrderResponse> listUndeliveredOrders(@Body RequestBody body);

    /**
     * * [POST] 获取已完成订单数据
     */
    @POST("order/completed")
    Observable<OrderResponse> listCompletedOrders(@Body RequestBody body);

    /**
     * [POST] 获取订单详情
     */
    @POST("order/detail")
    Observable<OrderDetailsResponse> getOrderDetail(@Body RequestBody body);

    /**
     * [POST] 确认收货
     */
    @POST("order/signfor")
    Observable<BaseResponse> confirmReceipt(@Body RequestBody body);


    /**
     * [POST] 查询物流
     */
    @POST("express/query")
    Observable<DeliveryDetailResponse> queryDelivery(@Body RequestBody body);


    /******************************************* 优惠券相关 ********************************/
    /**
     * [POST] 可用优惠券列表
     */
    @POST("coupon/unused")
    Observable<GetCouponDataResponse> listUnusedCoupons(@Body RequestBody body);


    /**
     * [POST] 已使用优惠券列表
     */
    @POST("coupon/used")
    Observable<GetCouponDataResponse> listUsedCoupons(@Body RequestBody body);


    /**
     * [POST] 已过期优惠券列表
     */
    @POST("coupon/expired")
    Observable<GetCouponDataResponse> listExpiredCoupons(@Body RequestBody body);

    /**
     * [POST] 领取优惠券
     */
    @POST("coupon/draw")
    Observable<BaseResponse> drawCoupon(@Body RequestBody body);

    /**
     * [POST] 更新结算
     */
    @POST("cashier/update")
    Observable<CheckOutResponse> updateCashier(@Body RequestBody body);

    /**
     * [POST] 关闭帐户
     */
    @POST("user/close")
    Observable<BaseResponse> closeAccount(@Body RequestBody body);

    /**
     * [GET] 获取地域列表
     */
    @GET("region/all")
    Observable<RegionListAllResponse> getAllRegions();

    /**
     * [POST] 根据上级获取地域列表
     */
    @POST("region/list")
    Observable<RegionListResponse> listRegions(@Body  RequestBody  body);

    /**
     * [POST] 兑换优惠券
     */
    @POST("coupon/redeem")
    Observable<GetExchangeCouponResultResponse> redeemCoupon(@Body RequestBody body);


    /**
     * [POST] 获取几种积分情景下需要的积分数
     */
    @POST("usage/integral")
    Observable<GetPointTipsResponse> getPointUsage(@Body RequestBody body);
}
