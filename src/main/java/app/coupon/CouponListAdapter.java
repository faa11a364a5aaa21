/*
 * Shows the user's coupons with value, name, type and validity window. Expired or used coupons are
 * disabled, their confirm button is hidden and their thumbnail is drawn in grayscale. Tapping the
 * confirm button sends a broadcast with action "Main" and extra action=home, then finishes the
 * hosting activity, so contextRef has to hold an Activity.
 */
package app.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.SimpleListAdapter;
import app.databinding.CouponItemBinding;

import androidx.databinding.DataBindingUtil;

import app.image.filter.GrayscaleTransformation;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravoza.bosunmall.service.bean.entity.UserCouponData;
import com.wanshiruyi.zhshop.R;

import java.util.Locale;

public class CouponListAdapter extends SimpleListAdapter<UserCouponData, SimpleListAdapter.BindingHolder<CouponItemBinding>> {
    public CouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<CouponItemBinding> holder, int position) {
        UserCouponData item = getData(position);

        holder.getBinding().priceText.setText(item.getCouponValue());
        holder.getBinding().priceCondition.setText(item.getCouponName());
        holder.getBinding().timeCondition.setText(item.getCouponTypeName());
        // The validity window goes on its own line, between the "使用期限:" label and the start and
        // end times.
        holder.getBinding().typeCondition.setText(String.format(Locale.CHINESE, "使用期限:\n%s - %s", item.getUseStartTime(), item.getUseEndTime()));

        // Only the value 1 counts as expired or used, and any other value leads to the active
        // branch.
        if (item.getIsExpired() == 1 || item.getIsUsed() == 1) {
            // Enabled state and visibility are set in both branches because recycled holders keep
            // whatever the previous item left.
            holder.getBinding().getRoot().setEnabled(false);
            holder.getBinding().confirmText.setVisibility(View.GONE);

            // Expired or used coupons are shown greyed out
            Glide.with(contextRef.get()).load(item.getCouponThumb()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15), new GrayscaleTransformation())).into(holder.getBinding().headImage);
        } else {
            holder.getBinding().getRoot().setEnabled(true);
            holder.getBinding().confirmText.setVisibility(View.VISIBLE);
            // The button is shown for every active coupon but is clickable only when isAllow is 1.
            holder.getBinding().confirmText.setEnabled(item.getIsAllow() == 1);

            // Uses the same centre crop and 15-pixel rounded corners as the greyed branch, just
            // without the grayscale step.
            Glide.with(contextRef.get()).load(item.getCouponThumb()).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(15))).into(holder.getBinding().headImage);
        }
    }

    @Override
    public @NonNull
    BindingHolder<CouponItemBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CouponItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_mine_coupons, parent, false);

        // The handler never reads a position, so every coupon's button does the same thing.
        binding.confirmText.setOnClickListener(this::returnHome);

        return new BindingHolder<>(binding);
    }

    private void returnHome(View v) {
        Intent intent = new Intent("Main");
        intent.putExtra("action", "home");
        // The broadcast is sent before finish() while the context is still the live activity.
        contextRef.get().sendBroadcast(intent);

        ((Activity)contextRef.get()).finish();
    }
}
