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

import d.a.i_2;

import i.h0;

import m.b0.a_2;
import m.b0.f_2;
import m.b0.o;
import m.b0.t;

public interface GoodsApi {


    /**
     * [GET] 产品分类列表
     */
    @f_2("category/list")
    i_2<CategoryResponse> listCategories(@t("id") long id);

    /**
     * [GET] 首页数据
     */
    @f_2("index")
    i_2<HomePageDataResponse> getHomePage();

    /**
     * [GET] 商品列表
     */
    @f_2("goods/list")
    i_2<SearchGoodsResultResponse> listCategoryGoods(@t("limit") int limit,
                                                 @t("page") int page, @t("catid") String catid);

    /**
     * [GET] 推荐商品
     */
    @f_2("goods/guess")
    i_2<RecommendGoodsResponse> getRecommendGoods(@t("limit") int limit, @t("page") int page);

    /**
     * [GET] 商品详情
     */
    @f_2("goods/choice")
    i_2<GoodsDetailResponse> getGoodsDetail(@t("id") long id);

    /**
     * [GET] 广告请求 by category ID
     */
    @f_2("ad/req")
    i_2<AdDataResponse> requestAd(@t("pid") Long pid, @t("cid") int cid);

    /**
     * [GET] 广告请求 by pid
     */
    @f_2("ad/req")
    i_2<AdDataResponse> requestAdByPlace(@t("pid") Long pid);

    /**
     * [GET] 促销页面
     */
    @f_2("promote/index")
    i_2<PromotionPageDataResponse> getPromotionPage(@t("ptid") int ptid,  @t("ptst") String ptst,  @t("ptet") String ptet, @t("limit") int limit, @t("page")  int page);

    /**
     * 获取促销页面 通过促销活动ID
     */
    @f_2("promote/index")
    i_2<PromotionPageDataResponse> getPromotionPageById(@t("ptid") int ptid,  @t("limit") int limit, @t("page")  int page);


    /**
     * 活动列表 - ptid, ptst, ptet, limit, page
     */
    @f_2("promote/list")
    i_2<PromotionDataResponse> listPromotionsByTime(@t("ptid") int ptid,  @t("ptst")  String ptst,  @t("ptet") String ptet, @t("limit") int limit, @t("page")  int page);

    /**
     * 活动列表 - ptid, limit, page
     */
    @f_2("promote/list")
    i_2<PromotionDataResponse> listPromotions(@t("ptid") int ptid, @t("limit") int limit, @t("page")  int page);

    /**
     * [GET] 热销排行
     */
    @f_2("rank_quality/index")
    i_2<RankListPageDataResponse> getRankPage(@t("rank_quality_id") Integer catId);

    /**
     * [GET] 热销排行 根据级别
     */
    @f_2("rank_quality/list")
    i_2<RankListGoodsDataResponse> listRankGoods(@t("rank_quality_id") Integer typeId);

    /**
     * [GET] config
     */
    @f_2("config")
    i_2<GetConfigResponse> getConfig();


    /**
     * [GET] 协议
     */
    @f_2("about/service")
    i_2<GetUrlDataResponse> getServiceAgreement();

    /**
     * [GET] 隐私声明
     */
    @f_2("about/privacy")
    i_2<GetUrlDataResponse> getPrivacyPolicy();

    /**
     * [GET] 客服
     */
    @f_2("about/cschat")
    i_2<GetUrlDataResponse> getCustomerServiceChat();

    /**
     * [GET] 检查升级
     */
    @f_2("about/check")
    i_2<CheckUpdateResponse> checkUpdate(@t("channel") String channel, @t("version_code") int code);

    /**
     * [GET]获取活动详细信息
     */
    @f_2("activity_entry/redirect")
    i_2<ActivityRedirectResponse> getActivityRedirect(@t("aid") int aid);

    /**
     * [GET] 商品搜索 - limit, page, catid, ptype
     */
    @f_2("goods/list")
    i_2<SearchGoodsResultResponse>searchGoodsInCategory(@t("limit") int limit, @t("page") int page,@t("catid") String catid, @t("ptype") String ptype);


    /**
     * [GET] 商品搜索 - limit, page ,word
     */
    @f_2("goods/search")
    i_2<SearchGoodsResultResponse> searchGoods(@t("limit") int limit, @t("page") int page,@t("word") String word);



    /**
     * [GET] 记录日志
     */
    @f_2("/ext/log")
    i_2<BaseResponse> logAction(@t("act") String act, @t("id") String id);

    /**
     * [GET] 记录日志
     */
    @f_2("/ext/log")
    i_2<BaseResponse> logRetry(@t("act") String act, @t("retry_count") int retryCount, @t("already_success_count") int alreadySuccessCount);


    /**
     * [POST] 获取任务列表
     */
    @o("mission/list")
    i_2<GetTaskListResponse> listMissions(@a_2  h0 body);

    /**
     * [POST] 领取任务积分
     */
    @o("mission/reward")
    i_2<BaseResponse> claimMissionReward(@a_2 h0 body);


    /******************************************* 售后相关 ********************************/
    /**
     * [POST] 请求售后服务
     */
    @o("service/after_apply")
    i_2<BaseResponse> applyAfterSales(@a_2 h0  body);

    /**
     * [POST] 设置售后服务信息
     */
    @o("service/after_set")
    i_2<BaseResponse> setAfterSales(@a_2 h0  body);

    /**
     * [POST] 重置售后服务信息
     */
    @o("service/after_reset")
    i_2<BaseResponse> resetAfterSales(@a_2 h0  body);

    /**
     * [GET] 售后服务申请详情
     */
    @f_2("service/after_info")
    i_2<GetCustomerServiceTicketDetailResponse> getAfterSalesDetail(@t("after_sales_id") long after_sales_id);


    /**
     * [POST] 售后服务申请列表
     */
    @o("service/after_list")
    i_2<GetCustomerServiceTicketsResponse> listAfterSales(@a_2 h0  body);

    /**
     * [GET] 请求售后服务
     */
    @f_2("service/after_req")
    i_2<GetDefaultCustomerServiceTicketResponse> requestAfterSales(@t("order_sn") String order_sn, @t("goods_sku_id") String goods_sku_id);

    /**
     * [POST] 关闭售后服务
     */
    @o("service/after_close")
    i_2<BaseResponse> closeAfterSales(@a_2 h0  body);


}
