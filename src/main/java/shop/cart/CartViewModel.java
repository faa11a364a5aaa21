/*
 * Holds the cart screen's state as LiveData fields that the UI observes. updateCart is the central
 * entry point: from the given item list it derives the checked positions, the all-checked flag,
 * the formatted total, the checkout label and, through updateSubtitle, the subtitle.
 * loadGuessYourLike fills the recommendation data from the network on its own. The getNameText,
 * getPriceText, getChecked and getStatusText methods return the same LiveData objects as
 * getCheckoutLabel, getTotalPrice, getAllChecked and getCartSubtitle.
 */
package shop.cart;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.AppGlobals;
import app.base.BaseViewModel;
import net.melsatia.NetResponseObserver;

import com.orhanobut.logger.Logger;

import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.wanshiruyi.zhshop.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CartViewModel extends BaseViewModel {

    /**
     * Its value is inserted as the second argument of the subtitle format string.
     */
    public MutableLiveData<String> unsetText = new MutableLiveData<>("  未设置");
    public MutableLiveData<String> totalPrice = new MutableLiveData<>("0");
    public MutableLiveData<RecommendGoodsResponse> guessYourLikeData = new MutableLiveData<>(null);
    public MutableLiveData<List<CartItem>> cartItems = new MutableLiveData<>();
    public MutableLiveData<Set<Integer>> checkedIndexes = new MutableLiveData<>();
    public MutableLiveData<String> cartSubtitle = new MutableLiveData<>();
    public MutableLiveData<Boolean> allChecked = new MutableLiveData<>();
    public MutableLiveData<String> checkoutLabel = new MutableLiveData<>("结算");
    public MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);

    public CartViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests recommendations with the arguments 8 and 1 on the IO scheduler. The result is
     * delivered on the main thread, so setValue may be called there. On failure the message is
     * only logged and the previous value stays.
     */
    public void loadGuessYourLike() {
        AppGlobals.getApplication().getNetCenter().getGuessYourLikeData(8, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<RecommendGoodsResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        Logger.d(message);
                    }

                    @Override
                    public void onSuccess(RecommendGoodsResponse response) {
                        guessYourLikeData.setValue(response);
                    }
                });
    }

    public MutableLiveData<String> getUnsetText() {
        return unsetText;
    }

    public MutableLiveData<String> getTotalPrice() {
        return totalPrice;
    }

    public MutableLiveData<List<CartItem>> getCartItems() {
        return cartItems;
    }

    public MutableLiveData<RecommendGoodsResponse> getGuessYourLikeData() {
        return guessYourLikeData;
    }

    public MutableLiveData<String> getCheckoutLabel() {
        return checkoutLabel;
    }

    public MutableLiveData<Boolean> getAllChecked() {
        return allChecked;
    }

    public MutableLiveData<Boolean> getEditMode() {
        return editMode;
    }

    public MutableLiveData<String> getCartSubtitle() {
        return cartSubtitle;
    }

    /** 结算按钮文字 */
    public MutableLiveData<String> getNameText() {
        return checkoutLabel;
    }

    /** 合计金额 */
    public MutableLiveData<String> getPriceText() {
        return totalPrice;
    }

    /** 全选 */
    public MutableLiveData<Boolean> getChecked() {
        return allChecked;
    }

    /** 购物车副标题 */
    public MutableLiveData<String> getStatusText() {
        return cartSubtitle;
    }

    public void toggleEditMode() {
        // A null value becomes false. Otherwise the flag is inverted, so the initial false turns
        // into true.
        editMode.setValue(editMode.getValue() == null ? false : !editMode.getValue());
    }

    /**
     * The list must not be null, since its size is read after it is published. The list is
     * published first, and all the derived values are set afterwards.
     */
    public void updateCart(List<CartItem> list) {
        cartItems.setValue(list);
        Set<Integer> currCheckedIndexes = new HashSet<>();
        double tmpPrice = 0d;
        for (int i = 0; i < list.size(); i++) {
            CartItem item = list.get(i);
            // Only items whose isCheck equals exactly 1 count as checked. Their positions in the
            // list are collected.
            if (list.get(i).getIsCheck() == 1) {
                currCheckedIndexes.add(i);
                // Example: a checked item priced 12.5 with number 2 adds 25.0 to the total.
                tmpPrice += item.getRetailPrice() * item.getNumber();
            }
        }
        checkedIndexes.setValue(currCheckedIndexes);
        updateSubtitle(list.size());
        // An empty cart is never shown as all checked, even though 0 checked equals 0 items.
        allChecked.setValue(list.size() == 0 ? false : list.size() == currCheckedIndexes.size());
        // A zero total shows as "0" rather than "0.00". Any other total is given two decimals, so
        // 25.0 becomes "25.00".
        totalPrice.setValue(tmpPrice == 0 ? "0" : String.format(Locale.CHINESE, "%.2f", tmpPrice));
        // The count in brackets is the number of checked items, so one checked item gives "结算(1)".
        checkoutLabel.setValue(String.format(Locale.CHINESE, "结算(%d)", currCheckedIndexes.size()));
    }

    /**
     * The subtitle resource is a format string that takes the total item count first and then the
     * current unsetText value.
     */
    public void updateSubtitle(int totalCount) {
        String subtitle = getApplication().getString(R.string.cart_subtitle);
        cartSubtitle.setValue(String.format(Locale.CHINESE, subtitle, totalCount, unsetText.getValue()));
    }

}
