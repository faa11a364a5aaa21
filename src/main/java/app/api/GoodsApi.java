/*
 * Declares the catalog, promotion, ranking, app configuration, logging, mission and after-sales
 * HTTP endpoints as Retrofit methods that each return an RxJava Observable of a parsed response
 * type. Retrofit builds the implementation at runtime. Each relative path is resolved against the
 * client's base URL, and every @Query argument is appended to the URL as a query parameter. Most
 * lookups are GET requests keyed by ids, paging values (limit, page) or time bounds. The mission
 * and after-sales write calls are POST requests whose body the caller builds in full, so its
 * format is set outside this interface.
 */
package app.api;

import com.dravoza.bosunmall.service.bean.s2c.ActivityRedirectResponse;
import com.dravoza.bosunmall.service.bean.s2c.AdDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.CategoryResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketsResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetDefaultCustomerServiceTicketResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetTaskListResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.HomePageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.PromotionDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.PromotionPageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RankListGoodsDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RankListPageDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.dravoza.bosunmall.service.bean.s2c.SearchGoodsResultResponse;
import com.dravoza.foundation.network.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several endpoints are reached through more than one method: goods/list, ad/req, promote/index
 * and promote/list each have one method per query set. For example, searchGoodsInCategory is
 * listCategoryGoods plus a ptype parameter. Retrofit leaves out a query parameter whose boxed
 * value (Long pid, Integer rankQualityId) is null, so passing null requests the endpoint without
 * that key. Both log methods use "/ext/log", which begins with a slash and so resolves from the
 * host root, skipping any path in the base URL. Requests are sent when the returned Observable is
 * subscribed, not when the method is called.
 */
public interface GoodsApi {


    /**
     * [GET] 产品分类列表
     */
    @GET("category/list")
    Observable<CategoryResponse> listCategories(@Query("id") long id);

    /**
     * [GET] 首页数据
     */
    @GET("index")
    Observable<HomePageDataResponse> getHomePage();

    /**
     * [GET] 商品列表
     */
    @GET("goods/list")
    Observable<SearchGoodsResultResponse> listCategoryGoods(@Query("limit") int limit,
                                                 @Query("page") int page, @Query("catid") String catid);

    /**
     * [GET] 推荐商品
     */
    @GET("goods/guess")
    Observable<RecommendGoodsResponse> getRecommendGoods(@Query("limit") int limit, @Query("page") int page);

    /**
     * [GET] 商品详情
     */
    @GET("goods/choice")
    Observable<GoodsDetailResponse> getGoodsDetail(@Query("id") long id);

    /**
     * [GET] 广告请求 by category ID
     */
    @GET("ad/req")
    Observable<AdDataResponse> requestAd(@Query("pid") Long pid, @Query("cid") int cid);

    /**
     * [GET] 广告请求 by pid
     */
    @GET("ad/req")
    Observable<AdDataResponse> requestAdByPlace(@Query("pid") Long pid);

    /**
     * [GET] 促销页面
     */
    @GET("promote/index")
    Observable<PromotionPageDataResponse> getPromotionPage(@Query("ptid") int ptid,  @Query("ptst") String ptst,  @Query("ptet") String ptet, @Query("limit") int limit, @Query("page")  int page);

    /**
     * 获取促销页面 通过促销活动ID
     */
    @GET("promote/index")
    Observable<PromotionPageDataResponse> getPromotionPageById(@Query("ptid") int ptid,  @Query("limit") int limit, @Query("page")  int page);


    /**
     * 活动列表 - ptid, ptst, ptet, limit, page
     */
    @GET("promote/list")
    Observable<PromotionDataResponse> listPromotionsByTime(@Query("ptid") int ptid,  @Query("ptst")  String ptst,  @Query("ptet") String ptet, @Query("limit") int limit, @Query("page")  int page);

    /**
     * 活动列表 - ptid, limit, page
     */
    @GET("promote/list")
    Observable<PromotionDataResponse> listPromotions(@Query("ptid") int ptid, @Query("limit") int limit, @Query("page")  int page);

    /**
     * [GET] 热销排行
     */
    @GET("rank_quality/index")
    Observable<RankListPageDataResponse> getRankPage(@Query("rank_quality_id") Integer rankQualityId);

    /**
     * [GET] 热销排行 根据级别
     */
    @GET("rank_quality/list")
    Observable<RankListGoodsDataResponse> listRankGoods(@Query("rank_quality_id") Integer rankQualityId, @Query("limit") int limit, @Query("page") int page);

    /**
     * [GET] config
     */
    @GET("config")
    Observable<GetConfigResponse> getConfig();


    /**
     * [GET] 协议
     */
    @GET("about/service")
    Observable<GetUrlDataResponse> getServiceAgreement();

    /**
     * [GET] 隐私声明
     */
    @GET("about/privacy")
    Observable<GetUrlDataResponse> getPrivacyPolicy();

    /**
     * [GET] 客服
     */
    @GET("about/cschat")
    Observable<GetUrlDataResponse> getCustomerServiceChat();

    /**
     * [GET] 检查升级
     */
    @GET("about/check")
    Observable<CheckUpdateResponse> checkUpdate(@Query("channel") String channel, @Query("version_code") int code);

    /**
     * [GET]获取活动详细信息
     */
    @GET("activity_entry/redirect")
    Observable<ActivityRedirectResponse> getActivityRedirect(@Query("aid") int aid);

    /**
     * [GET] 商品搜索 - limit, page, catid, ptype
     */
    @GET("goods/list")
    Observable<SearchGoodsResultResponse>searchGoodsInCategory(@Query("limit") int limit, @Query("page") int page,@Query("catid") String catid, @Query("ptype") String ptype);


    /**
     * [GET] 商品搜索 - limit, page ,word
     */
    @GET("goods/search")
    Observable<SearchGoodsResultResponse> searchGoods(@Query("limit") int limit, @Query("page") int page,@Query("word") String word);



    /**
     * [GET] 记录日志
     */
    @GET("/ext/log")
    Observable<BaseResponse> logAction(@Query("act") String act, @Query("id") String id);

    /**
     * [GET] 记录日志
     */
    @GET("/ext/log")
    Observable<BaseResponse> logRetry(@Query("act") String act, @Query("retry_count") int retryCount, @Query("already_success_count") int alreadySuccessCount);


    /**
     * [POST] 获取任务列表
     */
    @POST("mission/list")
    Observable<GetTaskListResponse> listMissions(@Body  RequestBody body);

    /**
     * [POST] 领取任务积分
     */
    @POST("mission/reward")
    Observable<BaseResponse> claimMissionReward(@Body RequestBody body);


    /******************************************* 售后相关 ********************************/
    /**
     * [POST] 请求售后服务
     */
    @POST("service/after_apply")
    Observable<BaseResponse> applyAfterSales(@Body RequestBody  body);

    /**
     * [POST] 设置售后服务信息
     */
    @POST("service/after_set")
    Observable<BaseResponse> setAfterSales(@Body RequestBody  body);

    /**
     * [POST] 重置售后服务信息
     */
    @POST("service/after_reset")
    Observable<BaseResponse> resetAfterSales(@Body RequestBody  body);

    /**
     * [GET] 售后服务申请详情
     */
    @GET("service/after_info")
    Observable<GetCustomerServiceTicketDetailResponse> getAfterSalesDetail(@Query("after_sales_id") long after_sales_id);


    /**
     * [POST] 售后服务申请列表
     */
    @POST("service/after_list")
    Observable<GetCustomerServiceTicketsResponse> listAfterSales(@Body RequestBody  body);

    /**
     * [GET] 请求售后服务
     */
    @GET("service/after_req")
    Observable<GetDefaultCustomerServiceTicketResponse> requestAfterSales(@Query("order_sn") String order_sn, @Query("goods_sku_id") String goods_sku_id);

    /**
     * [POST] 关闭售后服务
     */
    @POST("service/after_close")
    Observable<BaseResponse> closeAfterSales(@Body RequestBody  body);


}
