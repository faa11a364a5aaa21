package shop.cart;

import a.r.o;

import android.app.Application;

import androidx.annotation.NonNull;

import app.base.AppGlobals;
import app.base.BaseViewModel;
import net.melsatia.NetResponseObserver;

import b.h.a.e_2;

import com.dravoza.bosunmall.service.bean.entity.CartItem;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.wanshiruyi.zhshop.R;

import d.a.t.b.a_2;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CartViewModel extends BaseViewModel {

    public o<String> unsetText = new o<>("  未设置");
    public o<String> totalPrice = new o<>("0");
    public o<RecommendGoodsResponse> guessYourLikeData = new o<>(null);
    public o<List<CartItem>> cartItems = new o<>();
    public o<Set<Integer>> checkedIndexes = new o<>();
    public o<String> cartSubtitle = new o<>();
    public o<Boolean> allChecked = new o<>();
    public o<String> checkoutLabel = new o<>("结算");
    public o<Boolean> editMode = new o<>(false);

    public CartViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadGuessYourLike() {
        AppGlobals.getApplication().getNetCenter().getGuessYourLikeData(8, 1)
                .J(d.a.a0.a_2.b())
                .A(a_2.a())
                .f(new NetResponseObserver<RecommendGoodsResponse>() {
                    @Override
                    public void onFailure(int code, String message) {
                        e_2.c(message);
                    }

                    @Override
                    public void onSuccess(RecommendGoodsResponse response) {
                        guessYourLikeData.o(response);
                    }
                });
    }

    public o<String> getUnsetText() {
        return unsetText;
    }

    public o<String> getTotalPrice() {
        return totalPrice;
    }

    public o<List<CartItem>> getCartItems() {
        return cartItems;
    }

    public o<RecommendGoodsResponse> getGuessYourLikeData() {
        return guessYourLikeData;
    }

    public o<String> getCheckoutLabel() {
        return checkoutLabel;
    }

    public o<Boolean> getAllChecked() {
        return allChecked;
    }

    public o<Boolean> getEditMode() {
        return editMode;
    }

    public o<String> getCartSubtitle() {
        return cartSubtitle;
    }

    public void toggleEditMode() {
        editMode.o(editMode.f() == null ? false : !editMode.f());
    }

    public void updateCart(List<CartItem> list) {
        cartItems.o(list);
        Set<Integer> currCheckedIndexes = new HashSet<>();
        double tmpPrice = 0d;
        for (int i = 0; i < list.size(); i++) {
            CartItem item = list.get(i);
            if (list.get(i).getIsCheck() == 1) {
                currCheckedIndexes.add(i);
                tmpPrice += item.getRetailPrice() * item.getNumber();
            }
        }
        checkedIndexes.o(currCheckedIndexes);
        updateSubtitle(list.size());
        allChecked.o(list.size() == 0 ? false : list.size() == currCheckedIndexes.size());
        totalPrice.o(tmpPrice == 0 ? "0" : String.format(Locale.CHINESE, "%.2f", tmpPrice));
        checkoutLabel.o(String.format(Locale.CHINESE, "结算(%d)", currCheckedIndexes.size()));
    }

    public void updateSubtitle(int totalCount) {
        String subtitle = a().getString(R.string.cart_subtitle);
        cartSubtitle.o(String.format(Locale.CHINESE, subtitle, totalCount, unsetText.f()));
    }

}
