package app.ui;

import a.l.f_2;
import a.p.d.c_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.AppGlobals;
import app.base.DataBindingViewHolder;
import app.base.SimpleListAdapter;
import net.melsatia.NetResponseObserver;
import app.databinding.CouponItemBindingBase;
import app.databinding.ListItemBaseBinding;

import b.d.a.n.r.d.z;

import com.dravoza.bosunmall.service.bean.entity.CouponData;
import com.dravoza.foundation.network.BaseResponse;
import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponDialog extends c_2 {
    public CouponAdapter adapter;
    public List<CouponData> couponList;
    public ListItemBaseBinding binding;
    public CountDown countDownTimer;
    public CouponDialog() { }


    // 倒计时结束后自动关闭弹窗
    public class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            f();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getBinding(CouponDialog.this).titleText.setText(String.format(Locale.CHINA, "%d", millisUntilFinished / 1000L));
        }
    }
    public static CouponDialog newInstance(List<CouponData> list) {
        CouponDialog dialog = new CouponDialog();
        dialog.o(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon_data", new ArrayList<>(list));
        dialog.setArguments(bundle);
        return dialog;
    }

    public static ListItemBaseBinding getBinding(CouponDialog dialog){
        return dialog.binding;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        n().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        n().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        n().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = f_2.d(LayoutInflater.from(requireContext()), R.layout.popup_welfare_coupon, null, false);
        binding.titleText.setOnClickListener(this::onCloseClicked);
        adapter = new CouponAdapter(requireContext());
        binding.recyclerView.setAdapter(adapter);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<CouponData> list = (ArrayList<CouponData>) args.getSerializable("coupon_data");
            if (list != null && !list.isEmpty()) {
                couponList = new ArrayList<>();
                couponList.add(list.get(0));
                adapter.setDataList(couponList);
            }
        }
        binding.briefText.setOnClickListener(this::receiveCoupon);
        return binding.S();
    }

    @Override
    public void onDestroy() {
        binding = null;
        super.onDestroy();
    }

    private void onCloseClicked(View view) {
        f();
    }

    private void disableButton(d.a.u.b_2 disposable) throws Exception {
        binding.briefText.setEnabled(false);
    }

    private void enableButton() throws Exception {
        binding.briefText.setEnabled(true);
    }

    private void receiveCoupon(View view) {
        if (couponList == null || couponList.isEmpty()) return;
        AppGlobals.getApplication().getNetCenter().getCouponById(couponList.get(0).getCouponId())
                .J(d.a.a0.a_2.b())
                .A(d.a.t.b.a_2.a())
                .o(this::disableButton)
                .m(this::enableButton)
                .f(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        new AlertDialog.Builder(requireActivity())
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, i) -> {})
                                .show();
                        CouponDialog.this.f();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        new AlertDialog.Builder(requireActivity())
                                .setMessage("领取成功")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, i) -> {})
                                .show();
                        CouponDialog.this.f();
                    }
                });
    }

    public final void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDown(20 * 1000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        startCountDown();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        cancelCountDown();
    }

    public static class CouponAdapter extends SimpleListAdapter<CouponData, DataBindingViewHolder<CouponItemBindingBase>> {

        public CouponAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public DataBindingViewHolder<CouponItemBindingBase> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CouponItemBindingBase binding = f_2.d(getLayoutInflater(), R.layout.item_mine_coupons, parent, false);
            DataBindingViewHolder<CouponItemBindingBase> holder= new DataBindingViewHolder<>(binding);
            holder.getBinding().confirmText.setVisibility(View.GONE);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder<CouponItemBindingBase> holder, int position) {
            CouponData data = getData(position);
            holder.getBinding().timeCondition.setText(data.getCouponName());
            holder.getBinding().typeCondition.setText(String.format("适用限期\n%s 至 %s", data.getUseStartTime(), data.getUseEndTime()));
            b.d.a.b_2.u(contextRef.get())
                    .t(data.getCouponThumb())
                    .a(new b.d.a.r.f_2().l0(new b.d.a.n.r.d.i_2(), new z(15)))
                    .z0(holder.getBinding().headImage);
        }

    }
}
