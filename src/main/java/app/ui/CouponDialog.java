/*
 * Shows a full-screen, non-cancelable dialog that offers the first coupon of a supplied list,
 * which the user can claim or close. The list travels through the fragment arguments from
 * newInstance to onCreateView, where its first entry goes to CouponAdapter for display. Tapping
 * briefText sends a claim request through RxJava, disables the button while the request runs, and
 * closes the dialog after an alert shows the result. A 20-second CountDown starts in each onStart
 * and is cancelled on dismiss; it writes the remaining seconds into titleText and closes the
 * dialog when it ends, and tapping titleText also closes it.
 */
package app.ui;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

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

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dravoza.bosunmall.service.bean.entity.CouponData;
import com.dravoza.foundation.network.BaseResponse;
import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponDialog extends DialogFragment {
    public CouponAdapter adapter;
    /**
     * Holds only the first coupon from the arguments. It stays null when the arguments are missing
     * or empty, and then receiveCoupon does nothing.
     */
    public List<CouponData> couponList;
    public ListItemBaseBinding binding;
    /**
     * Non-null only while a countdown may be running; startCountDown replaces it and
     * cancelCountDown clears it.
     */
    public CountDown countDownTimer;
    /**
     * Set from doOnSubscribe so onDestroy can dispose a claim request that is still in flight.
     */
    public Disposable claimDisposable;
    public CouponDialog() { }


    // 倒计时结束后自动关闭弹窗
    public class CountDown extends CountDownTimer {

        public CountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: with 19,600 ms left it displays 19.
            binding.titleText.setText(String.format(Locale.CHINA, "%d", millisUntilFinished / 1000L));
        }
    }
    /**
     * The list is copied into an ArrayList so it can be stored as Serializable.
     * setCancelable(false) stops back presses and outside touches from closing the dialog.
     */
    public static CouponDialog newInstance(List<CouponData> list) {
        CouponDialog dialog = new CouponDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon_data", new ArrayList<>(list));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog has its content, so the window can be made transparent and
        // stretched to fill the screen.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must come before any content is set on the dialog window, which happens after
        // onCreateView returns.
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.popup_welfare_coupon, null, false);
        binding.titleText.setOnClickListener(this::onCloseClicked);
        adapter = new CouponAdapter(requireContext());
        binding.recyclerView.setAdapter(adapter);
        Bundle args = getArguments();
        if (args != null) {
            ArrayList<CouponData> list = (ArrayList<CouponData>) args.getSerializable("coupon_data");
            if (list != null && !list.isEmpty()) {
                // Only the first coupon is shown and claimed, even if the list holds more.
                couponList = new ArrayList<>();
                couponList.add(list.get(0));
                adapter.setDataList(couponList);
            }
        }
        binding.briefText.setOnClickListener(this::receiveCoupon);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the claim callbacks from showing alerts or dismissing after the fragment
        // is destroyed.
        if (claimDisposable != null) claimDisposable.dispose();
        binding = null;
        super.onDestroy();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * These match the signatures of RxJava's Consumer and Action, which declare Exception, so they
     * can be passed as method references to doOnSubscribe and doFinally.
     */
    private void disableButton(Disposable disposable) throws Exception {
        claimDisposable = disposable;
        binding.briefText.setEnabled(false);
    }

    private void enableButton() throws Exception {
        binding.briefText.setEnabled(true);
    }

    private void receiveCoupon(View view) {
        if (couponList == null || couponList.isEmpty()) return;
        // The network call runs on the io scheduler and its results come back on the main thread,
        // where the UI can be touched. The button is disabled on subscribe and enabled again
        // through doFinally once the request ends.
        AppGlobals.getApplication().getNetCenter().drawCoupon(couponList.get(0).getCouponId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::disableButton)
                .doFinally(this::enableButton)
                .subscribe(new NetResponseObserver<BaseResponse>() {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        new AlertDialog.Builder(requireActivity())
                                .setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, i) -> {})
                                .show();
                        // Success and failure both show an alert with the result and then close
                        // this dialog.
                        CouponDialog.this.dismiss();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        new AlertDialog.Builder(requireActivity())
                                .setMessage("领取成功")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, i) -> {})
                                .show();
                        CouponDialog.this.dismiss();
                    }
                });
    }

    public final void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancelling first stops repeated calls from leaving two timers that both tick and
        // dismiss. The new timer runs for 20 s with 1 s ticks.
        countDownTimer = new CountDown(20 * 1000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the full 20 seconds each time the fragment starts.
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
        // Stops the timer so it cannot update the title or dismiss again after the dialog is
        // closed.
        cancelCountDown();
    }

    public static class CouponAdapter extends SimpleListAdapter<CouponData, DataBindingViewHolder<CouponItemBindingBase>> {

        public CouponAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public DataBindingViewHolder<CouponItemBindingBase> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CouponItemBindingBase binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_mine_coupons, parent, false);
            DataBindingViewHolder<CouponItemBindingBase> holder= new DataBindingViewHolder<>(binding);
            // The confirm control of the shared coupon row layout is hidden once per holder, since
            // binding never shows it again.
            holder.getBinding().confirmText.setVisibility(View.GONE);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder<CouponItemBindingBase> holder, int position) {
            CouponData data = getData(position);
            holder.getBinding().timeCondition.setText(data.getCouponName());
            // Puts the validity period on two lines: a label, then the start and end times.
            holder.getBinding().typeCondition.setText(String.format("适用限期\n%s 至 %s", data.getUseStartTime(), data.getUseEndTime()));
            // Loads the thumbnail center-cropped with 15-pixel rounded corners; RoundedCorners
            // takes its radius in pixels.
            Glide.with(contextRef.get())
                    .load(data.getCouponThumb())
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15)))
                    .into(holder.getBinding().headImage);
        }

    }
}
