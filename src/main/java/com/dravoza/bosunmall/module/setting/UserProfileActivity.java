/*
 * Shows and edits the user's profile: nickname, sex, mobile and birthday rows from
 * UserInfoViewModel, plus the avatar. Row taps are dispatched by the row title, found through the
 * position stored in the view's tag. Each edit opens a dialog, picker or screen, and each of the
 * nickname, sex and birthday edits sends only its own field through putUserInfo, with empty
 * strings for the others. Sex and birthday are applied to the view model before the request and
 * restored from saved copies on failure, while the nickname is applied only on success. Every item
 * update also sets the activity result with the current sex label, which the settings screen reads
 * to swap a default avatar.
 */
package com.dravoza.bosunmall.module.setting;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.android.ActivityEvent;
import app.widget.recycler.decoration.ListItemDecoration;

import com.dravoza.bosunmall.service.bean.s2c.GetUserInfoResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.wanshiruyi.zhshop.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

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
    /**
     * The date the birthday picker opens at. It starts at 1900-01-01, then follows each chosen
     * date and is restored if the save fails.
     */
    public Calendar birthdayCalendar = null;

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = bindLayout(R.layout.activity_setting_user_profile);
        birthdayCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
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

        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        viewModel.getUserInfoItems().observe(this, l -> updateItems(l));
        viewModel.getAvatarUrl().observe(this, s -> loadAvatar(s));
        // Both observers are registered before the items are built and the user info is requested,
        // so the first values reach the adapter and the avatar view.
        viewModel.initItems();
        viewModel.loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from gotoMobileModify. Any result code triggers a reload; the code
        // is only logged.
        if(requestCode == 1) {  //modifyMobile
            Logger.d(resultCode);
            viewModel.loadUserInfo();
        }
    }

    /**
     * The activity result is set on every update, so leaving with back still hands the latest sex
     * label to the caller.
     */
    private void updateItems(List list) {
        Intent it = new Intent();
        it.putExtra("sex", viewModel.getSexLabel());
        setResult(RESULT_OK, it);

        adapter.setDataList(list);
    }

    private void loadAvatar(String url) {
        // Uses the same convention as the settings screen: "0" is the female default, "1" the male
        // default, and anything else is loaded as an image address. equals is called on url
        // directly, so the value must not be null.
        if (url.equals("0") || url.equals("1")) {
            int resId;
            if (url.equals("0")) {
                resId = R.drawable.ic_svg_default_avatar_female;
            } else {
                resId = R.drawable.ic_svg_default_avatar_male;
            }
            Drawable d = ResourcesCompat.getDrawable(getResources(), resId, null);
            binding.avatarImage.setImageDrawable(d);
        } else {
            Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.avatarImage);
        }
    }

    public void onMenuClick(View v) {
        // The cast needs the row view's tag to hold an Integer position into the adapter data.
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
                .setTitle("修改昵称")
                .setView(et)
                .setPositiveButton("确定", (dialog, which) -> saveNickname(et, dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    private void saveNickname(EditText et, DialogInterface dialogInterface, int i) {
        // The field is disabled while the request runs. On success its text is read again and
        // stored in the view model, so the nickname changes there only after the server accepts
        // it.
        et.setEnabled(false);
        // The first argument carries the nickname, and the sex and birthday positions stay empty.
        AppGlobals.getApplication().getNetCenter()
                .putUserInfo(et.getText().toString(), "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUserInfoResponse>() {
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
        // Index 0 is "男" and index 1 is "女"; the picker's chosen index is mapped back through this
        // list.
        final List<String> options = new ArrayList<String>() {{
            add("男");
            add("女");
        }};
        String sex = viewModel.getSexLabel();

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v)-> saveGender(options, options1, option2, options3, v))
                .setTitleText("性别")
                .setSelectOptions(options.indexOf(sex))
                .build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    /**
     * Applies the new sex to the view model before the request and keeps the old label to restore
     * on failure. The server code is "0" for "女" and "1" otherwise, the same values loadAvatar
     * uses for default avatars.
     */
    private void saveGender(List<String> options, int options1, int option2, int options3, View v) {
        String sex = options.get(options1);
        String savedSex = viewModel.getSexLabel();
        viewModel.setSex(sex);
        AppGlobals.getApplication().getNetCenter()
                .putUserInfo("", sex.equals("女") ? "0" : "1", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse data) {
                        showGenderSaved("修改成功");
                        String avatar = getViewModel().getAvatarUrl().getValue();
                        // a default avatar follows the chosen gender, an uploaded one is kept
                        if(  (null != avatar) && (! avatar.contains("http")) ) {
                            // Setting "0" or "1" on the avatar LiveData triggers loadAvatar
                            // through the observer, so the default image switches straight away.
                            String url = String.valueOf(getViewModel().getSexLabel()).equals("女") ? "0" : "1";
                            getViewModel().getAvatarUrl().setValue(url);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        viewModel.setSex(savedSex);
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
        // The picker range runs from 1930-01-01 to today. Today is formatted as yyyy-MM-dd and
        // split, then month - 1 turns the text month into Calendar's index, for example "03"
        // becomes 2.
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

        new TimePickerBuilder(this, (date, v) -> saveBirthday(dateFormat, date, v))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("出生日期")
                .setOutSideCancelable(false)
                .setRangDate(calendarStart, calendarEnd)
                .setDate(birthdayCalendar)
                .isCenterLabel(false)
                .build()
                .show();
    }

    /**
     * Formats the chosen date with the same pattern, then parses it back to set birthdayCalendar.
     * A clone of the calendar and the value of item 2, read as the current birthday, are kept so
     * both can be restored if the request fails.
     */
    private void saveBirthday(SimpleDateFormat dateFormat, Date date, View v) {
        String birthday = dateFormat.format(date);
        String[] parts = birthday.split("-");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        Calendar savedCalendar = (Calendar) birthdayCalendar.clone();
        String savedBirthday = viewModel.getUserInfoItems().getValue().get(2).getValue();
        birthdayCalendar.set(year, month -1, day);

        viewModel.setBirthday(birthday);
        AppGlobals.getApplication().getNetCenter()
                .putUserInfo("", "", birthday)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetResponseObserver<GetUserInfoResponse>() {
                    @Override
                    public void onSuccess(GetUserInfoResponse data) {
                        showBirthdaySaved("修改成功");
                    }

                    @Override
                    public void onFailure(int errCode, String errMessage) {
                        // Rollback swaps in the clone rather than resetting the fields, so the
                        // next picker opens at the previous date.
                        birthdayCalendar = savedCalendar;
                        viewModel.setBirthday(savedBirthday);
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
