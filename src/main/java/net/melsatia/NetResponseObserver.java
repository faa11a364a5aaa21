/*
 * RxJava observer base that turns each BaseResponse into a call to onSuccess or onFailure and
 * handles session problems itself. Stream errors become code -999 for HTTP errors and -998 for all
 * others. An auth failure clears the session and broadcasts a logout, and a login on another
 * device shows a restart dialog; neither of these calls onFailure.
 */
package net.melsatia;

import android.content.Intent;

import app.base.AppGlobals;
import app.common.AccountStorage;
import com.orhanobut.logger.Logger;

import com.dravoza.foundation.network.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 网络请求响应的统一处理类
 */
public abstract class NetResponseObserver<T extends BaseResponse> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable disposable) {
        Logger.d(disposable.toString());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            // If the subclass's onFailure throws, it is called a second time with a fixed message;
            // an exception thrown by that second call propagates.
            try {
                onFailure(-999, throwable.getMessage());
            } catch (Exception e) {
                onFailure(-999, "Unknown Exception!");
                e.printStackTrace();
            }
        } else {
            onFailure(-998, throwable.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            onSuccess(t);
        } else {
            // Checked before isLoginByOtherDevice, so a response that matches both is handled as
            // an auth failure.
            if (t.isAuthFailed()) {
                // Runs only once per session: after guest is set, later auth failures skip this
                // block.
                if (!AppGlobals.isGuest()) {
                    AppGlobals.setGuest(true);
                    // Clears the session in memory and through AccountStorage, then broadcasts the
                    // action "Main" with the extra action=logout.
                    AppGlobals.setToken(null);
                    AccountStorage.setGuest(AppGlobals.getApplication(), true);
                    AccountStorage.setAuthToken(AppGlobals.getApplication(), null);
                    Intent intent = new Intent("Main");
                    intent.putExtra("action","logout");
                    AppGlobals.getApplication().sendBroadcast(intent);
                }
            } else if (t.isLoginByOtherDevice()) {
                AppGlobals.getApplication().showRestartDialog("退出登录通知", "您的账号已在其他设备登录");
            } else {
                onFailure(t.getSts(), t.getMsg());
            }
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode, String errorMsg);
}
