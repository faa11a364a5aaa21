/*
 * Keeps the user profile as a LiveData list of four ProfileItem rows, plus a separate avatar
 * string. initItems must run first, because every setter and getSexLabel read the list by fixed
 * index: 0 nickname, 1 sex, 2 birthday, 3 mobile. Each setter changes one row in place and then
 * re-posts the same list so observers fire. loadUserInfo fetches the profile on the io scheduler
 * and fills all four rows on the main thread.
 */
package app.mine.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.text.TextUtils;

import app.base.AppGlobals;
import app.ui.settings.UserProfileAdapter.ProfileItem;

import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import net.melsatia.NetResponseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserInfoViewModel extends ViewModel {

    /**
     * Rows are changed in place, so observers only hear of a change when the list is set again.
     */
    public MutableLiveData<List<ProfileItem>> userInfoItems = new MutableLiveData<>();
    /**
     * Set only by loadUserInfo, with either the avatar text or, when that is empty, the sex number
     * as text.
     */
    public MutableLiveData<String> avatarUrl = new MutableLiveData<>();
    /**
     * Throws if initItems has not run, because getValue is still null then.
     */
    public String getSexLabel() {
        return userInfoItems.getValue().get(1).getValue();
    }

    public void initItems() {
        userInfoItems.setValue(new ArrayList<ProfileItem>() {{
            add(new ProfileItem("用户昵称", ""));
            add(new ProfileItem("性别", ""));
            add(new ProfileItem("生日", ""));
            // Only the mobile row is built with the false flag; loadUserInfo later sets its
            // editable state from whether a mobile number is present.
            add(new ProfileItem("手机号码", "", false));
        }});
    }

    public void setBirthday(String birth) {
        userInfoItems.getValue().get(2).setValue(birth);
        // Re-posting the same list is what notifies observers of the in-place change; it must be
        // called on the main thread.
        userInfoItems.setValue(userInfoItems.getValue());
    }

    public MutableLiveData<List<ProfileItem>> getUserInfoItems() {
        return userInfoItems;
    }

    public MutableLiveData<String> getAvatarUrl() {
        return avatarUrl;
    }

    public void setSex(String sex) {
        userInfoItems.getValue().get(1).setValue(sex);
        userInfoItems.setValue(userInfoItems.getValue());
    }

    public void setNickname(String nickname) {
        userInfoItems.getValue().get(0).setValue(nickname);
        userInfoItems.setValue(userInfoItems.getValue());
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so both callbacks may call
     * setValue. A failure only shows its message as a toast and leaves the rows unchanged.
     */
    public void loadUserInfo() {
        AppGlobals.getApp().getNetCenter().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }

                    @Override
                    public void onSuccess(GetUserInfoResponse result) {
                        GetUserInfoResponse.UserInfoData data = result.getData();
                        String avatar = data.getAvatar();
                        String sexStr = String.valueOf(data.getSex());
                        // A null or empty avatar falls back to the sex value as a string: avatar
                        // "" with sex 1 posts "1".
                        avatarUrl.setValue(TextUtils.isEmpty(avatar) ? sexStr : avatar);
                        getUserInfoItems().getValue().get(0).setValue(data.getNick());
                        // Sex 0 maps to the first label and any other number to the second.
                        getUserInfoItems().getValue().get(1).setValue(data.getSex() == 0 ? "女" : "男");
                        getUserInfoItems().getValue().get(2).setValue(data.getBirthday());
                        // An empty mobile shows a placeholder and makes the row editable; a
                        // non-empty one is shown as is and made non-editable.
                        getUserInfoItems().getValue().get(3).setValue(data.getMobile().isEmpty() ? "未绑定" : data.getMobile());
                        getUserInfoItems().getValue().get(3).setEditable(data.getMobile().isEmpty());
                        // All four rows are written before this single re-post, so observers see
                        // one update.
                        getUserInfoItems().setValue(getUserInfoItems().getValue());
                    }
                }
        );
    }
}
