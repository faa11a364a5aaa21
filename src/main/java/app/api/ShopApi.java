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

import d.a.i_2;

import i.h0;

import m.b0.a_2;
import m.b0.f_2;
import m.b0.o;

public interface ShopApi {

    /**
     * [GET] 获取用户信息
     */
    @f_2("user/info")
    i_2<GetUserInfoResponse> getUserInfo();

    /**
     * [POST] 用户登录
     */
    @o("user/signin")
    i_2<GetTokenResponse> signIn(@a_2 h0 body);

    /**
     * [POST] 登出
     */
    @o("user/signout")
    i_2<BaseResponse> signOut(@a_2 h0 body);

    /**
     * [POST] 发送验证验码
     */
    @o("user/code")
    i_2<BaseResponse> sendUserCode(@a_2 h0 body);

    /**
     * [POST] 用户绑定
     */
    @o("user/bind")
    i_2<BaseResponse>  bindUser(@a_2  h0  body);

    /**
     * [POST] 更新用户信息
     */
    @o("user/set")
    i_2<GetUserInfoResponse> updateUserInfo(@a_2 h0  body);

    /**
     * [POST] 刷新Token
     */
    @o("user/token")
    i_2<GetTokenResponse> refreshToken(@a_2  h0  body);


    /**
     * [POST] 获取用户配置详细数据
     */
    @o("profile")
    i_2<GetUserProfileResponse> getUserProfile(@a_2 h0 body);

    /**
     * [GET] 获取收藏列表
     */
    @f_2("collect/list")
    i_2<GetCollectListResponse> getCollectList();

    /**
     * [POST] 更新收藏状态
     */
    @o("collect/state")
    i_2<UpdateCollectStatusResponse> updateCollectStatus(@a_2 h0 body);

    /**
     * [GET] 获取购物车列表
     */
    @f_2("cart/list")
    i_2<CartItemListResponse> getCartItems();



    /**
     * [GET] 地址列表
     */
    @f_2("address/list")
    i_2<AddressListResponse> getAddressList();

    /**
     * [POST] 加入购物车
     */
    @o("cart/add")
    i_2<CartItemAddResponse> addCartItem(@a_2 h0 body);

    /**
     * [POST] 更新购物车
     */
    @o("cart/update")
    i_2<CartItemUpdateResponse> updateCartItem(@a_2 h0 body);

    /**
     * [POST] 删除购物车
     */
    @o("cart/rem")
    i_2<CartItemRemoveResponse> removeCartItem(@a_2 h0 body);

    /**
     * [POST] 结算
     */
    @o("cashier/checkout")
    i_2<CheckOutResponse> checkout(@a_2 h0 body);


    /**
     * [POST] 购物车勾选
     */
    @o("cart/ischeck")
    i_2<CartItemCheckResponse> checkCartItem(@a_2 h0 body);

    /**
     * [POST] 确认支付
     */
    @o("cashier/payok")
    i_2<BaseResponse> confirmPayment(@a_2 h0 body);

    /**
     * [POST] 支付
     */
    @o("cashier/pay")
    i_2<PayResponse> pay(@a_2 h0 body);

    /**
     * [POST] 默认地址
     */
    @o("address/default")
    i_2<AddressDefaultResponse> setDefaultAddress(@a_2 h0 body);

    /**
     * [GET] 默认地址
     */
    @f_2("address/default")
    i_2<AddressDefaultResponse> getDefaultAddress();

    /**
     * [POST] 修改地址
     */
    @o("address/update")
    i_2<AddressUpdateResponse> updateAddress(@a_2 h0 body);


    /**
     * [POST] 删除地址
     */
    @o("address/rem")
    i_2<AddressListResponse> removeAddress(@a_2 h0 body);


    /**
     * [POST] 获取订单数据
     */
    @o("order/all")
    i_2<OrderResponse> listAllOrders(@a_2 h0 body);

    /**
     * [POST] 获取未付款订单数据
     */
    @o("order/unpaid")
    i_2<OrderResponse> listUnpaidOrders(@a_2 h0 body);

    /**
     * [POST] 获取待收货订单
     */
    @o("order/unreceived")
    i_2<OrderResponse> listUnreceivedOrders(@a_2 h0 body);

    /**
     * [POST] 获取待发货订单数据
     */
    @o("order/undelivery")
    i_2<OrderResponse> listUndeliveredOrders(@a_2 h0 body);

    /**
     * * [POST] 获取已完成订单数据
     */
    @o("order/completed")
    i_2<OrderResponse> listCompletedOrders(@a_2 h0 body);

    /**
     * [POST] 获取订单详情
     */
    @o("order/detail")
    i_2<OrderDetailsResponse> getOrderDetail(@a_2 h0 body);

    /**
     * [POST] 确认收货
     */
    @o("order/signfor")
    i_2<BaseResponse> confirmReceipt(@a_2 h0 body);


    /**
     * [POST] 查询物流
     */
    @o("express/query")
    i_2<DeliveryDetailResponse> queryDelivery(@a_2 h0 body);


    /******************************************* 优惠券相关 ********************************/
    /**
     * [POST] 可用优惠券列表
     */
    @o("coupon/unused")
    i_2<GetCouponDataResponse> listUnusedCoupons(@a_2 h0 body);


    /**
     * [POST] 已使用优惠券列表
     */
    @o("coupon/used")
    i_2<GetCouponDataResponse> listUsedCoupons(@a_2 h0 body);


    /**
     * [POST] 已过期优惠券列表
     */
    @o("coupon/expired")
    i_2<GetCouponDataResponse> listExpiredCoupons(@a_2 h0 body);

    /**
     * [POST] 领取优惠券
     */
    @o("coupon/draw")
    i_2<BaseResponse> drawCoupon(@a_2 h0 body);

    /**
     * [POST] 更新结算
     */
    @o("cashier/update")
    i_2<CheckOutResponse> updateCashier(@a_2 h0 body);

    /**
     * [POST] 关闭帐户
     */
    @o("user/close")
    i_2<BaseResponse> closeAccount(@a_2 h0 body);

    /**
     * [GET] 获取地域列表
     */
    @f_2("region/all")
    i_2<RegionListAllResponse> getAllRegions();

    /**
     * [POST] 根据上级获取地域列表
     */
    @o("region/list")
    i_2<RegionListResponse> listRegions(@a_2  h0  body);

    /**
     * [POST] 兑换优惠券
     */
    @o("coupon/redeem")
    i_2<GetExchangeCouponResultResponse> redeemCoupon(@a_2 h0 body);


    /**
     * [POST] 获取几种积分情景下需要的积分数
     */
    @o("usage/integral")
    i_2<GetPointTipsResponse> getPointUsage(@a_2 h0 body);
}
