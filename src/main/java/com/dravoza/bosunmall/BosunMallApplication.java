/*
 * Application class that wires global services at startup and then serves browsing records and a
 * remote config. onCreate registers the application in AppGlobals, builds one OkHttpClient,
 * injects Gson and NetCenter from the same NetworkModule, and then builds the Room database. The
 * record methods and fetchConfig rely on that setup, so they work only after onCreate has run.
 */
package com.dravoza.bosunmall;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.dravoza.bosunmall.repository.BosunMallDatabase;
import com.dravoza.bosunmall.service.bean.s2c.GetConfigResponse;
import com.dravoza.foundation.app.BaseApplication;

import app.base.AppGlobals;
import app.base.BaseApplicationInjector;
import app.base.NetCenterProvider;
import app.base.NetworkModule;
import app.base.OkHttpClientProvider;
import app.base.GsonProvider;
import app.common.AccountStorage;
import app.mine.tracks.db.BrowsingRecord;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import net.melsatia.NetResponseObserver;
import oaid.sdk.OaidSdk;
import okhttp3.OkHttpClient;

import java.util.List;

public class BosunMallApplication extends BaseApplication {
    private BosunMallDatabase appDB;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so that the later startup steps can reach the application through
        // AppGlobals.
        AppGlobals.setApplication(this);
        AppGlobals.setGuest(AccountStorage.isGuest(this));

        NetworkModule networkModule = new NetworkModule();
        OkHttpClient okHttpClient = OkHttpClientProvider.provideOkHttpClient(networkModule);
        BaseApplicationInjector.injectGson(this, GsonProvider.provideGson(networkModule));
        BaseApplicationInjector.injectNetCenter(this, NetCenterProvider.provideNetCenter(networkModule, okHttpClient));
        // build() returns the database handle while Room opens the file lazily on first access;
        // appDB stays null until this line has run.
        appDB = Room.databaseBuilder(this, BosunMallDatabase.class, "bosun_mall.db").build();
        OaidSdk.init(this);
    }

    public BosunMallDatabase getAppDB() {
        return appDB;
    }

    /**
     * 用户的浏览记录（按访问时间倒序）
     */
    public LiveData<List<BrowsingRecord>> getRecords(String userId) {
        // The result is LiveData, so Room runs the query off the main thread and pushes a new list
        // whenever records change.
        return appDB.getBrowsingRecordDao().queryByUser(userId);
    }

    /**
     * 删除一条浏览记录
     */
    public Completable deleteRecord(BrowsingRecord record) {
        return appDB.getBrowsingRecordDao().delete(record);
    }

    /**
     * 清空浏览记录
     */
    public Completable clearRecords() {
        return appDB.getBrowsingRecordDao().clearAll();
    }

    /**
     * 拉取远程开关（广告等），保存后由启动页与首页读取
     */
    public void fetchConfig() {
        // There is no observeOn, so onSuccess does not run on the main thread; a failure is
        // dropped and leaves any earlier config in AppGlobals.
        getNetCenter().getConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(new NetResponseObserver<GetConfigResponse>() {
                    @Override
                    public void onSuccess(GetConfigResponse response) {
                        AppGlobals.setConfig(response.getData());
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                    }
                });
    }
}
