package com.dravoza.bosunmall.module.setting;

import a.c.k.AlertDialog;
import a.i.e.d.ResourcesCompat;
import a.r.ViewModelProvider;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.databinding.AbstractAvatarBinding;
import app.ui.settings.UserProfileAdapter;
import app.mine.settings.UserInfoViewModel;
import app.ui.click.DebouncedViewClickListener;
import app.base.AppGlobals;

import b.d.a.Glide;
import b.d.a.n.r.d.k_2;
import b.d.a.r.RequestOptions;
import b.h.a.e_2;
import b.q.a.e.ActivityEvent;
import b.s.b.m.ListItemDecoration;

import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import d.a.a0.Schedulers;
import d.a.t.b.AndroidSchedulers;

import net.melsatia.NetResponseObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户资料Activity
 */
public class UserProfileActivity extends BaseActivity {

    public AbstractAvatarBinding binding;
    public UserInfoViewModel viewModel;
    public UserProfileAdapter adapter;
    public Calendar birthdayCalendar = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (AbstractAvatarBinding) bindLayout(R.layout.activity_setting_user_profile);
        birthdayCalendar = Calendar.getInstance();
        birthdayCalendar.set(1900, 0, 1);

        adapter = new UserProfileAdapter(this);
        adapter.setClickListener(new DebouncedViewClickListener() {
            @Override
            public void onThrottledClick(View v) {
                onMenuClick(v);
            }
        });
        binding.menuList.setAdapter(adapter);
        binding.menuList.addItemDecoration(new ListItemDecoration(getResources().getColor(R.color.GrayF4), 1, 1));

        viewModel = new ViewModelProvider(this).a(UserInfoViewModel.class);
        viewModel.getUserInfoItems().h(this, l -> updateItems(l));
        viewModel.getAvatarUrl().h(this, s -> loadAvatar(s));
        viewModel.initItems();
        viewModel.loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1) {  //modifyMobile
            e_2.b(resultCode);
            viewModel.loadUserInfo();
        }
    }

    private void updateItems(List list) {
        Intent it = new Intent();
        it.putExtra("sex", viewModel.getSexLabel());
        setResult(RESULT_OK, it);

        adapter.setDataList(list);
    }

    private void loadAvatar(String url) {
        if (url.equals("0") || url.equals("1")) {
            int resId;
            if (url.equals("0")) {
                resId = R.drawable.ic_svg_default_avatar_female;
            } else {
                resId = R.drawable.ic_svg_default_avatar_male;
            }
            Drawable d = ResourcesCompat.b(getResources(), resId, null);
            binding.avatarImage.setImageDrawable(d);
        } else {
            Glide.w(this).t(url).a(RequestOptions.n0(new k_2())).z0(binding.avatarImage);
        }
    }

    public void onMenuClick(View v) {
        int pos = (int) v.getTag();
        String title = adapter.getData(pos).getTitle();
        switch (title) {
            case "用户昵称":
                gotoNicknameModify();
                break;
            case "性别":
                gotoGenderModify();
                break;
            case "手机号码":
                gotoMobileModify();
                break;
            case "生日":
                gotoBirthdayModify();
                break;
        }
    }

    private void gotoNicknameModify() {
        EditText et = new EditText(this);
        et.setMaxEms(15);
        new AlertDialog.Builder(this)
                .n("修改昵称")
                .o(et)
                .l("确定", (dialog, which) -> saveNickname(et, dialog, which))
                .i("取消", null)
                .p();
    }

    private void saveNickname(EditText et, DialogInterface dialogInterface, int i) {
        et.setEnabled(false);
        AppGlobals.getApplication().getNetCenter()
                .putUserInfo(et.getText().toString(), "", "")
                .J(Schedulers.b())
                .A(AndroidSchedulers.a())
                .l(bindUntilEvent(ActivityEvent.DESTROY))
                .f(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse data) {
                        showNicknameSaved("修改成功");
                        getViewModel().setNickname(et.getText().toString());
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showNicknameError(errMessage);
                    }
                });
    }

    private void showNicknameSaved(String message) {
        showError(message);
    }

    private void showNicknameError(String errMessage) {
        showError(errMessage);
    }

    private UserInfoViewModel getViewModel() {
        return viewModel;
    }

    private void gotoGenderModify() {
        final List<String> options = new ArrayList<String>() {{
            add("男");
            add("女");
        }};
        String sex = viewModel.getSexLabel();

        b.b.a.k.OptionsPickerView pickerView = new b.b.a.g.OptionsPickerBuilder(this, (options1, option2, options3, v)-> saveGender(options, options1, option2, options3, v))
                .c("性别")
                .b(options.indexOf(sex))
                .a();
        pickerView.z(options);
        pickerView.u();
    }

    private void saveGender(List<String> options, int options1, int option2, int options3, View v) {
        String sex = options.get(options1);
        viewModel.setSex(sex);
        AppGlobals.getApplication().getNetCenter()
                .putUserInfo("", sex.equals("女") ? "0" : "1", "")
                .J(Schedulers.b())
                .A(AndroidSchedulers.a())
                .l(bindUntilEvent(ActivityEvent.DESTROY))
                .f(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse data) {
                        showGenderSaved("修改成功");
                        String avatar = getViewModel().getAvatarUrl().f();
                        // a default avatar follows the chosen gender, an uploaded one is kept
                        if(  (null != avatar) && (! avatar.contains("http")) ) {
                            String url = String.valueOf(getViewModel().getSexLabel()).equals("女") ? "0" : "1";
                            getViewModel().getAvatarUrl().o(url);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showGenderError(errMessage);
                    }
                });
    }

    private void showGenderSaved(String message) {
        showError(message);
    }

    private void showGenderError(String errMessage) {
        showError(errMessage);
    }

    private void gotoMobileModify() {
        startActivityForResult(new Intent(this, BindMobileActivity.class), 1);
    }

    private void gotoBirthdayModify() {
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = dateFormat.format(new Date());
        String[] dateSections = today.split("-");
        int year = Integer.parseInt(dateSections[0]);
        int month = Integer.parseInt(dateSections[1]);
        int day = Integer.parseInt(dateSections[2]);
        calendarStart.set(1930, 0, 1);
        calendarEnd.set(year, month - 1, day);

        new b.b.a.g.TimePickerBuilder(this, (date, v) -> saveBirthday(dateFormat, date, v))
                .i(new boolean[]{true, true, true, false, false, false})
                .c(18)
                .g(20)
                .h("出生日期")
                .e(false)
                .f(calendarStart, calendarEnd)
                .d(birthdayCalendar)
                .b(false)
                .a()
                .u();
    }

    private void saveBirthday(SimpleDateFormat dateFormat, Date date, View v) {
        String birthday = dateFormat.format(date);
        String[] parts = birthday.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        birthdayCalendar.set(year, month -1, day);

        viewModel.setBirthday(birthday);
        AppGlobals.getApplication().getNetCenter()
                .putUserInfo("", "", birthday)
                .J(Schedulers.b())
                .A(AndroidSchedulers.a())
                .l(bindUntilEvent(ActivityEvent.DESTROY))
                .f(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse data) {
                        showBirthdaySaved("修改成功");
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        showBirthdayError(errMessage);
                    }
                });
    }

    private void showBirthdaySaved(String message) {
        showError(message);
    }

    private void showBirthdayError(String errMessage) {
        showError(errMessage);
    }

}
