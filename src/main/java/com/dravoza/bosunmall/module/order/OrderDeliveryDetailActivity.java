/*
 * Shows the tracking history of the shipment whose number arrives in the "code" extra. One request
 * is made on init. On success the server's traces, which arrive as JSON text, are parsed with Gson
 * into a list for the adapter; on failure only the message is shown.
 */
package com.dravoza.bosunmall.module.order;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.service.bean.entity.ExpressItemData;
import com.dravoza.bosunmall.service.bean.s2c.DeliveryDetailResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import app.base.AppGlobals;
import app.common.FileUtils;
import app.databinding.ActionRecyclerBinding;
import app.order.ExpressDetailAdapter;
import net.melsatia.NetResponseObserver;

import java.util.List;

/**
 * 物流详情
 */
public class OrderDeliveryDetailActivity extends BaseActivity {

  public ActionRecyclerBinding binding;
  public ExpressDetailAdapter adapter;

  @Override
  public void onInit(Bundle savedInstanceState) {
    // code is null when the extra is missing and is passed to the request as it is.
    String code = getIntent().getStringExtra("code");

    binding = bindLayout(R.layout.activity_order_delivery_detail);
    adapter = new ExpressDetailAdapter(this);
    binding.recyclerView.setAdapter(adapter);

    AppGlobals.getApplication()
        .getNetCenter()
        .getDeliveryDetail(code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<DeliveryDetailResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
          // ExpressItemData objects rather than plain maps.
          @Override
          public void onSuccess(DeliveryDetailResponse data) {
            // 物流轨迹是 JSON 数组文本：[{"time": ..., "status": ...}]
            List<ExpressItemData> traces = FileUtils.gson.fromJson(data.getData().getTraces(),
                new TypeToken<List<ExpressItemData>>() {}.getType());
            adapter.setDataList(traces);
          }
        });
  }
}
