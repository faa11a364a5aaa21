package app.mine.settings;

import a.r.o;
import a.r.u;

import android.text.TextUtils;

import app.base.AppGlobals;
import app.ui.settings.UserProfileAdapter.ProfileItem;

import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import net.melsatia.NetResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class UserInfoViewModel extends u {

    public o<List<ProfileItem>> userInfoItems = new o<>();
    public o<String> avatarUrl = new o<>();
    public String getSexLabel() {
        return userInfoItems.f().get(1).getValue();
    }

    public void initItems() {
        userInfoItems.o(new ArrayList<ProfileItem>() {{
            add(new ProfileItem("用户昵称", ""));
            add(new ProfileItem("性别", ""));
            add(new ProfileItem("生日", ""));
            add(new ProfileItem("手机号码", "", false));
        }});
    }

    public void setBirthday(String birth) {
        userInfoItems.f().get(2).setValue(birth);
        userInfoItems.o(userInfoItems.f());
    }

    public o<List<ProfileItem>> getUserInfoItems() {
        return userInfoItems;
    }

    public o<String> getAvatarUrl() {
        return avatarUrl;
    }

    public void setSex(String sex) {
        userInfoItems.f().get(1).setValue(sex);
        userInfoItems.o(userInfoItems.f());
    }

    public void setNickname(String nickname) {
        userInfoItems.f().get(0).setValue(nickname);
        userInfoItems.o(userInfoItems.f());
    }

    public void loadUserInfo() {
        AppGlobals.getApp().getNetCenter().getUserInfo().J(d.a.a0.a_2.b()).A(d.a.t.b.a_2.a())
                .f(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtils.showShortToast(AppGlobals.getContext(), msg);
                    }

                    @Override
                    public void onSuccess(GetUserInfoResponse result) {
                        GetUserInfoResponse.UserInfoData data = result.getData();
                        String avatar = data.getAvatar();
                        String sexStr = String.valueOf(data.getSex());
                        avatarUrl.o(TextUtils.isEmpty(avatar) ? sexStr : avatar);
                        getUserInfoItems().f().get(0).setValue(data.getNick());
                        getUserInfoItems().f().get(1).setValue(data.getSex() == 0 ? "女" : "男");
                        getUserInfoItems().f().get(2).setValue(data.getBirthday());
                        getUserInfoItems().f().get(3).setValue(data.getMobile().isEmpty() ? "未绑定" : data.getMobile());
                        getUserInfoItems().f().get(3).setEditable(data.getMobile().isEmpty());
                        getUserInfoItems().o(getUserInfoItems().f());
                    }
                }
        );
    }
}
