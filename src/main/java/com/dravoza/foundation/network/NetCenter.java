/*
 * Single entry point for the shop's HTTP API. One instance builds Retrofit with the base_url
 * string resource, Gson conversion and RxJava2 call adaptation, then creates the ShopApi and
 * GoodsApi interfaces. Each public method maps its arguments onto one interface call, packing POST
 * parameters into a JSON body through body or jsonBody. The returned Observables do nothing until
 * subscribed, and callers pick their own schedulers, as the setting screens do with an IO thread
 * and the main thread.
 */
package com.dravoza.foundation.network;

import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.bosunmall.service.bean.s2c.ActivityRedirectResponse;
import com.dravoza.bosunmall.service.bean.s2c.AdDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressDefaultResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressListResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemAddResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemCheckResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemListResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemRemoveResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.DeliveryDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCollectListResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCouponDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketsResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetDefaultCustomerServiceTicketResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetPointTipsResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetTaskListResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetTokenResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserProfileResponse;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.HomePageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.OrderDetailsResponse;
import com.dravoza.bosunmall.service.bean.s2c.OrderResponse;
import com.dravoza.bosunmall.service.bean.s2c.PayResponse;
import com.dravoza.bosunmall.service.bean.s2c.PromotionDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.PromotionPageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RankListGoodsDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RankListPageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.dravoza.bosunmall.service.bean.s2c.RegionListAllResponse;
import com.dravoza.bosunmall.service.bean.s2c.SearchGoodsResultResponse;
import com.dravoza.bosunmall.service.bean.s2c.UpdateCollectStatusResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wanshiruyi.zhshop.R;

import app.api.GoodsApi;
import app.api.ShopApi;
import app.base.AppGlobals;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：各页面通过它访问商城接口（ShopApi / GoodsApi），POST 请求的参数以 JSON 提交。
 * 接口地址取自字符串资源 base_url。
 */
public class NetCenter {
    /**
     * Content type of every JSON body built by jsonBody.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** 秒杀活动（与商品的 promote_type 同一编号：1 秒杀，2 团购） */
    private static final int PROMOTE_TYPE_SECKILL = 1;
    /** 团购活动 */
    private static final int PROMOTE_TYPE_GROUPON = 2;

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static NetCenter instance;

    private final ShopApi shopApi;
    private final GoodsApi goodsApi;
    /**
     * Used only to turn body values into JSON trees; Retrofit's converter creates its own Gson.
     */
    private final Gson gson = new Gson();

    private NetCenter(OkHttpClient okHttpClient) {
        // The base URL is read from resources through AppGlobals, so the global context must be
        // set before the first getInstance call.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppGlobals.getContext().getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        shopApi = retrofit.create(ShopApi.class);
        goodsApi = retrofit.create(GoodsApi.class);
    }

    public static synchronized NetCenter getInstance(OkHttpClient okHttpClient) {
        // Only the client passed on the first call is used; later calls get the existing instance
        // and their clients are ignored. Synchronization keeps two threads from building two
        // instances.
        if (instance == null) {
            instance = new NetCenter(okHttpClient);
        }
        return instance;
    }

    /**
     * @param keyValues 依次为字段名与字段值
     */
    private RequestBody body(Object... keyValues) {
        // With no arguments this sends an empty object, "{}", which is what the parameterless POST
        // endpoints below receive.
        return jsonBody(new JsonObject(), keyValues);
    }

    private RequestBody jsonBody(JsonObject json, Object... keyValues) {
        // Arguments are read as key and value pairs: keys must be Strings and the count must be
        // even, or the cast or the i + 1 index throws. Values go through Gson, so numbers stay
        // numbers and a null value becomes JSON null. For example ("sku_id", 5L, "state", 1) gives
        // {"sku_id":5,"state":1}.
        for (int i = 0; i < keyValues.length; i += 2) {
            // A repeated key replaces the earlier value, which is how the address methods override
            // fields of the serialized address.
            json.add((String) keyValues[i], gson.toJsonTree(keyValues[i + 1]));
        }
        return RequestBody.create(JSON, json.toString());
    }

    // ---------- 账户 ----------

    public Observable<GetTokenResponse> loginByGuest(String deviceId) {
        // All three logins hit the same sign-in endpoint and differ only in the type field and the
        // extra fields sent with it.
        return shopApi.signIn(body("type", "guest", "device_id", deviceId));
    }

    public Observable<GetTokenResponse> loginBySMS(String token, String phone, String code) {
        return shopApi.signIn(body("type", "sms", "token", token, "phone", phone, "code", code));
    }

    public Observable<GetTokenResponse> loginByWechat(String token, String code) {
        return shopApi.signIn(body("type", "wechat", "token", token, "code", code));
    }

    public Observable<BaseResponse> getSMSCode(String token, String phone) {
        return shopApi.sendUserCode(body("token", token, "phone", phone));
    }

    public Observable<BaseResponse> bindMobile(String phone, String code) {
        // Unlike getSMSCode, no token is put in this body.
        return shopApi.bindUser(body("phone", phone, "code", code));
    }

    public Observable<BaseResponse> closeAccount() {
        return shopApi.closeAccount(body());
    }

    public Observable<GetTokenResponse> getToken() {
        // Token refresh posts an empty body and reuses GetTokenResponse, the same reply type as
        // the logins.
        return shopApi.refreshToken(body());
    }

    public Observable<BaseResponse> logout() {
        return shopApi.signOut(body());
    }

    public Observable<GetUserInfoResponse> getUserInfo() {
        // Fetching user info takes no body, whereas the update below posts nick, sex and birthday
        // as strings.
        return shopApi.getUserInfo();
    }

    public Observable<GetUserInfoResponse> putUserInfo(String nick, String sex, String birthday) {
        return shopApi.updateUserInfo(body("nick", nick, "sex", sex, "birthday", birthday));
    }

    public Observable<GetUserProfileResponse> getUserProfile() {
        return shopApi.getUserProfile(body());
    }

    // ---------- 配置与协议 ----------

    public Observable<GetConfigResponse> getConfig() {
        return goodsApi.getConfig();
    }

    public Observable<GetUrlDataResponse> getPolicyOfPrivacy() {
        return goodsApi.getPrivacyPolicy();
    }

    public Observable<GetUrlDataResponse> getPolicyOfService() {
        return goodsApi.getServiceAgreement();
    }

    public Observable<GetUrlDataResponse> fetchCustomServiceLink() {
        return goodsApi.getCustomerServiceChat();
    }

    public Observable<CheckUpdateResponse> checkUpdate(int versionCode) {
        // The distribution channel from AppGlobals is sent along with the caller's version code.
        return goodsApi.checkUpdate(AppGlobals.getChannel(), versionCode);
    }

    public Observable<ActivityRedirectResponse> getActivityRedirectData(int aid) {
        return goodsApi.getActivityRedirect(aid);
    }

    // ---------- 商品 ----------

    public Observable<HomePageDataResponse> getHomePageData() {
        return goodsApi.getHomePage();
    }

    public Observable<AdDataResponse> getAdDataOfCategory(long placeId, int categoryId) {
        return goodsApi.requestAd(placeId, categoryId);
    }

    public Observable<CategoryResponse> getCategoryData(int id) {
        return goodsApi.listCategories(id);
    }

    public Observable<RecommendGoodsResponse> getGuessYourLikeData(int limit, int page) {
        return goodsApi.getRecommendGoods(limit, page);
    }

    public Observable<GoodsDetailResponse> getGoodsDetailData(long skuId) {
        return goodsApi.getGoodsDetail(skuId);
    }

    public Observable<SearchGoodsResultResponse> getSearchGoodsData(String word, int limit, int page) {
        // Argument order differs from the API call: word comes first here but last in searchGoods,
        // and the method below likewise moves catId last for listCategoryGoods.
        return goodsApi.searchGoods(limit, page, word);
    }

    public Observable<SearchGoodsResultResponse> getGoodsListByCatId(String catId, int limit, int page) {
        return goodsApi.listCategoryGoods(limit, page, catId);
    }

    public Observable<PromotionPageDataResponse> getGrouponPageData(int limit, int page) {
        // Groupon and seckill calls differ only in the type constant passed first. The page calls
        // without times use getPromotionPageById, the timed groupon page uses getPromotionPage,
        // and both timed data calls use listPromotionsByTime.
        return goodsApi.getPromotionPageById(PROMOTE_TYPE_GROUPON, limit, page);
    }

    public Observable<PromotionPageDataResponse> getGrouponPageData(String startTime, String endTime, int limit, int page) {
        return goodsApi.getPromotionPage(PROMOTE_TYPE_GROUPON, startTime, endTime, limit, page);
    }

    public Observable<PromotionDataResponse> getSeckillData(String startTime, String endTime, int limit, int page) {
        return goodsApi.listPromotionsByTime(PROMOTE_TYPE_SECKILL, startTime, endTime, limit, page);
    }

    public Observable<PromotionDataResponse> getGrouponData(String startTime, String endTime, int limit, int page) {
        return goodsApi.listPromotionsByTime(PROMOTE_TYPE_GROUPON, startTime, endTime, limit, page);
    }

    public Observable<PromotionPageDataResponse> getSeckillPageData(int limit, int page) {
        return goodsApi.getPromotionPageById(PROMOTE_TYPE_SECKILL, limit, page);
    }

    public Observable<RankListPageDataResponse> getRankListPageData(Integer rankQualityId) {
        return goodsApi.getRankPage(rankQualityId);
    }

    public Observable<RankListGoodsDataResponse> getRankListGoodsData(Integer rankQualityId, int limit, int page) {
        return goodsApi.listRankGoods(rankQualityId, limit, page);
    }

    public Observable<UpdateCollectStatusResponse> updateCollect(long skuId, int type, int state) {
        // sku_id, type and state all go as JSON numbers; for example (10, 1, 1) gives
        // {"sku_id":10,"type":1,"state":1}.
        return shopApi.updateCollectStatus(body("sku_id", skuId, "type", type, "state", state));
    }

    public Observable<GetCollectListResponse> getCollectList() {
        return shopApi.getCollectList();
    }

    // ---------- 购物车与结算 ----------

    public Observable<CartItemListResponse> getCartItemList() {
        return shopApi.getCartItems();
    }

    public Observable<CartItemAddResponse> addCartItem(Long skuId, int quantity) {
        // skuId is a boxed Long here, so a null id is sent as JSON null rather than failing on
        // unboxing.
        return shopApi.addCartItem(body("goods_sku_id", skuId, "quantity", quantity));
    }

    public Observable<CartItemUpdateResponse> updateCartItemStatus(long skuId, int quantity, boolean checked) {
        // The boolean goes out as 1 or 0; for example checked true gives "is_check":1.
        // updateCartItemCheckedStatus and updateCashierCoupon encode it the same way.
        return shopApi.updateCartItem(body("goods_sku_id", skuId, "quantity", quantity, "is_check", checked ? 1 : 0));
    }

    public Observable<CartItemCheckResponse> updateCartItemCheckedStatus(Object skuIds, boolean checked) {
        // Gson serializes skuIds according to its runtime type: a List of ids becomes a JSON
        // array, and a String stays a string.
        return shopApi.checkCartItem(body("goods_sku_id", skuIds, "is_check", checked ? 1 : 0));
    }

    public Observable<CartItemRemoveResponse> removeCartItem(long skuId) {
        // Both removeCartItem overloads use the same field. This one sends a single number, and
        // the String one sends the whole comma list as one JSON string.
        return shopApi.removeCartItem(body("goods_sku_id", skuId));
    }

    /**
     * @param skuIds 逗号分隔的多个 sku id，如 "1,2,"
     */
    public Observable<CartItemRemoveResponse> removeCartItem(String skuIds) {
        return shopApi.removeCartItem(body("goods_sku_id", skuIds));
    }

    public Observable<CheckOutResponse> checkout() {
        // Without arguments checkout sends an empty body; the overload below adds one sku and its
        // quantity.
        return shopApi.checkout(body());
    }

    public Observable<CheckOutResponse> checkout(Long skuId, int quantity) {
        return shopApi.checkout(body("goods_sku_id", skuId, "quantity", quantity));
    }

    public Observable<CheckOutResponse> updateCashierAddress(int addressId) {
        // Address and coupon changes share the updateCashier endpoint and differ only in the
        // fields sent.
        return shopApi.updateCashier(body("user_address_id", addressId));
    }

    public Observable<CheckOutResponse> updateCashierCoupon(String userCouponId, int couponEffect, boolean checked) {
        return shopApi.updateCashier(body("user_coupon_id", userCouponId, "coupon_effect", couponEffect, "is_check", checked ? 1 : 0));
    }

    public Observable<GetPointTipsResponse> getPointTips() {
        return shopApi.getPointUsage(body());
    }

    public Observable<PayResponse> payCashier(String payCode, String orderSn) {
        return shopApi.pay(body("pay_code", payCode, "order_sn", orderSn));
    }

    public Observable<BaseResponse> notifyPaySuccess(String orderSn) {
        return shopApi.confirmPayment(body("order_sn", orderSn));
    }

    public Observable<BaseResponse> drawCoupon(String couponId) {
        return shopApi.drawCoupon(body("coupon_id", couponId));
    }

    public Observable<BaseResponse> postOrderCompleted(String orderSn) {
        return shopApi.confirmReceipt(body("order_sn", orderSn));
    }

    // ---------- 订单 ----------

    public Observable<OrderResponse> getAllOrders() {
        // The five order lists each post an empty body to their own endpoint, so the endpoint
        // alone selects which orders come back.
        return shopApi.listAllOrders(body());
    }

    public Observable<OrderResponse> getUnpaidOrders() {
        return shopApi.listUnpaidOrders(body());
    }

    public Observable<OrderResponse> getUndeliveredOrders() {
        return shopApi.listUndeliveredOrders(body());
    }

    public Observable<OrderResponse> getUnreceivedOrders() {
        return shopApi.listUnreceivedOrders(body());
    }

    public Observable<OrderResponse> getCompletedOrders() {
        return shopApi.listCompletedOrders(body());
    }

    public Observable<OrderDetailsResponse> getOrderDetail(String orderSn) {
        return shopApi.getOrderDetail(body("order_sn", orderSn));
    }

    public Observable<DeliveryDetailResponse> getDeliveryDetail(String logisticCode) {
        return shopApi.queryDelivery(body("logistic_code", logisticCode));
    }

    // ---------- 收货地址 ----------

    public Observable<AddressListResponse> getAddressList() {
        return shopApi.getAddressList();
    }

    public Observable<AddressDefaultResponse> getDefaultAddress() {
        return shopApi.getDefaultAddress();
    }

    public Observable<AddressDefaultResponse> setDefaultAddress(int addressId) {
        return shopApi.setDefaultAddress(body("user_address_id", addressId));
    }

    public Observable<AddressUpdateResponse> addAddress(AddressItem address, int isDefault) {
        // The address is serialized first and the extra pairs are written on top of it. So
        // user_address_id is forced to 0 even if the address carries another id, and is_default
        // replaces any value the address has.
        return shopApi.updateAddress(jsonBody(gson.toJsonTree(address).getAsJsonObject(), "user_address_id", 0, "is_default", isDefault));
    }

    public Observable<AddressUpdateResponse> updateAddress(AddressItem address, int isDefault, int isDelete) {
        // Here the address keeps whatever id its serialized form has, and only is_default and
        // is_delete are added or replaced.
        return shopApi.updateAddress(jsonBody(gson.toJsonTree(address).getAsJsonObject(), "is_default", isDefault, "is_delete", isDelete));
    }

    public Observable<AddressListResponse> removeAddress(int addressId) {
        // Unlike the update calls, removal replies with the address list type.
        return shopApi.removeAddress(body("user_address_id", addressId));
    }

    public Observable<RegionListAllResponse> getRegionListAll() {
        return shopApi.getAllRegions();
    }

    // ---------- 优惠券 ----------

    public Observable<GetCouponDataResponse> getUnusedCoupons() {
        return shopApi.listUnusedCoupons(body());
    }

    public Observable<GetCouponDataResponse> getUsedCoupons() {
        return shopApi.listUsedCoupons(body());
    }

    public Observable<GetCouponDataResponse> getExpiredCoupons() {
        return shopApi.listExpiredCoupons(body());
    }

    // ---------- 任务 ----------

    public Observable<GetTaskListResponse> getTaskList() {
        // Task and after-sales requests go through GoodsApi, not ShopApi, but build their bodies
        // the same way.
        return goodsApi.listMissions(body());
    }

    public Observable<BaseResponse> postAcquireReward(String userMissionId) {
        return goodsApi.claimMissionReward(body("user_mission_id", userMissionId));
    }

    // ---------- 售后 ----------

    public Observable<GetCustomerServiceTicketsResponse> getCustomerServiceTickets() {
        return goodsApi.listAfterSales(body());
    }

    public Observable<GetDefaultCustomerServiceTicketResponse> getDefaultCustomerServiceTicket(String orderSn, String goodsSkuId) {
        // This call passes its two ids straight to the interface instead of in a JSON body.
        return goodsApi.requestAfterSales(orderSn, goodsSkuId);
    }

    public Observable<BaseResponse> putCustomerServiceTicket(String orderSn, String afterType, String userAddressId,
                                                              String reason, String img, String goodsSkuId, String afterNumber) {
        // A new ticket goes to applyAfterSales; the overload below sends the same fields plus
        // afterSalesId to setAfterSales.
        return goodsApi.applyAfterSales(body("order_sn", orderSn, "after_type", afterType, "user_address_id", userAddressId,
                "reason", reason, "goods_sku_id", goodsSkuId, "after_number", afterNumber, "img", img));
    }

    public Observable<BaseResponse> putCustomerServiceTicket(String afterSalesId, String orderSn, String afterType, String userAddressId,
                                                              String reason, String img, String goodsSkuId, String afterNumber) {
        return goodsApi.setAfterSales(body("after_sales_id", afterSalesId, "order_sn", orderSn, "after_type", afterType,
                "user_address_id", userAddressId, "reason", reason, "goods_sku_id", goodsSkuId, "after_number", afterNumber, "img", img));
    }

    public Observable<GetCustomerServiceTicketDetailResponse> getCustomerServiceTicketDetail(long afterSalesId) {
        return goodsApi.getAfterSalesDetail(afterSalesId);
    }

    public Observable<BaseResponse> closeCustomerServiceTicket(long afterSalesId) {
        // Detail takes the id as a plain argument, while close and reset post it in a JSON body.
        return goodsApi.closeAfterSales(body("after_sales_id", afterSalesId));
    }

    public Observable<BaseResponse> resetCustomerServiceTicket(long afterSalesId) {
        return goodsApi.resetAfterSales(body("after_sales_id", afterSalesId));
    }

    /**
     * 提交退货的物流单号
     */
    public Observable<BaseResponse> putCustomerServiceTicketExpress(long afterSalesId, String logisticCode) {
        // Uses the same setAfterSales endpoint as the full ticket edit, but sends only the ticket
        // id and the logistics code.
        return goodsApi.setAfterSales(body("after_sales_id", afterSalesId, "logistic_code", logisticCode));
    }
}
