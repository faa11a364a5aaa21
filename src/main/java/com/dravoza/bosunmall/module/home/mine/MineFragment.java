package com.dravoza.bosunmall.module.home.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import app.databinding.AbstractUserCenterBinding;
import app.databinding.TaskDialogBaseBinding;
import com.dravoza.bosunmall.module.address.AddressActivity;
import com.dravoza.bosunmall.module.coupon.MyCouponsActivity;
import com.dravoza.bosunmall.module.customer_service.CustomerServiceTicketsActivity;
import com.dravoza.bosunmall.module.favorite.FavoriteActivity;
import com.dravoza.bosunmall.module.notification.MsgCenterActivity;
import com.dravoza.bosunmall.module.order.OrderActivity;
import com.dravoza.bosunmall.module.setting.SettingActivity;
import com.dravoza.bosunmall.module.setting.UserProfileActivity;
import com.dravoza.bosunmall.module.tracks.MyTracksActivity;
import com.dravoza.bosunmall.service.bean.entity.GameItem;
import com.dravoza.bosunmall.service.bean.s2c.GetTaskListResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUrlDataResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.bosunmall.service.bean.s2c.GetUserProfileResponse;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import task.adapter.TaskAdapter;
import app.mine.gamelist.MineGameAdapter;
import app.mine.viewmodel.MineViewModel;
import home.adapter.GoodsAdapter;
import app.base.AppGlobals;
import app.base.BaseFragment;
import com.dravoza.foundation.network.BaseResponse;
import net.melsatia.NetResponseObserver;
import com.dravoza.foundation.ui.BrowserActivity;
import com.dravoza.foundation.util.DensityUtils;
import com.wanshiruyi.zhshop.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.recyclerview.widget.BorderItemDecoration;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import static com.trello.rxlifecycle3.android.FragmentEvent.DESTROY;

public class MineFragment extends BaseFragment {

    public AbstractUserCenterBinding binding;
    public MineViewModel viewModel;
    public TaskAdapter taskAdapter;
    public PopupWindow taskPopup;
    public TaskDialogBaseBinding popupBinding;
    public GoodsAdapter guessYourLikeAdapter;
    public MineGameAdapter gameAdapter;

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = inflateBinding(R.layout.fragment_main_mine, container);
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        binding.setVariable(1, viewModel);
        viewModel.getGuessYourLikeData().observe(getViewLifecycleOwner(), this::onGuessYourLikeLoaded);
        viewModel.getAvatar().observe(getViewLifecycleOwner(), this::loadAvatar);
        viewModel.loadGuessYourLike();

        gameAdapter = new MineGameAdapter(requireContext());
        binding.rvList.setAdapter(gameAdapter);
        // The spacing is computed from the list width, which is still 0 before the first layout.
        // Posting defers it until the view has been measured.
        binding.rvList.post(this::addGridSpacing);

        guessYourLikeAdapter = new GoodsAdapter(requireContext());
        binding.rvSecondList.addItemDecoration(new DefaultItemDecoration(0, DensityUtils.dp2px(requireContext(), 10), DensityUtils.dp2px(requireContext(), 10)));
        binding.rvSecondList.setAdapter(guessYourLikeAdapter);

        binding.srlRefresh.setEnableRefresh(false);
        binding.nsvContent.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);

        // region 标题栏区域
        binding.actionBar.setOnLeftIconClickListener(this::onSettingsClick);
        binding.actionBar.setOnRightIconClickListener(this::onMessageCenterClick);
        // endregion

        // region 用户信息区域
        binding.ivHeaderIcon.setOnClickListener(this::onAvatarClick);
        // endregion

        // region 我的订单区域
        binding.tvInfo8.setOnClickListener(this::onAllOrdersClick);
        binding.clSectionThree.setOnClickListener(this::onPendingPaymentClick);
        binding.clSectionFour.setOnClickListener(this::onPendingReceiveClick);
        binding.clSectionOne.setOnClickListener(this::onPendingReviewClick);
        binding.clSectionTwo.setOnClickListener(this::onCustomerServiceClick);
        // endregion

        // region 便捷功能区域
        binding.llTabTwo.setOnClickListener(this::onCouponsClick);
        binding.llTabFive.setOnClickListener(this::onFavoriteClick);
        binding.llContainer.setOnClickListener(this::onTracksClick);
        binding.llTabOne.setOnClickListener(this::onAddressClick);
        binding.llTabThree.setOnClickListener(this::onFeedbackClick);
        binding.llTabFour.setOnClickListener(this::onCustomerServiceLinkClick);
        // endregion

        // region 任务入口
        binding.llFooter.setOnClickListener(this::onTaskEntryClick);
        // endregion

        loadUserInfo();

        // region 构造任务列表弹出式窗口
        popupBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.popup_task, null, false);
        popupBinding.rvTaskList.setAdapter(taskAdapter = new TaskAdapter(requireContext()));
        popupBinding.ivClose.setOnClickListener(this::dismissTaskPopup);
        taskAdapter.setData(null);
        taskAdapter.setOnRewardClickListener(this::onTaskRewardClick);
        // The popup is focusable, so back presses and outside touches dismiss it. Every dismissal
        // goes through the dismiss listener.
        taskPopup = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        taskPopup.setAnimationStyle(R.style.common_popup_anim_style);
        taskPopup.setOutsideTouchable(true);
        // showTaskPopup dims the window to 0.6, and this listener is the only place that undims
        // it. Any way of closing the popup must therefore go through dismiss().
        taskPopup.setOnDismissListener(this::restoreWindowAlpha);
        // endregion

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before the view is torn down so it does not outlive its anchor.
        // The dismiss listener then restores the window alpha while the activity is still
        // attached.
        taskPopup.dismiss();
        super.onDestroyView();
    }

    private void loadAvatar(String gender) {
        // The parameter holds either a gender flag or an avatar URL. "0" shows the female default
        // and "1" the male default. Any other value is loaded by Glide as an image address and
        // cropped to a circle. A null value throws here.
        if (!gender.equals("0") && !gender.equals("1")) {
            Glide.with(requireContext()).load(gender).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.ivHeaderIcon);
        } else {
            binding.ivHeaderIcon.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), gender.equals("0") ? R.drawable.ic_svg_default_avatar_female : R.drawable.ic_svg_default_avatar_male, null));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        // Profile counts and game items are refetched every time the fragment starts, so they
        // reflect changes made on other screens.
        super.onStart();
        viewModel.loadUserInfo();
        AppGlobals.getInstance().getNetCenter().getUserProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(DESTROY)).subscribe(new NetResponseObserver<GetUserProfileResponse>() {
            @Override
            public void onFailure(int code, String message) {
                showShortToast(message);
            }

            @Override
            public void onSuccess(GetUserProfileResponse t) {
                // The response data is used without a null check; a missing data block throws on
                // the next line.
                final GetUserProfileResponse.UserProfileData data = t.getData();
                viewModel.getCollectCount().setValue(data.getCollectCount());
                viewModel.getCouponCount().setValue(data.getCouponCount());
                MineFragment.this.setCountText(binding.tvLabel5, data.getOrderUnpaidCount());
                // Both counts must be numeric strings; anything else makes parseInt throw inside
                // onSuccess. They are summed into one badge, so for example 2 undelivered plus 3
                // unreceived shows "5".
                final Integer undeliveredCount = Integer.parseInt(data.getOrderUndeliveryCount());
                final Integer unreceivedCount = Integer.parseInt(data.getOrderUnreceivedCount());
                MineFragment.this.setCountText(binding.tvLabel6, String.valueOf(undeliveredCount+unreceivedCount));
                MineFragment.this.setCountText(binding.tvLabel1, data.getOrderAfterCount());

                List<GameItem> gameItemList = data.getGameItemList();
                // The games section is hidden when the list is null or empty. The adapter is only
                // updated when there are items, so a hidden section keeps its old data.
                if (gameItemList == null || gameItemList.isEmpty()) {
                    binding.llTabSix.setVisibility(View.GONE);
                } else {
                    binding.llTabSix.setVisibility(View.VISIBLE);
                    gameAdapter.setData(gameItemList);
                }
            }
        });
    }

    public final void setCountText(TextView tv, String text) {
        // Only the exact string "0" hides the badge. An empty string still shows an empty badge,
        // and null throws.
        if (text.equals("0")) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    private void addGridSpacing() {
        // 在 RecyclerView 上使用 BorderItemDecoration
        int listWidth = binding.rvList.getWidth();
        // Each of the four columns gets its width minus a 68dp item minus 1px. For example, a
        // 1080px list at density 3 gives 270 - 204 - 1 = 65px. The result is clamped at 0 so
        // narrow screens never get negative spacing.
        int horizontalSpacing = Math.max((int) ((float) listWidth / 4f - DensityUtils.dp2px(requireContext(), 68f) - 1f), 0);
        final BorderItemDecoration decoration = new BorderItemDecoration(0, horizontalSpacing, 1);
        binding.rvList.addItemDecoration(decoration);
    }

    public final void loadUserInfo() {
        // loadMessageCount runs on every path: when logged out, and after the user-info call
        // either succeeds or fails. When the call succeeds with data, the open id is stored before
        // the count query starts.
        if (AppGlobals.isLoggedIn()) {
            AppGlobals.getInstance().getNetCenter().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(DESTROY))
                    .subscribe(new NetResponseObserver<GetUserInfoResponse>() {
                @Override
                public void onSuccess(GetUserInfoResponse t) {
                    GetUserInfoResponse.UserInfoData data = t.getData();
                    if (data != null) {
                        AppGlobals.setOpenId(data.getOpenId());
                    }
                    loadMessageCount();
                }

                @Override
                public void onFailure(int code, String message) {
                    loadMessageCount();
                }
            });
        } else {
            loadMessageCount();
        }
    }

    @SuppressLint("CheckResult")
    public final void loadMessageCount() {
        AppGlobals.getMessageCenter().queryUnreadCount(AppGlobals.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(DESTROY))
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        binding.tvInfo7.setText(String.valueOf(integer));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public final void onGuessYourLikeLoaded(RecommendGoodsResponse response) {
        if (response == null) {
            return;
        }
        guessYourLikeAdapter.setData(response.getData());
    }

    @SuppressLint("CheckResult")
    public final void onCustomerServiceLinkClick(View view) {
        AppGlobals.getInstance().getNetCenter()
                .fetchCustomServiceLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(DESTROY))
                .doOnSubscribe(this::showLoadingOnServiceLink)
                .doFinally(this::hideLoading)
                .subscribe(new NetResponseObserver<GetUrlDataResponse>() {
            @Override
            public void onSuccess(GetUrlDataResponse t) {
                // 无论是否授予权限，都打开客服页面
                Action<List<String>> action = new Action<List<String>>() {
                    private void openServiceBrowser(GetUrlDataResponse response, List<String> list) {
                        Intent intent = new Intent(requireContext(), BrowserActivity.class);
                        intent.putExtra("title", "客户服务");
                        // The URL comes from the fetched response. A response without URL data
                        // throws here, inside the permission callback.
                        intent.putExtra("address", response.getUrlData().getUrl());
                        intent.putExtra("show_exit_dialog", true);
                        requireContext().startActivity(intent);
                    }

                    @Override
                    public void onAction(List<String> list) {
                        openServiceBrowser(t, list);
                    }
                };

                // Storage access is requested only so images can be sent to support. Granting and
                // denying both run the same action, so the support page always opens.
                AndPermission.with(requireContext()).runtime()
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .rationale(new Rationale<List<String>>() {
                            @Override
                            public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                                // The dialog cannot be cancelled, so the executor is always either
                                // executed or cancelled through one of the two buttons.
                                new AlertDialog.Builder(context)
                                        .setCancelable(false)
                                        .setTitle("权限请求")
                                        .setMessage("发送图片给客服功能，需要访问您设备上的媒体内容，请授予该权限。")
                                        .setPositiveButton("确认", (dialog, which) -> executor.execute())
                                        .setNegativeButton("取消", (dialog, which) -> executor.cancel())
                                        .show();
                            }
                        }).onGranted(action)
                        .onDenied(action)
                        .start();
            }

            @Override
            public void onFailure(int code, String message) {
                showShortToast(message);
            }
        });
    }

    private void showLoadingOnServiceLink(Disposable disposable) throws Exception {
        showLoading();
    }

    private void onAvatarClick(View view) {
        startActivity(new Intent(requireContext(), UserProfileActivity.class));
    }

    private void onCouponsClick(View view) {
        navigateTo(MyCouponsActivity.class);
    }

    private void onCustomerServiceClick(View view) {
        navigateTo(CustomerServiceTicketsActivity.class);
    }

    private void onFeedbackClick(View view) {
        // The feedback screen gets the current nickname, which may be null before user info has
        // loaded.
        FeedbackAPI.setUserNick(viewModel.getNickname().getValue());
        FeedbackAPI.openFeedbackActivity();
    }

    public final void onMessageCenterClick(View view) {
        startActivity(new Intent(requireContext(), MsgCenterActivity.class));
    }

    // 随滚动距离渐变标题栏背景与标题文字颜色
    private void onScrollChanged() {
        int contentViewHeight = binding.rlContainer.getMeasuredHeight();
        int scrollViewHeight = binding.nsvContent.getHeight();
        // When the content is shorter than the viewport, nothing can scroll, so the action bar
        // keeps whatever colours it already has.
        if (contentViewHeight < scrollViewHeight) {
            return;
        }
        int actionBarHeight = binding.actionBar.getHeight();
        // The fade completes over the action bar height, or over the whole scroll range if that is
        // shorter. With a 150px bar and a scrollY of 75, alpha is 75/150*255 = 127.
        int limit = Math.min(contentViewHeight - scrollViewHeight, actionBarHeight);
        int offset = binding.nsvContent.getScrollY();
        // This branch also covers a limit of 0, so the division below always runs with offset > 0
        // and offset <= limit, and limit is never zero there.
        if (offset <= 0 || offset > limit) {
            binding.actionBar.setBackgroundColor(offset > limit ? Color.WHITE : Color.TRANSPARENT);
            binding.actionBar.getTitleView().setTextColor(offset > limit ? Color.BLACK : Color.TRANSPARENT);
            return;
        }
        binding.actionBar.setBackgroundColor(Color.argb((int) (offset / (float) limit * 255f), 255, 255, 255));
        binding.actionBar.getTitleView().setTextColor(Color.argb((int) (offset / (float) limit * 255f), 0, 0, 0));
    }

    public final void onSettingsClick(View view) {
        Intent intent = new Intent(requireContext(), SettingActivity.class);
        // The nickname and avatar values are passed as they currently are and may be null if the
        // view model has not loaded them yet.
        intent.putExtra("username", viewModel.getNickname().getValue());
        intent.putExtra("avatar", viewModel.getAvatar().getValue());
        startActivity(intent);
    }

    public final void onTaskEntryClick(View view) {
        showTaskPopup();
    }

    private void onTaskRewardClick(View view) {
        // The clicked view's tag must be an Integer holding the adapter position; any other tag
        // makes this cast fail.
        final int position = (Integer) view.getTag();
        final GetTaskListResponse.TaskData task = taskAdapter.getData(position);
        final String userMissionId = task.getUserMissionId();
        // A mission id of "0" sends no reward request and only closes the popup.
        if (!userMissionId.equals("0")) {
            AppGlobals.getInstance().getNetCenter().postAcquireReward(userMissionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(DESTROY))
                    .doOnSubscribe(this::showLoadingOnReward)
                    .doFinally(this::hideLoading)
                    .subscribe(new NetResponseObserver<BaseResponse>() {
                @Override
                public void onFailure(int code, String message) {
                    showShortToast(message);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    // The list is reloaded after a claim so the task states refresh. The toast
                    // reads the task captured before the reload, so it reports the amount just
                    // claimed.
                    loadTaskList();
                    showShortToast(String.format(Locale.CHINA, "获得%d%s", task.getReward(), task.getRewardUnit()));
                }
            });
        } else {
            taskPopup.dismiss();
        }
    }

    private void showLoadingOnReward(Disposable disposable) throws Exception {
        showLoading();
    }

    private void onFavoriteClick(View view) {
        navigateTo(FavoriteActivity.class);
    }

    private void onTracksClick(View view) {
        navigateTo(MyTracksActivity.class);
    }

    private void onAddressClick(View view) {
        navigateTo(AddressActivity.class);
    }

    private void onAllOrdersClick(View view) {
        openOrderTab(R.string.order_tab_all);
    }

    private void onPendingPaymentClick(View view) {
        openOrderTab(R.string.order_tab_to_pay);
    }

    private void onPendingReceiveClick(View view) {
        openOrderTab(R.string.order_tab_to_receive);
    }

    private void onPendingReviewClick(View view) {
        openOrderTab(R.string.order_tab_to_review);
    }

    public final void openOrderTab(@StringRes int tabValueResId) {
        Intent intent = new Intent(requireContext(), OrderActivity.class);
        // The extra is the string resource id rather than the resolved text; OrderActivity
        // receives an int.
        intent.putExtra("tab_res_id", tabValueResId);
        startActivity(intent);
    }

    /**
     * This changes the alpha of the whole activity window, not just this fragment's view, so the
     * dimming covers everything behind the popup.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = requireActivity().getWindow().getAttributes();
        params.alpha = alpha;
        requireActivity().getWindow().setAttributes(params);
    }

    private void restoreWindowAlpha() {
        setWindowAlpha(1.0f);
    }

    @SuppressLint("CheckResult")
    public final void showTaskPopup() {
        // The window is dimmed and the popup shown before the request is made. The adapter keeps
        // its previous task list until the new one arrives.
        setWindowAlpha(0.6f);
        taskPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        AppGlobals.getInstance().getNetCenter().getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(DESTROY))
                .doOnSubscribe(this::showLoadingOnTaskPopup)
                .doFinally(this::hideLoading)
                .subscribe(new NetResponseObserver<GetTaskListResponse>() {
            @Override
            public void onFailure(int code, String message) {
                showShortToast(message);
            }

            @Override
            public void onSuccess(GetTaskListResponse t) {
                taskAdapter.setData(t.getData());
            }
        });
    }

    @SuppressLint("CheckResult")
    public final void loadTaskList() {
        AppGlobals.getInstance().getNetCenter().getTaskList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(DESTROY))
                .doOnSubscribe(this::showLoadingOnTaskList)
                .doFinally(this::hideLoading)
                .subscribe(new NetResponseObserver<GetTaskListResponse>() {
            @Override
            public void onFailure(int code, String message) {
                showShortToast(message);
            }

            @Override
            public void onSuccess(GetTaskListResponse t) {
                taskAdapter.setData(t.getData());
            }
        });
    }

    private void showLoadingOnTaskPopup(Disposable disposable) throws Exception {
        showLoading();
    }

    private void showLoadingOnTaskList(Disposable disposable) throws Exception {
        showLoading();
    }

    private void dismissTaskPopup(View view) {
        taskPopup.dismiss();
    }
}
