/*
 * Turns a numeric link type plus a link string into navigation: local product, search, seckill and
 * group-buy screens, the in-app browser, an external browser chooser, or a server lookup that
 * resolves to another link. Types 4 and 13 make network calls on the io scheduler and handle
 * results on the main thread, dropping them if the context is not a live Activity. Type 4 feeds
 * the server's answer back into open, so one link can chain to another. Unknown types show a toast
 * asking the user to update.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import app.util.ToastUtil;

import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.module.groupon.GrouponActivity;
import com.dravoza.bosunmall.module.search.SearchResultActivity;
import com.dravoza.bosunmall.module.seckill.SeckillActivity;
import com.dravoza.bosunmall.service.bean.entity.EventData;
import com.dravoza.bosunmall.service.bean.s2c.ActivityRedirectResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.foundation.ui.BrowserActivity;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Router {

  /**
   * Shared by all callers. It is true while a customer-service link request is in flight, so
   * repeated type 13 calls start only one request.
   */
  public static boolean customerServiceLoading;

  /**
   * Only an Activity that is not finishing counts as alive. Application or other non-Activity
   * contexts return false, so async callbacks given such a context never show anything.
   */
  public static boolean isAlive(Context context) {
    if (context != null && context instanceof Activity) {
      return !((Activity) context).isFinishing();
    }
    return false;
  }

  /**
   * 跳转。注意：若需处理请求开始和结束的回调，{@link #route(Context, int, String, Consumer, Action)} 是合适的方法
   *
   * @param context  上下文
   * @param linkType 链接类型
   * @param link     链接
   */
  public static <T> void open(final Context context, final int linkType, final String link) {
    // Passes no start or finish callbacks; those matter only for type 4.
    route(context, linkType, link, null, null);
  }

  /**
   * 跳转。
   *
   * @param context  上下文
   * @param linkType 链接类型
   * @param link     链接
   * @param onStartConsumer 请求开始前，耗时任务切换到主线程之后的步骤，处理一些回调
   * @param onFinishingAction 请求结束
   */
  public static <T> void route(final Context context, final int linkType, final String link,
      final Consumer<? super Disposable> onStartConsumer,
      final Action onFinishingAction) {
    // The start and finish callbacks are used only in case 4; the other cases ignore them.
    switch (linkType) {
      case 1:
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The link must be a decimal product id; for example "1024" is sent as the Long extra
        // sku_id 1024.
        intent.putExtra("sku_id", Long.valueOf(link));
        context.startActivity(intent);
        break;
      case 2:
        Intent browserIntent = new Intent(context, BrowserActivity.class);
        browserIntent.putExtra("title", "");
        browserIntent.putExtra("address", link);
        browserIntent.putExtra("show_exit_dialog", true);
        context.startActivity(browserIntent);
        break;
      case 3:
        Intent viewIntent = new Intent();
        viewIntent.setAction("android.intent.action.VIEW");
        // Every '#' is stripped from the link before parsing, so "/#/page" becomes "//page". The
        // chooser then lets the user pick an outside app.
        Uri uri = Uri.parse(link.replace("#", ""));
        viewIntent.setData(uri);
        context.startActivity(Intent.createChooser(viewIntent, "请选择浏览器"));
        break;
      case 4:
        int activityId;
        try {
          // A non-numeric id skips the network call and falls back to opening the link in the
          // in-app browser, as type 2 does.
          activityId = Integer.parseInt(link);
        }catch (NumberFormatException e){
          Router.open(context,2,link);
          return;
        }
        AppGlobals.getApplication().getNetCenter().getActivityRedirectData(activityId).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(onStartConsumer != null ? onStartConsumer : disposable -> {})
            .doFinally(onFinishingAction != null ? onFinishingAction : () -> {})
            .subscribe(new NetResponseObserver<ActivityRedirectResponse>() {
              @Override
              public void onFailure(int code, String message) {
                if (Router.isAlive(context)) {
                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onSuccess(ActivityRedirectResponse response) {
                if (Router.isAlive(context)) {
                  // 继续跳转，拿到其中具体的跳转链接内容
                  EventData data = response.getActivityRedirectData();
                  // Recurses with the resolved type and link, so the result can be any supported
                  // case, including another type 4 lookup.
                  Router.open(context, data.getLinkType(), data.getLink());
                }
              }
            });
        break;
      case 5:
        Intent searchIntent = new Intent(context, SearchResultActivity.class);
        searchIntent.putExtra("link",  link);
        context.startActivity(searchIntent);
        break;
      case 11:
        Intent seckillIntent = new Intent(context, SeckillActivity.class);
        context.startActivity(seckillIntent);

        break;
      case 12:
        Intent groupOnIntent = new Intent(context, GrouponActivity.class);
        context.startActivity(groupOnIntent);
        break;
      case 13: {
        // Ignores the call while a previous customer-service request is still loading.
        if (customerServiceLoading) {
          break;
        }
        AppGlobals.getApplication().getNetCenter().fetchCustomServiceLink().subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> customerServiceLoading = true)
            .doFinally(() -> customerServiceLoading = false)
            .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
              @Override
              public void onFailure(int code, String message) {
                if (Router.isAlive(context)) {
                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onSuccess(GetUrlDataResponse response) {
                if (Router.isAlive(context)) {
                  // The browser launch is wrapped in one action that handles both the grant and
                  // the deny outcome, so the service page opens whether or not storage access is
                  // given.
                  com.yanzhenjie.permission.Action<List<String>> next = (data) -> {
                    Intent serviceIntent = new Intent(context, BrowserActivity.class);
                    serviceIntent.putExtra("title", "客户服务");
                    serviceIntent.putExtra("address", response.getUrlData().getUrl());
                    serviceIntent.putExtra("show_exit_dialog", true);
                    context.startActivity(serviceIntent);
                  };
                  AndPermission.with(context).runtime().permission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                      .rationale((fromContext, data, request) -> {
                        new AlertDialog.Builder(fromContext)
                            .setCancelable(false)
                            .setTitle("权限请求")
                            .setMessage("发送图片给客服功能，需要访问您设备上的媒体内容，请授予该权限。")
                            .setPositiveButton("确认", (dialog, which) -> {
                              request.execute();
                            })
                            .setNegativeButton("取消", (dialog, which) -> {
                              request.cancel();
                            })
                            .show();
                      })
                      .onGranted(next)
                      .onDenied(next)
                      .start();
                }
              }
            });
        break;
      }
      default:
        // Every type not listed above, including 0 and negative values, ends up here.
        ToastUtil.showToast(context, "当前版本不支持，请更新后再试。");
        break;
    }
  }
}
