/*
 * Fetches one goods item's detail and its collect (favorite) status, and exposes both as LiveData
 * for the detail screen to observe. fetchGoodsDetailData and loadGoodsFavoriteData both store the
 * sku id in mSkuId, and updateCollectStatus reuses that id. One of them must run first; while
 * mSkuId is still -1, the toggle sends nothing. Every request runs on the io scheduler and
 * delivers on the main thread, so setValue is always called on the main thread. A failure shows
 * the server's message as a short toast.
 */
package com.dravoza.bosunmall.module.goods;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;
import android.view.View;

import app.base.AppGlobals;
import app.base.NetworkErrorViewModel;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.module.account.LoginBySmsActivity;
import com.dravoza.bosunmall.service.bean.s2c.GoodsDetailResponse;
import com.dravoza.bosunmall.service.bean.s2c.UpdateCollectStatusResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品详情相关ViewModel
 */
public class GoodsDetailViewModel extends NetworkErrorViewModel {

    //商品id
    private Long mSkuId = -1L;

    /**
     * 存放后台返回的商品详情数据的LiveData对象
     */
    private MutableLiveData<GoodsDetailResponse> mGoodsDetailResponse = new MutableLiveData<>();

    public GoodsDetailViewModel(){
    }

    /**
     * 访问网络并获取商品详情数据
     */
    public void fetchGoodsDetailData(Long skuId) {
        // The id is stored before the request is sent, so updateCollectStatus can still act on
        // this item even if the detail request fails.
        mSkuId = skuId;

        AppGlobals.getApplication().getNetCenter()
                .getGoodsDetailData(skuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<GoodsDetailResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // A failure publishes null, so observers must treat null as "no detail"
                        // and not as data still loading.
                        mGoodsDetailResponse.setValue(null);
                        ToastUtils.showShortToast(AppGlobals.getContext(), errMsg);
                    }

                    @Override
                    public void onSuccess(GoodsDetailResponse resp) {
                        mGoodsDetailResponse.setValue(resp);
                    }
                });
    }

    /**
     * 该方法返回一个可监听的LiveData对象
     */
    public MutableLiveData<GoodsDetailResponse> getGoodsDetailResponse(){
        return mGoodsDetailResponse;
    }

    /**
     * 商品是否收藏图标
     */
    private MutableLiveData<Boolean> mIsFavorite = new MutableLiveData<>(false);

    /**
     * 获取商品是否收藏图标对象
     */
    public MutableLiveData<Boolean> getIsFavorite(){
        return mIsFavorite;
    }

    /**
     * 加载商品收藏情况数据
     */
    public void loadGoodsFavoriteData(Long skuId){
        mSkuId = skuId;
        // Calls the collect endpoint for this sku with the arguments 3 and 0, where
        // updateCollectStatus passes 2. In both cases the returned isCollect value drives the
        // icon.
        AppGlobals.getApplication().getNetCenter()
                .updateCollect(skuId, 3, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<UpdateCollectStatusResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), errMsg);
                    }

                    @Override
                    public void onSuccess(UpdateCollectStatusResponse response) {
                        UpdateCollectStatusResponse.CollectData collectData = response.getData();
                        // The server's collect flag replaces the initial false held in
                        // mIsFavorite.
                        mIsFavorite.setValue(collectData.getIsCollect());
                    }
                });
    }

    /**
     * 更新收藏状态
     */
    public void updateCollectStatus(View view){
        //跳转到短信登录页面
        if (AppGlobals.isGuest()) {
            // A guest is sent to SMS login, no request is made and the icon keeps its current
            // value.
            view.getContext().startActivity(new Intent(view.getContext(), LoginBySmsActivity.class));
            return;
        }

        // -1 is the initial value and means neither fetch method has set an id yet.
        if (mSkuId == -1L)
            return;

        // Sends 2 and 0 for the stored sku. The icon takes whatever isCollect the server returns
        // rather than flipping locally, so a failed call leaves it unchanged.
        AppGlobals.getApplication().getNetCenter()
                .updateCollect(mSkuId, 2, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<UpdateCollectStatusResponse>() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), errMsg);
                    }

                    @Override
                    public void onSuccess(UpdateCollectStatusResponse response) {
                        UpdateCollectStatusResponse.CollectData collectData = response.getData();
                        // A response without data leaves the icon untouched.
                        if (collectData != null) {
                            mIsFavorite.setValue(collectData.getIsCollect());
                        }
                    }
                });
    }

}
