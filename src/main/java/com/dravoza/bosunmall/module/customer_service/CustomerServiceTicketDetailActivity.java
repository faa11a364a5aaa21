/*
 * Shows one after-sales ticket and lets the user revoke it, reapply, edit it or submit a return
 * tracking number. The ticket id comes from the launching intent. Each time the activity starts,
 * it fetches the detail over the network, and showTicketDetail fills the views and decides from
 * the ticket's state which sections and buttons are visible. Revoke, reapply and submit all go
 * through postTicketChange, which reloads the detail on success so the screen shows the new state.
 * Edit instead opens the editor with the last loaded ticket.
 */
package com.dravoza.bosunmall.module.customer_service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.trello.rxlifecycle3.android.ActivityEvent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.service.bean.entity.CustomerServiceTicketDetail;
import com.dravoza.bosunmall.service.bean.entity.GoodsOfServiceTicket;
import com.dravoza.bosunmall.service.bean.s2c.GetCustomerServiceTicketDetailResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.dravoza.foundation.network.BaseResponse;
import com.wanshiruyi.zhshop.R;

import app.base.AppGlobals;
import app.databinding.CustomerServiceTicketDetailBinding;
import net.melsatia.NetResponseObserver;

/**
 * 售后详情：撤销、重新申请、修改申请、填写退货物流单号
 */
public class CustomerServiceTicketDetailActivity extends BaseActivity {

  public CustomerServiceTicketDetailBinding binding;
  public long afterSalesId;
  public CustomerServiceTicketDetail ticketDetail;

  @Override
  public void onInit(Bundle savedInstanceState) {
    // Falls back to 0 when the intent carries no id, and the requests then go out with id 0.
    afterSalesId = getIntent().getLongExtra("after_sales_id", 0);

    binding = bindLayout(R.layout.activity_order_service_detail);
    binding.tvRevoke.setOnClickListener(v -> postTicketChange(
        AppGlobals.getApplication().getNetCenter().closeCustomerServiceTicket(afterSalesId)));
    binding.tvRedo.setOnClickListener(v -> postTicketChange(
        AppGlobals.getApplication().getNetCenter().resetCustomerServiceTicket(afterSalesId)));
    // The tracking number is read from the text field when the button is clicked, not when the
    // listener is set.
    binding.tvSubmit.setOnClickListener(v -> postTicketChange(AppGlobals.getApplication().getNetCenter()
        .putCustomerServiceTicketExpress(afterSalesId, binding.etExpressCode.getText().toString())));
    // The editor receives ticketDetail, which stays null until the first load succeeds.
    binding.tvEdit.setOnClickListener(this::openTicketEditor);
  }

  @Override
  public void onStart() {
    // Loading here rather than in onInit refetches the detail whenever the activity comes back to
    // the foreground, for example after the editor closes.
    super.onStart();

    loadTicketDetail();
  }

  /**
   * 加载售后详情
   */
  public final void loadTicketDetail() {
    AppGlobals.getApplication()
        .getNetCenter()
        .getCustomerServiceTicketDetail(afterSalesId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<GetCustomerServiceTicketDetailResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(GetCustomerServiceTicketDetailResponse data) {
            showTicketDetail(data.getData());
          }
        });
  }

  /**
   * Stores the ticket for the editor and maps its state to the UI. A missing state counts as 0,
   * which hides all three action buttons.
   */
  public final void showTicketDetail(CustomerServiceTicketDetail detail) {
    ticketDetail = detail;
    // 售后状态：1 等待审查，2 等待买家填物流信息，3 等待商家收货，4/5 完成，11 拒绝-重新申请，13 拒绝-重填物流信息，0 关闭
    int state = detail.getAfterState() == null ? 0 : detail.getAfterState();

    binding.tvTicketStatus.setText(detail.getAfterStateTag());
    // The audit result section appears only when the server sent a non-empty result.
    binding.clSectionAuditResult.setVisibility(TextUtils.isEmpty(detail.getResult()) ? View.GONE : View.VISIBLE);
    binding.tvAuditResult.setText(detail.getResult());
    binding.tvAuditResultTips.setText(detail.getAfterStateDec());

    // 退货寄回商家的地址与物流单号
    binding.clSection2.setVisibility(state == 2 || state == 13 ? View.VISIBLE : View.GONE);
    // These fields are filled even while the return section is hidden, which only shows in states
    // 2 and 13.
    binding.tvConsigneeName.setText(detail.getMerConsignee());
    binding.tvConsigneeMobile.setText(detail.getMerMobile());
    binding.tvConsigneeAddress.setText(detail.getMerAddress());
    binding.etExpressCode.setText(detail.getLogisticCode());

    // Expects the goods list to hold at least one item; only the first one is shown.
    GoodsOfServiceTicket goods = detail.getGoodsOfServiceTicket().get(0);
    Glide.with(this).load(goods.getGoodsThumb()).into(binding.ivThumbnail);
    binding.tvGoodsTitle.setText(goods.getGoodsName());
    binding.tvGoodsInfo.setText(goods.getGoodsBrief());

    Integer afterType = detail.getAfterType();
    // afterType 1 reads as a return and any other non-null value as an exchange; null leaves the
    // text empty.
    binding.tvTicketChannel.setText(afterType == null ? "" : afterType == 1 ? "退货" : "换货");
    binding.tvTicketAmount.setText(detail.getRefundValue());
    binding.tvTicketReason.setText(detail.getReason());
    binding.tvTicketDate.setText(detail.getCreateDt());
    binding.tvTicketId.setText(String.valueOf(detail.getAfterSalesId()));

    // Edit appears only in state 1 and reapply only in state 11, while revoke appears in 1, 2, 11
    // and 13. States 0, 3, 4 and 5 show none of the three.
    binding.tvEdit.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    binding.tvRedo.setVisibility(state == 11 ? View.VISIBLE : View.GONE);
    binding.tvRevoke.setVisibility(state == 1 || state == 2 || state == 11 || state == 13 ? View.VISIBLE : View.GONE);
  }

  // 撤销、重新申请、提交物流单号后刷新详情
  private void postTicketChange(Observable<BaseResponse> request) {
    // Bound to DESTROY, so a response that arrives after the activity is gone is dropped. A
    // failure only shows the server message and leaves the screen unchanged.
    request.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<BaseResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(BaseResponse data) {
            loadTicketDetail();
          }
        });
  }

  // 修改申请
  private void openTicketEditor(View view) {
    Intent intent = new Intent(this, CustomerServiceTicketEditActivity.class);
    intent.putExtra("is_edit", true);
    intent.putExtra("ticket", ticketDetail);
    startActivity(intent);
  }
}
