/*
 * Holds the observable state of the personal page: profile fields, display counters and the
 * guess-you-like recommendations. loadUserInfo and loadGuessYourLike each run a network request on
 * the io scheduler and deliver the result on the Android main thread. That matters because
 * onSuccess writes with setValue, which LiveData requires on the main thread. A failed request
 * only shows its error message as a short toast and leaves every value as it was. The static peek
 * accessors, the plain getters and the numbered label getters used by data binding all hand back
 * these same field objects.
 */
package app.mine.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;

import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.bosunmall.service.bean.s2c.RecommendGoodsResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class MineViewModel extends ViewModel {

    /**
     * Starts at 0 until a successful loadUserInfo stores the user's default address id.
     */
    public MutableLiveData<Integer> addressId = new MutableLiveData<>(0);
    /**
     * Returns the instance's own field object, so a value set through it reaches every observer of
     * that field.
     */
    public static MutableLiveData<Integer> peekAddressId(MineViewModel root) {
        return root.addressId;
    }

    public MutableLiveData<Integer> sex = new MutableLiveData<>(0);

    public static MutableLiveData<Integer> peekSex(MineViewModel root) {
        return root.sex;
    }

    public MutableLiveData<String> birthday = new MutableLiveData<>();

    public static MutableLiveData<String> peekBirthday(MineViewModel root) {
        return root.birthday;
    }

    /**
     * Holds display text, not a number: it starts as "积分: 0" and loadUserInfo rewrites it in the
     * same pattern.
     */
    public MutableLiveData<String> points = new MutableLiveData<>("积分: 0");

    public static MutableLiveData<String> peekPoints(MineViewModel root) {
        return root.points;
    }

    public MutableLiveData<String> getAvatar() {
        return avatar;
    }

    /**
     * Starts empty; after loadUserInfo it holds either the avatar URL or, when that is missing,
     * the sex value as text.
     */
    public MutableLiveData<String> avatar = new MutableLiveData<>("");
    public static MutableLiveData<String> peekAvatar(MineViewModel root) {
        return root.avatar;
    }

    /**
     * The coupon, collect and follow counters start as "0" and neither load method here writes
     * them.
     */
    public MutableLiveData<String> couponCount = new MutableLiveData<>("0");
    public MutableLiveData<String> getCouponCount() {
        return couponCount;
    }

    public MutableLiveData<String> collectCount = new MutableLiveData<>("0");
    public MutableLiveData<String> getCollectCount() {
        return collectCount;
    }

    public MutableLiveData<String> getPointsText() {
        return points;
    }

    public MutableLiveData<String> followCount = new MutableLiveData<>("0");

    public MutableLiveData<String> getFollowCount() {
        return followCount;
    }

    /**
     * Stays null until the first successful loadGuessYourLike, so observers must handle a null
     * value.
     */
    public MutableLiveData<RecommendGoodsResponse> guessYourLikeData = new MutableLiveData<>(null);
    public static MutableLiveData<RecommendGoodsResponse> peekGuessYourLike(MineViewModel root) {
        return root.guessYourLikeData;
    }

    public MutableLiveData<RecommendGoodsResponse> getGuessYourLikeData() {
        return guessYourLikeData;
    }

    /**
     * Starts as the login/register prompt and is replaced by the server nickname once user info
     * loads.
     */
    public MutableLiveData<String> nickname = new MutableLiveData<>("登录/注册");
    public MutableLiveData<String> mobile = new MutableLiveData<>("");

    public MutableLiveData<String> getNickname() {
        return nickname;
    }

    public static MutableLiveData<String> peekNickname(MineViewModel root) {
        return root.nickname;
    }

    public static MutableLiveData<String> peekMobile(MineViewModel root) {
        return root.mobile;
    }

    /** 数据绑定读取的名称：优惠券数 */
    public MutableLiveData<String> getFirstLabel() {
        return getCouponCount();
    }

    /** 数据绑定读取的名称：昵称 */
    public MutableLiveData<String> getSecondLabel() {
        return getNickname();
    }

    /** 数据绑定读取的名称：积分 */
    public MutableLiveData<String> getThirdLabel() {
        return getPointsText();
    }

    /** 数据绑定读取的名称：收藏数 */
    public MutableLiveData<String> getFourthLabel() {
        return getCollectCount();
    }

    /** 数据绑定读取的名称：消息数 */
    public MutableLiveData<String> getFifthLabel() {
        return getFollowCount();
    }

    public void loadGuessYourLike() {
        // Requests recommendations with the fixed arguments 8 and 1 and publishes the whole
        // response object.
        AppGlobals.getApplication().getNetCenter()
                .getGuessYourLikeData(8, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<RecommendGoodsResponse>() {
                    @Override
                    public void onFailure(int errorCode, @NonNull String errorMessage) {
                        // On failure the previous recommendations, or null, remain in place.
                        ToastUtils.showShortToast(AppGlobals.getContext(), errorMessage);
                    }

                    @Override
                    public void onSuccess(RecommendGoodsResponse data) {
                        peekGuessYourLike(MineViewModel.this).setValue(data);
                    }
                });
    }

    public void loadUserInfo() {
        // Fetches the current user's info; the io/main-thread split is the same as in
        // loadGuessYourLike.
        AppGlobals.getApplication().getNetCenter()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onFailure(int errorCode, @NonNull String errorMessage) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), errorMessage);
                    }

                    @Override
                    public void onSuccess(GetUserInfoResponse data) {
                        // The nested user data is copied field by field into the matching LiveData
                        // objects.
                        GetUserInfoResponse.UserInfoData userInfo = data.getData();

                        peekNickname(MineViewModel.this).setValue(userInfo.getNick());
                        peekMobile(MineViewModel.this).setValue(userInfo.getMobile());
                        peekAddressId(MineViewModel.this).setValue(userInfo.getDefaultAddressId());
                        peekSex(MineViewModel.this).setValue(userInfo.getSex());
                        peekBirthday(MineViewModel.this).setValue(userInfo.getBirthday());
                        // %s prints the integral through its string form, e.g. an integral of 120
                        // gives "积分: 120".
                        peekPoints(MineViewModel.this).setValue(String.format(Locale.CHINA, "积分: %s", userInfo.getIntegral()));
                        String avatarUrl = userInfo.getAvatar();
                        // For example, sex 1 gives "1". TextUtils.isEmpty treats both null and ""
                        // as empty, so either case makes avatar hold that text.
                        String sexDes = String.valueOf(userInfo.getSex());
                        // Without an avatar URL the sex value is published instead
                        peekAvatar(MineViewModel.this).setValue(TextUtils.isEmpty(avatarUrl) ? sexDes: avatarUrl);
                    }
                });
    }
}
