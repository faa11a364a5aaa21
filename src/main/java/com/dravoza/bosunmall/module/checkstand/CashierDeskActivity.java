/*
 * Runs the checkout page. It reads a CheckOutResponse from the launching intent, splits its
 * coupons into usable and unusable lists, and shows the address, the order options and the totals.
 * Address changes arrive in two ways: through onActivityResult from the address screen (request
 * 99), or from a default-address fetch. Each path ends in refreshAddress, which redraws the page
 * from the shared checkOutData. Toggling a coupon in the bottom popup calls the server; the
 * returned checkout data replaces checkOutData and triggers the same redraw. Paying opens
 * PaymentActivity (request 97), and result 1 closes this page.
 */
package com.dravoza.bosunmall.module.checkstand;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yanzhenjie.recyclerview.widget.BorderItemDecoration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.base.AppGlobals;
import app.base.SimpleListAdapter;
import app.base.SimpleListAdapter.BindingHolder;
import net.melsatia.NetResponseObserver;
import app.databinding.AbstractCheckoutBinding;
import app.databinding.CheckedItemBinding;
import app.databinding.TabPagerBinding;
import app.databinding.ThreeTextBaseBinding;
import app.checkout.CheckoutAdapter;
import app.util.TextFormatUtil;
import app.ui.click.DebouncedViewClickListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.module.payment.PaymentActivity;
import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.bosunmall.service.bean.entity.UserCouponData;
import com.dravoza.bosunmall.service.bean.s2c.AddressDefaultResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetPointTipsResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 收银台页面
 */
public class CashierDeskActivity extends BaseActivity {
    /**
     * Created in initView before refreshAddress runs, because refreshAddress writes to its views.
     */
    public AbstractCheckoutBinding binding;
    public CheckoutAdapter optionsAdapter;
    public CouponTabAdapter couponTabAdapter;
    public TabPagerBinding couponPopupBinding;
    public PopupWindow couponPopup;
    public PopupWindow pointTipsPopup;
    public ThreeTextBaseBinding pointTipsBinding;
    /**
     * Checkout state shared by the page, the options list and both coupon tabs. applyCheckOutData
     * replaces it, and address changes mutate its inbox in place.
     */
    public CheckOutResponse.CheckOutData checkOutData;

    /**
     * TabLayoutMediator calls this for each pager page; positions 0 and 1 take the two fixed
     * titles of couponTabAdapter.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(couponTabAdapter.getTabTitle(position));
    }
    
    private void closeCouponPopup(View v) {
        couponPopup.dismiss();
    }
    
    /**
     * Dismissing fires the popup's dismiss listener, which puts window alpha back to 1.0.
     */
    private void dismissCouponPopup(View v) {
        if (couponPopup != null) couponPopup.dismiss();
    }
    
    /**
     * Undoes the 0.6 dimming that showCouponPopup applies.
     */
    private void restoreAlphaAfterCouponDismiss() {
        backgroundAlpha(1.0f);
    }
    
    private void closePointTipsPopup(View v) {
        if (pointTipsPopup != null) pointTipsPopup.dismiss();
    }
    
    private void restoreAlphaAfterPointTipsDismiss() {
        backgroundAlpha(1.0f);
    }
    
    /**
     * Negative button of the no-address dialog: checkout cannot go on without an address, so the
     * page closes.
     */
    private void exitActivity(DialogInterface dialog, int which) {
        finish();
    }
    
    /**
     * Request code 99 sends the result to the address branch of onActivityResult, and the
     * from_where extra marks the caller as the cashier.
     */
    private void openAddressFromCashier(DialogInterface dialog, int which) {
        Intent intent = new Intent(CashierDeskActivity.this, AddressActivity.class);
        intent.putExtra("from_where", "cashier");
        startActivityForResult(intent, 99);
    }
    
    /**
     * Same as the dialog path, but also passes the current address id when an address is set; with
     * no address the extra is simply left out.
     */
    private void openAddressWithSelection(View v) {
        Intent intent = new Intent(CashierDeskActivity.this, AddressActivity.class);
        intent.putExtra("from_where", "cashier");
        if (checkOutData.getInbox() != null) intent.putExtra("address_id", checkOutData.getInbox().getAddressId());
        startActivityForResult(intent, 99);
    }

    /**
     * Expects the intent to carry a serializable CheckOutResponse under response; the coupon split
     * runs before any view exists because the coupon tabs read the split lists.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        CheckOutResponse response = (CheckOutResponse) getIntent().getSerializableExtra("response");
        applyCheckOutData(response.getCheckOutData());

        binding = bindContentView(R.layout.activity_check_stand);
        binding.userInfoLayout.setOnClickListener(this::openAddressWithSelection);
        optionsAdapter = new CheckoutAdapter(this);
        optionsAdapter.setClickListener(v -> onOptionClick(v));
        binding.goodsList.setAdapter(optionsAdapter);
        binding.goodsList.addItemDecoration(new BorderItemDecoration(ContextCompat.getColor(this, R.color.TransColor), 10, 20));
        // The click goes through DebouncedViewClickListener's onThrottledClick. The total is
        // formatted with two decimals, so 12.5 becomes ¥12.50, and request code 97 routes the
        // payment result back.
        binding.checkOutText.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(CashierDeskActivity.this, PaymentActivity.class);
                intent.putExtra("amount", String.format(Locale.CHINESE,"¥%.2f", getCheckOutData(CashierDeskActivity.this).getTotalPrice()));
                startActivityForResult(intent, 97);
            }
        });

        // Both popups must exist before refreshAddress, which calls
        // couponTabAdapter.notifyDataSetChanged once an address is present.
        setupCouponPopup();
        setupPointTipsPopup();

        // Draws the address and totals, or opens the set-address dialog when the checkout data has
        // no address.
        refreshAddress();
    }
    
    /**
     * These static helpers forward to instance members; the anonymous observers and dialog lambdas
     * below use them to reach this activity.
     */
    public static CheckOutResponse.CheckOutData getCheckOutData(CashierDeskActivity activity) {
        return activity.checkOutData;
    }
    
    public static PopupWindow getPointTipsPopup(CashierDeskActivity activity) {
        return activity.pointTipsPopup;
    }
    
    public static void showPointTips(CashierDeskActivity activity, String tips) {
        activity.showPointTipsPopup(tips);
    }
    
    public static void showPointTipsError(CashierDeskActivity activity, String msg) {
        activity.showToast(msg);
    }
    
    /**
     * Dispatches taps from the options list by view id. The coupon row opens the coupon popup, the
     * delivery and point rows only show a toast, and the point title fetches point tips from the
     * server.
     */
    public final void onOptionClick(View view) {
        if (view.getId() == R.id.cl_coupon) {
            showCouponPopup();
        } else if (view.getId() == R.id.cl_delivery) {
            showToast("包邮配送");
        } else if (view.getId() == R.id.cl_point) {
            showToast("tv_point_title");
        } else if (view.getId() == R.id.tv_point_title) {
            // Runs on the io scheduler and delivers on the main thread. bindUntilEvent ends the
            // stream when the activity reaches DESTROY.
            AppGlobals.getApplication().getNetCenter().getPointTips()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetResponseObserver<GetPointTipsResponse>() {
                        @Override
                        public void onFailure(int i, String s) {
                            showPointTipsError(CashierDeskActivity.this, s);
                        }

                        @Override
                        public void onSuccess(GetPointTipsResponse response) {
                            // Only the first tips entry in the response is shown.
                            GetPointTipsResponse.OrderData tips = response.getData().get(0);
                            pointTipsBinding.tvTitle.setText(tips.getTitle());
                            pointTipsBinding.tvContent.setText(tips.getText());
                            // The text was already set on pointTipsBinding, so the empty argument
                            // carries nothing. The popup opens only if it is not already showing;
                            // an open popup just shows the new text in place.
                            if (!getPointTipsPopup(CashierDeskActivity.this).isShowing())
                                showPointTips(CashierDeskActivity.this, "");
                        }
                    });
        }
    }
    
    public static void showAddressError(CashierDeskActivity activity, String message) {
        activity.showToast(message);
    }
    
    public static void loadDefaultAddressFor(CashierDeskActivity activity) {
        activity.loadDefaultAddress();
    }
    
    public static void applyCheckOutFor(CashierDeskActivity activity, CheckOutResponse.CheckOutData checkOutData) {
        activity.applyCheckOutData(checkOutData);
    }
    
    public static void showCouponError(CashierDeskActivity activity, String msg) {
        activity.showToast(msg);
    }

    //更新订单和地址信息
    public final void refreshAddress() {
        // inbox holds the delivery address; null means the user has none yet.
        CheckOutResponse.DefaultAddress defaultAddress = checkOutData.getInbox();
        if (defaultAddress == null) {//用户没有设置收货地址，提示用户设置
            // Clears the fields, then shows a non-cancelable dialog that forces a choice: leave
            // the page, or go to the address screen with request 99.
            binding.nameText.setText("");
            binding.mobileText.setText("");
            binding.addressText.setText("");
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("请先设置收货地址")
                    .setMessage("您还没有设置收货地址，请点击确认设置~")
                    .setNegativeButton("取消", (dialog, i) -> exitActivity(dialog, i))
                    .setPositiveButton("确定", (dialog, i) -> openAddressFromCashier(dialog, i))
                    .show();
        } else {
            binding.nameText.setText(defaultAddress.getConsignee());
            binding.mobileText.setText(defaultAddress.getMobile());
            binding.addressText.setText(defaultAddress.getAddress());

            // The options adapter gets a one-item list holding the whole checkout data.
            List<CheckOutResponse.CheckOutData> dataList = new ArrayList<CheckOutResponse.CheckOutData>() {{
                add(getCheckOutData(CashierDeskActivity.this));
            }};
            optionsAdapter.setDataList(dataList);
            // For example, a total count of 3 shows 共3件 合计：.
            binding.checkOutInfoText.setText(String.format(Locale.CHINESE, "共%d件 合计：", checkOutData.getTotalCount()));
            binding.checkOutAmountText.setText(TextFormatUtil.formatPriceSpan(checkOutData.getTotalPrice(), binding.checkOutAmountText.getTextSize()));
            // Rebinds both coupon pages so they read the lists most recently set by
            // applyCheckOutData.
            couponTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the user's default address from the server; onActivityResult uses this when the
     * address screen returns 10004.
     */
    public final void loadDefaultAddress() {
        AppGlobals.getApplication().getNetCenter().getDefaultAddress()
                .subscribeOn(Schedulers.io()) //网络请求运行在子线程
                .observeOn(AndroidSchedulers.mainThread()) //观察者运行在主线程
                .compose(bindUntilEvent(ActivityEvent.DESTROY)) //绑定订阅生命周期
                .subscribe(new NetResponseObserver<AddressDefaultResponse>() {
                    @Override
                    public void onFailure(int i, String s) {
                        // Shows a toast plus a non-cancelable retry dialog. Each confirm starts a
                        // new request, so a failing network brings the dialog back after every
                        // attempt.
                        showAddressError(CashierDeskActivity.this, s);
                        new AlertDialog.Builder(CashierDeskActivity.this)
                                .setCancelable(false)
                                .setTitle("网络异常")
                                .setMessage("获取默认地址失败，点击确定重试。")
                                .setPositiveButton("确定", (dialog, which) -> retryLoadAddress(dialog, which))
                                .show();
                    }
                    private void retryLoadAddress(DialogInterface dialog, int which) {
                        loadDefaultAddressFor(CashierDeskActivity.this);
                    }

                    @Override
                    public void onSuccess(AddressDefaultResponse response) {
                        AddressItem addressItem = response.getData();
                        // A null address in a successful response leaves the page as it was, and
                        // no dialog appears.
                        if (addressItem != null) {
                            CheckOutResponse.DefaultAddress defaultAddress = new CheckOutResponse.DefaultAddress();
                            defaultAddress.setAddressId(addressItem.getUserAddressId());
                            defaultAddress.setConsignee(addressItem.getConsignee());
                            defaultAddress.setMobile(addressItem.getMobile());
                            // The shown address joins the full region text and the detail with one
                            // space; a region of X and a detail of 3F give X 3F.
                            defaultAddress.setAddress(addressItem.getAddressFull() + " " + addressItem.getAddress());

                            getCheckOutData(CashierDeskActivity.this).setInbox(defaultAddress);
                            refreshAddressView(CashierDeskActivity.this);
                        }
                    }
                });
    }

    /**
     * Stores the new data and splits its coupons in server order: isAllow equal to 1 goes to the
     * available list, and any other value goes to the unavailable list. Since the whole object is
     * replaced, an address set locally earlier remains only if the new data carries one.
     */
    public final void applyCheckOutData(CheckOutResponse.CheckOutData checkOutData) {
        this.checkOutData = checkOutData;
        List<UserCouponData> availableCouponList = new ArrayList<>();
        List<UserCouponData> unavailableCouponList = new ArrayList<>();
        for (UserCouponData userCoupon : checkOutData.getCouponList()) {
            if (userCoupon.getIsAllow() == 1) {
                availableCouponList.add(userCoupon);
            } else {
                unavailableCouponList.add(userCoupon);
            }
        }
        this.checkOutData.setAvailableCouponList(availableCouponList);
        this.checkOutData.setUnavailableCouponList(unavailableCouponList);
    }

    /**
     * Static bridge to refreshAddress for the network observers.
     */
    public static void refreshAddressView(CashierDeskActivity activity) {
        activity.refreshAddress();
    }

    /**
     * Dims the window to 0.6 and shows the coupon popup at the bottom; the dismiss listener
     * restores full alpha.
     */
    public final void showCouponPopup() {
        backgroundAlpha(0.6f);
        couponPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The tips argument is not read here; the text comes from pointTipsBinding.
     */
    public final void showPointTipsPopup(String tips) {
        backgroundAlpha(0.6f);
        pointTipsPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window: 0.6 while a popup is open and 1.0 after it
     * closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Request 99 comes from the address screen. A cancel keeps the current address, 10001 clears
     * it and shows the set-address prompt again, 10004 reloads the default address from the
     * server, and 10002 or 10003 copy the address details from the result extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            if (resultCode == RESULT_CANCELED) {
                //不操作地址选择
            } else if (resultCode == 10001) {
                checkOutData.setInbox(null);
                refreshAddress();
            } else if (resultCode == 10004) {
                loadDefaultAddress();
            } else if (resultCode == 10002 || resultCode == 10003) {
                // Reuses the current address object when there is one, so its id stays when the
                // result carries no address_id (read as -1).
                CheckOutResponse.DefaultAddress defaultAddress = checkOutData.getInbox() != null ? checkOutData.getInbox() : new CheckOutResponse.DefaultAddress();
                int addressId = data.getIntExtra("address_id", -1);
                if (addressId != -1) defaultAddress.setAddressId(addressId);
                defaultAddress.setConsignee(data.getStringExtra("consignee"));
                defaultAddress.setMobile(data.getStringExtra("mobile"));
                defaultAddress.setAddress(data.getStringExtra("address"));
                checkOutData.setInbox(defaultAddress);
                refreshAddress();
            }
        } else if (requestCode == 97) {
            if (resultCode == 1) {
                finish();
            }
        }
    }

    //编辑优惠券
    public class CouponAdapter extends SimpleListAdapter<UserCouponData, BindingHolder<CheckedItemBinding>> {

        public CouponAdapter(Context context) {
            super(context);
        }

        /**
         * Tags both the row and the check box with the position so the shared click handler can
         * find the coupon. The check box appears only for coupons with isAllow 1, and it is
         * checked when isUsed is 1.
         */
        @Override
        public void onBindViewHolder(BindingHolder<CheckedItemBinding> holder, int position) {
            holder.getBinding().getRoot().setTag(position);
            holder.getBinding().checkView.setTag(position);
            UserCouponData data = this.getData(position);
            // The thumbnail is center-cropped first, then rounded with a 15-pixel corner radius.
            Glide.with(CashierDeskActivity.this).load(data.getCouponThumb())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(15)))
                    .into(holder.getBinding().iconView);
            holder.getBinding().statusView.setText(data.getCouponValue());
            holder.getBinding().titleView.setText(data.getCouponName());
            holder.getBinding().priceView.setText(data.getCouponTypeName());
            holder.getBinding().subtitleView.setText(String.format(Locale.CHINESE, "使用期限:\n%s - %s", data.getUseStartTime(), data.getUseEndTime()));
            holder.getBinding().checkView.setVisibility(data.getIsAllow() == 1 ? View.VISIBLE : View.GONE);
            holder.getBinding().checkView.setChecked(data.getIsUsed() == 1);
        }

        /**
         * One listener serves both the row and the check box, so tapping either one toggles the
         * same coupon.
         */
        @Override
        public BindingHolder<CheckedItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            CheckedItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_coupon_of_cashier, parent, false);
            View.OnClickListener onClickListener = v -> onCouponToggle(binding, v);
            binding.getRoot().setOnClickListener(onClickListener);
            binding.checkView.setOnClickListener(onClickListener);
            return new BindingHolder<>(binding);
        }
        /**
         * Sends the coupon id, its effect and the negation of checkView's checked state at tap
         * time. The server's reply carries the new checkout data, which replaces checkOutData and
         * redraws the page and both coupon tabs.
         */
        private void onCouponToggle(CheckedItemBinding binding, View view) {
            // Reads the position stored as the tag in onBindViewHolder.
            int position = (int) view.getTag();
            UserCouponData data = this.getData(position);
            AppGlobals.getApplication().getNetCenter().updateCashierCoupon(data.getUserCouponId(), data.getCouponEffect(), !binding.checkView.isChecked())
                    .subscribeOn(Schedulers.io()) //网络请求运行在子线程
                    .observeOn(AndroidSchedulers.mainThread()) //观察者运行在主线程
                    .compose(CashierDeskActivity.this.bindUntilEvent(ActivityEvent.DESTROY)) //绑定订阅生命周期
                    .subscribe(new NetResponseObserver<CheckOutResponse>() {
                        @Override
                        public void onSuccess(CheckOutResponse response) {
                            applyCheckOutFor(CashierDeskActivity.this, response.getCheckOutData());
                            refreshAddressView(CashierDeskActivity.this);
                        }
                        @Override
                        public void onFailure(int i, String s) {
                            // On failure only a toast appears, and checkOutData stays unchanged.
                            showCouponError(CashierDeskActivity.this, s);
                        }
                    });

        }
    }

    /**
     * Backs the coupon pager with exactly two pages: page 0 shows available coupons and page 1
     * shows unavailable ones, each in its own list.
     */
    public class CouponTabAdapter extends RecyclerView.Adapter<CouponTabAdapter.TabViewHolder> {
        public final String[] tabTitles = new String[]{"可用优惠券", "不可用优惠券"};

        @Override
        public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TabViewHolder holder = new TabViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_list_vertical, parent, false));
            // Each page creates its CouponAdapter once; onBindViewHolder only swaps in the current
            // list.
            holder.recyclerView.setAdapter(new CouponAdapter(CashierDeskActivity.this));
            return holder;
        }

        @Override
        public void onBindViewHolder(TabViewHolder holder, int position) {
            CouponAdapter couponAdapter = (CouponAdapter) holder.recyclerView.getAdapter();
            // Each branch shows the empty-list tip only when its list has no coupons.
            if (position == 0) {
                holder.tipsView.setVisibility(getCheckOutData(CashierDeskActivity.this).getAvailableCouponList().isEmpty() ? View.VISIBLE : View.GONE);
                couponAdapter.setDataList(getCheckOutData(CashierDeskActivity.this).getAvailableCouponList());
            } else {
                holder.tipsView.setVisibility(getCheckOutData(CashierDeskActivity.this).getUnavailableCouponList().isEmpty() ? View.VISIBLE : View.GONE);
                couponAdapter.setDataList(getCheckOutData(CashierDeskActivity.this).getUnavailableCouponList());
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        /**
         * Valid positions are 0 and 1, matching getItemCount.
         */
        public String getTabTitle(int position) {
            return tabTitles[position];
        }

        /**
         * Holds the coupon list and the empty-list tip found in layout_list_vertical.
         */
        public class TabViewHolder extends RecyclerView.ViewHolder {
            public RecyclerView recyclerView;
            public TextView tipsView;

            public TabViewHolder(View itemView) {
                super(itemView);
                this.recyclerView = itemView.findViewById(R.id.rv_coupon);
                this.tipsView = itemView.findViewById(R.id.tv_tips);
            }
        }
    }

    /**
     * Builds the coupon popup once: a two-page pager linked to the tab strip, close controls, and
     * a dismiss listener that restores window alpha.
     */
    public final void setupCouponPopup() {
        couponPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_coupon, null, false);
        couponTabAdapter = new CouponTabAdapter();
        couponPopupBinding.viewPager.setAdapter(couponTabAdapter);
        // A limit of 2 keeps both pages created, so notifyDataSetChanged updates both lists.
        couponPopupBinding.viewPager.setOffscreenPageLimit(2);
        //标签栏与分页联动
        new TabLayoutMediator(couponPopupBinding.tabLayout, couponPopupBinding.viewPager, true, (tab, position) -> configureTab(tab, position)).attach();
        couponPopupBinding.tabTitle1.setVisibility(View.GONE);
        couponPopupBinding.iconImage.setOnClickListener(v -> closeCouponPopup(v));
        couponPopupBinding.tabTitle2.setOnClickListener((v) -> dismissCouponPopup(v));

        // A focusable popup that spans the full width and is sized to its content; with outside
        // touch enabled, a tap outside it dismisses it.
        couponPopup = new PopupWindow(couponPopupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        couponPopup.setAnimationStyle(R.style.common_popup_anim_style);
        couponPopup.setOutsideTouchable(true);
        couponPopup.setOnDismissListener(() -> restoreAlphaAfterCouponDismiss());
    }

    /**
     * Builds the point tips popup. onOptionClick fills its text after the tips request, and the
     * confirm button or a tap outside closes it and restores alpha.
     */
    public final void setupPointTipsPopup() {
        pointTipsBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_point_tips, null, false);
        pointTipsBinding.tvConfirm.setOnClickListener(v -> closePointTipsPopup(v));
        pointTipsPopup = new PopupWindow(pointTipsBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pointTipsPopup.setAnimationStyle(R.style.common_popup_anim_style);
        pointTipsPopup.setOutsideTouchable(true);
        pointTipsPopup.setOnDismissListener(() -> restoreAlphaAfterPointTipsDismiss());
    }
}
