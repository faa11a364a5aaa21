/*
 * Shows the shopping cart: every start or pull-to-refresh fetches the cart list, and showCartItems
 * copies it into the adapter, the view model and the cartSkuIds set, after which the default
 * address fills the header text and subtitle. Item check taps, select-all, delete,
 * move-to-favorites and the swipe menu each send one request, and on success most feed the
 * server's returned list back through applyCartItems. Select-all instead hands its result only to
 * the view model. Checkout runs only when at least one item is checked. Every request subscribes
 * on the io scheduler, delivers on the main thread and is bound until the DESTROY event.
 */
package com.dravoza.bosunmall.module.home.cart;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;

import app.base.AppGlobals;
import app.base.BaseFragment;
import app.cart.adapter.CartAdapter;
import app.databinding.CartFragmentBinding;
import app.ui.click.DebouncedViewClickListener;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.dravoza.foundation.util.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import shop.cart.CartViewModel;
import home.adapter.GoodsAdapter;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.module.checkstand.CashierDeskActivity;
import com.dravoza.bosunmall.module.goods.GoodsDetailActivity;
import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.bosunmall.service.bean.s2c.AddressDefaultResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemCheckResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemListResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemRemoveResponse;
import com.dravoza.bosunmall.service.bean.s2c.CartItemUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.CheckOutResponse;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.dravoza.bosunmall.service.bean.s2c.UpdateCollectStatusResponse;
import com.wanshiruyi.zhshop.R;

import com.dravoza.foundation.network.BaseResponse;
import com.dravoza.foundation.network.NetCenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CartFragment extends BaseFragment {

    public CartFragmentBinding binding;
    public CartViewModel viewModel;
    public CartAdapter cartAdapter;
    public GoodsAdapter recommendAdapter;

    /**
     * Holds the sku id of every item in the last list shown, checked or not. showCartItems
     * rebuilds it, toggleAllChecked sends all of it, and the address callbacks use its size for
     * the subtitle.
     */
    public Set<Long> cartSkuIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before any request starts, because showCartItems clears and refills this set.
        this.cartSkuIds = new HashSet<>();

        binding = inflateBinding(R.layout.fragment_main_cart, container);
        // The view model is scoped to this fragment and also handed to the binding for the
        // layout's expressions.
        binding.setViewModel(viewModel = new ViewModelProvider(this).get(CartViewModel.class));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));

        // Both the menu creator and the listener are instance fields, so their initializers have
        // already run by the time onCreateView uses them.
        binding.swipeContainer.setSwipeMenuCreator(swipeMenuCreator);
        binding.swipeContainer.setOnItemMenuClickListener(swipeListener);
        // Transparent 10dp gaps between cart rows in both directions; the recommendation list
        // below uses the same spacing.
        binding.swipeContainer.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT, DensityUtils.dp2px(requireContext(), 10.0F), DensityUtils.dp2px(requireContext(), 10.0F)));
        binding.swipeContainer.setAdapter(this.cartAdapter = new CartAdapter(requireContext()));

        binding.guessLikeList.setAdapter(this.recommendAdapter = new GoodsAdapter(requireContext()));
        binding.guessLikeList.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT, DensityUtils.dp2px(requireContext(), 10.0F), DensityUtils.dp2px(requireContext(), 10.0F)));

        // Both bars hide their back icon here; CartActivity shows them again when the cart runs in
        // its own activity.
        binding.actionBarEx.getLeftIconView().setVisibility(View.GONE);
        binding.actionBarEx.setOnRightTextClickListener(view -> onTopBarClick(view));

        binding.actionBarEx2.getLeftIconView().setVisibility(View.GONE);
        binding.actionBarEx2.setOnRightTextClickListener(view -> onBottomBarClick(view));
        binding.selectAllBox.setOnClickListener(this::toggleAllChecked);
        // The checkout text starts checkout from onThrottledClick and goes through runCheckout
        // rather than calling checkout directly.
        binding.nameText.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                runCheckout(CartFragment.this);
            }
        });
        binding.favoriteButton.setOnClickListener(this::moveSelectedToFavorites);
        binding.deleteButton.setOnClickListener(this::deleteSelected);

        // Recomputes the second title bar's transparency on every scroll change of scrollRoot.
        binding.scrollRoot.getViewTreeObserver().addOnScrollChangedListener(() -> updateTitleBarAlpha());
        cartAdapter.setClickListener(this::onCartItemClick);
        cartAdapter.setViewModel(viewModel);
        viewModel.getCartItems().observe(
                getViewLifecycleOwner(),
                cartAdapter ::setDataList
        );
        viewModel.getEditMode().observe(
                getViewLifecycleOwner(),
                isEditMode -> updateEditButtonText(isEditMode)
        );
        // A null response is ignored in onGuessYourLikeLoaded.
        viewModel.getGuessYourLikeData().observe(getViewLifecycleOwner(), response -> {
            onGuessYourLikeLoaded(response);
        });
        // Recommendations load once per view creation, while the cart list reloads on every
        // onStart.
        viewModel.loadGuessYourLike();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches the cart each time the fragment starts again, for example after returning from
        // the detail or cashier screens.
        loadCartItems();
    }

    public final void onCartItemClick(View v) {
        // The adapter tags each clickable view with its row position, which the cast to int relies
        // on. A tap on the row root opens the goods detail for that sku. A tap on the checkbox
        // asks the server to change that one item's check state.
        if (v.getId() == R.id.cl_root) {
            int position = (int) v.getTag();
            CartItem cartItem = cartAdapter.getData(position);
            Intent intent = new Intent(requireContext(), GoodsDetailActivity.class);
            intent.putExtra("sku_id", cartItem.getGoodsSkuId());
            requireContext().startActivity(intent);
        } else if (v.getId() == R.id.ctv_checked) {
            CheckedTextView checkbox = (CheckedTextView) v;
            int position = (int) v.getTag();
            CartItem cartItem = cartAdapter.getData(position);
            if(cartItem == null){
                return;
            }
            // Sends the opposite of the box's current state with the item's unchanged quantity.
            // The box itself is not flipped until the server answers, so a failed request leaves
            // the screen as it was.
            AppGlobals.getApplication().getNetCenter()
                    .updateCartItemStatus(
                            cartItem.getGoodsSkuId(), cartItem.getNumber(),
                            !checkbox.isChecked()
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showUpdateLoading(disposable))
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new NetResponseObserver<CartItemUpdateResponse>() {
                        @Override
                        public void onFailure(int code, String message) {
                            showUpdateError(CartFragment.this, message);
                        }

                        @Override
                        public void onSuccess(CartItemUpdateResponse response) {
                            // Example: an unchecked box sends true; on success the box becomes
                            // checked, isCheck becomes 1, and the server's list then replaces the
                            // adapter contents.
                            checkbox.setChecked(!checkbox.isChecked());
                            cartItem.setIsCheck(checkbox.isChecked() ? 1 : 0);
                            applyCartItems(CartFragment.this,response.getData());
                        }
                    });
        }
    }
    /**
     * Checkout scans the adapter's rows only to find one with isCheck == 1. The checkout request
     * itself carries no item ids.
     */
    public final void checkout() {
        Boolean checkItem = false;
        List<CartItem> list = cartAdapter.getDataList();

        // The loop stops at the first checked row, because one is enough to allow checkout.
        for (CartItem cartItem : list) {
            if (cartItem.getIsCheck()==1) {
                checkItem = true;
            }
            if(checkItem){
                break;
            }
        }

        //勾选上的，或者勾选了全选
        if (checkItem){
            AppGlobals.getApplication().getNetCenter().checkout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showCheckoutLoading(disposable))
                    .doFinally(() -> {
                        dismissLoading();
                    })
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new NetResponseObserver<CheckOutResponse>() {
                        @Override
                        public void onFailure(int code, String message) {
                            showCheckoutError(CartFragment.this, message);
                        }

                        @Override
                        public void onSuccess(CheckOutResponse response) {
                            Intent intent = new Intent(requireContext(), CashierDeskActivity.class);
                            // The whole response travels to the cashier screen as the "response"
                            // extra, which requires CheckOutResponse to be Serializable or
                            // Parcelable for this putExtra overload.
                            intent.putExtra("response",response);
                            startActivity(intent);

                        }
                    });
        }
        else{
            // No row is checked, including when the list is empty, so only a toast is shown and no
            // request is made.
            showShortToast("您还没有选择商品哦");
            return;
        }
    }
    // 删除所选商品
    public final void deleteSelected(View v) {
        // Deletion needs a non-empty list and at least one checked row, otherwise it only toasts.
        // The ids go to the server as one comma-joined string.
        List<CartItem> items = viewModel.getCartItems().getValue();
        if (items == null || items.isEmpty()) {
            // 没有商品，提示用户并返回
            showLongToast("您还没有选择商品哦");
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Example: checked skus 12 and 15 give "12,15," with a trailing comma, and that string is
        // sent unchanged.
        for (CartItem item : items) {
            if (item.getIsCheck()==1) {
                // 拼接选中商品的id
                sb.append(item.getGoodsSkuId());
                sb.append(",");
            }
        }

        if (sb.length() == 0) {
            showLongToast("您还没有选择商品哦");
            return;
        }
        // The positive button only cancels the dialog; the delete request is sent from the
        // negative button.
        new AlertDialog.Builder(requireContext())
                .setMessage("确认将商品删除?")
                .setPositiveButton("我再想想", (dialog, which) -> dialog.cancel())
                .setNegativeButton("删除", (dialog, which) -> {
                    AppGlobals
                            .getApplication()
                            .getNetCenter()
                            .removeCartItem(sb.toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new NetResponseObserver<CartItemRemoveResponse>() {
                                @Override
                                public void onFailure(int code, String message) {
                                    showDeleteError(CartFragment.this, message);
                                }

                                @Override
                                public void onSuccess(CartItemRemoveResponse response) {
                                    // The list the server returns replaces the cart, then edit
                                    // mode is flipped.
                                    applyCartItems(CartFragment.this,response.getData());
                                    viewModel.toggleEditMode();
                                }
                            });
                }).show();

    }

    public final void moveSelectedToFavorites(View v) {
        // Collects the checked skus twice: as a list to favourite them one by one, and as a
        // comma-joined string to remove them from the cart in a single call.
        List<CartItem> items = viewModel.getCartItems().getValue(); // 获取购物车中的商品列表
        StringBuilder sb = new StringBuilder();
        List<Long> skuIds = new ArrayList<>();
        for (CartItem item : items) {
            if (item.getIsCheck() == 1) {
                skuIds.add(item.getGoodsSkuId());
                sb.append(item.getGoodsSkuId());
                sb.append(",");
            }
        }

        if(!items.isEmpty() && sb.length()!=0) {
            NetCenter netCenter = AppGlobals.getApplication().getNetCenter();
            // concatMap sends the favourite requests one after another in list order. all() turns
            // their answers into one boolean that is true only if every response is a success.
            // Only then are the items removed from the cart; otherwise an error with a message
            // goes to the observer. Example: skus 5 and 9 make two updateCollect calls, then
            // removeCartItem("5,9,").
            Observable.fromIterable(skuIds)
                    .concatMap(skuId -> netCenter.updateCollect(skuId, 1, 0))
                    .all(BaseResponse::isSuccess)
                    .flatMapObservable(collected -> collected ? netCenter.removeCartItem(sb.toString())
                            : Observable.<CartItemRemoveResponse>error(new Exception("移入收藏夹失败~")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new NetResponseObserver<CartItemRemoveResponse>() {
                        @Override
                        public void onFailure(int code, String message) {
                            showLongToast(message);
                        }

                        @Override
                        public void onSuccess(CartItemRemoveResponse response) {
                            // As with delete, the returned list is applied and edit mode is
                            // flipped.
                            applyCartItems(CartFragment.this, response.getData());
                            viewModel.toggleEditMode();
                        }
                    });
            // Returning here skips the "nothing selected" toast, which is reached only when no row
            // is checked.
            return;
        }
        showLongToast("您还没有选择商品哦");
    }


    /**
     * Kept as fields so the same creator and listener instances are installed on swipeContainer in
     * onCreateView.
     */
    public final SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> createSwipeMenu(leftMenu, rightMenu, viewType);
    public final OnItemMenuClickListener swipeListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // The menu position matches the order in createSwipeMenu: 0 is move-to-favorites and 1
            // is delete, both on the right menu. The adapter position indexes the view model's
            // current list.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int position = menuBridge.getPosition();
            // Swipe delete removes only this one sku and applies the returned list. Unlike bulk
            // delete, it does not change edit mode.
            if (position == 1&&direction==SwipeRecyclerView.RIGHT_DIRECTION) {
                List<CartItem> items = viewModel.getCartItems().getValue();
                if(items != null){
                    CartItem item = items.get(adapterPosition);
                    AppGlobals
                            .getApplication()
                            .getNetCenter()
                            .removeCartItem(
                                    item.getGoodsSkuId()
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(CartFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new NetResponseObserver<CartItemRemoveResponse>() {
                                @Override
                                public void onFailure(int code, String message) {
                                    Toast.makeText(requireContext(),message,Toast.LENGTH_LONG).show();
                                }
                                @Override
                                public void onSuccess(CartItemRemoveResponse response) {
                                    applyCartItems(CartFragment.this, response.getData());
                                }
                            });
                }}
            // Swipe favourite marks the sku as collected first. The cart removal is sent only from
            // inside that request's success callback, so a failed favourite keeps the item in the
            // cart.
            if (position == 0&&direction==SwipeRecyclerView.RIGHT_DIRECTION) {
                List<CartItem> items = viewModel.getCartItems().getValue();
                if(items != null){
                    CartItem item = items.get(adapterPosition);
                    AppGlobals
                            .getApplication()
                            .getNetCenter()
                            .updateCollect(
                                    item.getGoodsSkuId(),1,0
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(CartFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new NetResponseObserver<UpdateCollectStatusResponse>() {
                                @Override
                                public void onFailure(int code, String message) {
                                    Toast.makeText(requireContext(),message,Toast.LENGTH_LONG).show();
                                }
                                @Override
                                public void onSuccess(UpdateCollectStatusResponse response) {
                                    AppGlobals
                                            .getApplication()
                                            .getNetCenter()
                                            .removeCartItem(
                                                    item.getGoodsSkuId()
                                            )
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .compose(CartFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                                            .subscribe(new NetResponseObserver<CartItemRemoveResponse>() {
                                                @Override
                                                public void onFailure(int code, String message) {
                                                    Toast.makeText(requireContext(),message,Toast.LENGTH_LONG).show();
                                                }
                                                @Override
                                                public void onSuccess(CartItemRemoveResponse response) {
                                                    applyCartItems(CartFragment.this, response.getData());
                                                }
                                            });
                                }
                            });
                }}
        }
    };

    /**
     * Both items are 96dp wide and fill the row height. The order of addMenuItem sets positions 0
     * and 1, which swipeListener checks, so swapping these two lines would swap the actions.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_96);
        SwipeMenuItem favoriteItem = new SwipeMenuItem(requireContext())
                .setBackground(R.drawable.selector_misc_favorite)
                .setText("移入收藏夹")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        SwipeMenuItem deleteItem = new SwipeMenuItem(requireContext())
                .setBackground(R.drawable.selector_misc_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(favoriteItem);
        rightMenu.addMenuItem(deleteItem);
    }

    public final void loadCartItems() {
        // No loading dialog is shown here. The refresh indicator ends either in onFailure or in
        // showCartItems.
        AppGlobals
                .getApplication()
                .getNetCenter()
                .getCartItemList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetResponseObserver<CartItemListResponse>() {
                    @Override
                    public void onFailure(int statusCode, String message) {
                        binding.refreshLayout.finishRefresh(false);
                        showLoadError(CartFragment.this, message);
                    }

                    @Override
                    public void onSuccess(CartItemListResponse response) {
                        // The address request starts first, but its callback is posted to the main
                        // thread and so runs after applyCartItems has refilled cartSkuIds below.
                        // The subtitle count therefore reflects the new list.
                        runLoadDefaultAddress(CartFragment.this);//获取默认地址
                        applyCartItems(CartFragment.this, response.getData());//购物车的商品列表
                    }
                });
    }

    /**
     * Fills the header address text and updates the subtitle with the size of cartSkuIds. A
     * failure falls back to the unset label, and a success with no address data changes nothing.
     */
    public final void loadDefaultAddress() {
        AppGlobals.getApplication().getNetCenter()
                .getDefaultAddress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(() -> {
                    dismissLoading();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetResponseObserver<AddressDefaultResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The fallback label and subtitle are set for every failure code; only the
                        // toast depends on the code.
                        viewModel.getUnsetText().setValue("  未设置");
                        viewModel.updateSubtitle(getCartSkuIds(CartFragment.this).size());
                        // 错误码 40014 不弹出提示
                        if(code != 40014){
                            showAddressError(CartFragment.this, message);
                        }
                    }

                    @Override
                    public void onSuccess(AddressDefaultResponse response) {
                        AddressItem addressItem = response.getData();
                        if(addressItem != null){
                            // The text is built as two spaces, the full address, one space, then
                            // the address field.
                            String addressText = "  " + addressItem.getAddressFull();
                            addressText = addressText + " " + addressItem.getAddress();
                            viewModel.getUnsetText().setValue(addressText);
                            viewModel.updateSubtitle(getCartSkuIds(CartFragment.this).size());
                        }
                    }
                });
    }
    // 商品推荐
    public final void onGuessYourLikeLoaded(RecommendGoodsResponse response) {
        if (response == null) {
            return;
        }
        // The recommendation adapter receives the response data through setSingleItem.
        recommendAdapter.setSingleItem(response.getData());
    }

    /**
     * Pull-to-refresh only refetches the cart; recommendations are not reloaded.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadCartItems();
    }

    /**
     * Both bars' right texts flip the same edit-mode flag, and updateEditButtonText relabels both
     * bars from it.
     */
    private void onTopBarClick(View v) {
        viewModel.toggleEditMode();
    }

    private void onBottomBarClick(View v) {
        viewModel.toggleEditMode();
    }

    private void updateTitleBarAlpha() {
        // The header height is the part of the root layout not taken by the scroll view, capped at
        // the second bar's height. A negative value leaves the bar unchanged.
        int headerHeight = binding.cartRootLayout.getHeight() - binding.scrollRoot.getHeight();
        if (headerHeight < 0) {
            return;
        }
        headerHeight = Math.min(headerHeight, binding.actionBarEx2.getHeight());
        int scrollY = binding.scrollRoot.getScrollY();

        // Example: with a cap of 120 and scrollY 60, alpha is (int)(255 * 0.5) = 127. The first
        // branch needs scrollY greater than 0 and at most headerHeight, so it never divides by
        // zero. With a header height of 0, any scroll goes straight to the opaque branch.
        if (scrollY > 0 && scrollY <= headerHeight) {
            int alpha = (int) (255 * ((float) scrollY / (float) headerHeight));
            binding.actionBarEx2.setBackgroundColor(Color.argb(alpha, 0xff, 0xff, 0xff));
            binding.actionBarEx2.getLeftIconView().setAlpha(alpha / 255F);
            binding.actionBarEx2.getLeftTextView().setTextColor(Color.argb(alpha, 0x00, 0x00, 0x00));
            binding.actionBarEx2.getRightTextView().setTextColor(Color.argb(alpha, 0x00, 0x00, 0x00));
        } else if (scrollY > headerHeight) {
            binding.actionBarEx2.setBackgroundColor(0xffffffff);
            binding.actionBarEx2.getLeftIconView().setAlpha(1F);
            binding.actionBarEx2.getLeftTextView().setTextColor(0xff000000);
            binding.actionBarEx2.getRightTextView().setTextColor(0xff000000);
        } else {
            binding.actionBarEx2.getLeftIconView().setAlpha(0F);
            binding.actionBarEx2.setBackgroundColor(Color.TRANSPARENT);
            binding.actionBarEx2.getLeftTextView().setTextColor(Color.TRANSPARENT);
            binding.actionBarEx2.getRightTextView().setTextColor(Color.TRANSPARENT);
        }
    }

    /**
     * These static helpers only forward to instance methods or fields. The anonymous observers
     * call them with CartFragment.this.
     */
    public static void runCheckout(CartFragment fragment) {
        fragment.checkout();
    }

    public static void runLoadDefaultAddress(CartFragment fragment) {
        fragment.loadDefaultAddress();
    }

    public static void showLoadError(CartFragment fragment, String error) {
        fragment.showShortToast(error);
    }

    public static void applyCartItems(CartFragment fragment, List<CartItem> items) {
        fragment.showCartItems(items);
    }

    public static void showAddressError(CartFragment fragment, String error) {
        fragment.showShortToast(error);
    }

    public static void showUpdateError(CartFragment fragment, String error) {
        fragment.showShortToast(error);
    }

    public static void showCheckedError(CartFragment fragment, String error) {
        fragment.showShortToast(error);
    }

    public static void showCheckoutError(CartFragment fragment, String error) {
        fragment.showShortToast(error);
    }

    public static void showDeleteError(CartFragment fragment, String error) {
        fragment.showShortToast(error);
    }

    public static CartViewModel getViewModel(CartFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Returns the raw Set, so callers such as the address callbacks get elements typed as Object.
     */
    public static Set getCartSkuIds(CartFragment fragment){
        return fragment.cartSkuIds;
    }

    /**
     * The Disposable is ignored. The parameter and the throws clause only match the Consumer shape
     * that doOnSubscribe expects.
     */
    private void showLoading(Disposable disposable) throws Exception {
        showLoading();
    }

    private void showUpdateLoading(Disposable disposable) throws Exception {
        showLoading();
    }

    private void showCheckLoading(Disposable disposable) throws Exception {
        showLoading();
    }

    private void showCheckoutLoading(Disposable disposable) throws Exception {
        showLoading();
    }

    /**
     * Ends the refresh and disables select-all and the checkout text when the list is empty. It
     * then hands the list to the view model and the adapter and rebuilds cartSkuIds from every
     * row. The subtitle counts all rows, not only checked ones. itemList must be non-null, since
     * isEmpty is called on it.
     */
    public final void showCartItems(List<CartItem> itemList) {
        binding.refreshLayout.finishRefresh();
        binding.selectAllBox.setEnabled(!itemList.isEmpty());
        binding.nameText.setEnabled(!itemList.isEmpty());
        viewModel.updateCart(itemList);
        cartSkuIds.clear();
        for (CartItem item : itemList) {
                cartSkuIds.add(item.getGoodsSkuId());
                }
        cartAdapter.setDataList(itemList);
        viewModel.updateSubtitle(itemList.size());
    }
    // 购物车商品的全选和全反选
    public final void toggleAllChecked(View v) {
        // Sends every sku in cartSkuIds with the opposite of the box's current state. On success
        // it flips the box and passes the server's list to the view model only, without touching
        // the adapter or cartSkuIds. With an empty cart the box is disabled by showCartItems, so
        // no empty array is sent from a tap.
        CheckedTextView checkbox = (CheckedTextView) v;
        // 调用后台接口
        AppGlobals.getApplication().getNetCenter()
                .updateCartItemCheckedStatus(
                        cartSkuIds.toArray(new Long[0]),
                        !checkbox.isChecked()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showCheckLoading(disposable))
                .doFinally(() -> {
                    dismissLoading();
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetResponseObserver<CartItemCheckResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        showCheckedError(CartFragment.this, message);
                    }

                    @Override
                    public void onSuccess(CartItemCheckResponse response) {
                        checkbox.setChecked(!checkbox.isChecked());
                        getViewModel(CartFragment.this).updateCart(response.getData());

                    }
                });
    }

    private void updateEditButtonText(Boolean isEditMode) {
        // One label for edit mode and another for normal mode, written to both bars so they stay
        // in step.
        String text = isEditMode ? "完成" : "管理";
        binding.actionBarEx.getRightTextView().setText(text);
        binding.actionBarEx2.getRightTextView().setText(text);
    }
}
