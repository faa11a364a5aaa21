/*
 * Creates a new shipping address or edits an existing one, choosing the mode by whether the
 * launching intent carries a consignee extra. Intent extras are copied into an AddressItem, which
 * the form fields and region picker then update and onSaveClick validates before sending an add or
 * update request. Province, city and district data live in the static cityData list, shared by
 * every instance and downloaded only while it is empty. The region picker can be built only once
 * that list is filled, either right away in initView or when the download finishes. Saving or
 * deleting sets a result and closes the screen.
 */
package com.dravoza.bosunmall.module.address;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AlertDialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravoza.bosunmall.module.address.model.AddressEditViewModel;
import com.dravoza.bosunmall.service.bean.entity.AddressItem;
import com.dravoza.bosunmall.service.bean.s2c.AddressListResponse;
import com.dravoza.bosunmall.service.bean.s2c.AddressUpdateResponse;
import com.dravoza.bosunmall.service.bean.s2c.RegionListAllResponse;
import com.dravoza.foundation.app.BaseActivity;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.wanshiruyi.zhshop.R;
import com.trello.rxlifecycle3.android.ActivityEvent;

import app.databinding.AddressEditBindingBase;
import app.util.TextFormatUtil;
import app.base.AppGlobals;
import net.melsatia.NetResponseObserver;
import com.dravoza.foundation.util.DensityUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址编辑/添加界面
 */
public class AddressEditorActivity extends BaseActivity {

  public AddressEditBindingBase binding;

  public AddressEditViewModel viewModel;
  public boolean editMode; // 为真表示是编辑模式，否则是创建模式

  /**
   * Static, so the region tree outlives a single editor; loadRegionData replaces the list instead
   * of appending to it.
   */
  public static List<CustomCityData> cityData = new ArrayList<>(); // 省市县
  /**
   * Stays null until region data exists; onRegionClick treats null as a failed or unfinished
   * download.
   */
  public CustomCityPicker cityPicker;

  /**
   * Working copy sent to the server; edit mode fills it from the intent, creation mode starts from
   * a new AddressItem.
   */
  public AddressItem address;

  @Override
  public void onInit(Bundle savedInstanceState) {
    // Intent data is read first because initView uses editMode and address for the title and form
    // values.
    loadIntentData();

    initView();
  }

  /**
   * 从 Intent 读取地址参数，地区数据为空时加载地区数据
   */
  public final void loadIntentData() {
    Intent intent = getIntent();
    // Without a consignee extra the screen is in creation mode and the other address extras are
    // not read.
    editMode = intent.hasExtra("consignee");

    address = new AddressItem();
    if (editMode) {
      address.setUserAddressId(intent.getIntExtra("user_address_id", 0));
      address.setConsignee(intent.getStringExtra("consignee"));
      address.setMobile(intent.getStringExtra("mobile"));
      address.setProvinceId(intent.getIntExtra("province_id", 0));
      address.setCityId(intent.getIntExtra("city_id", 0));
      address.setDistrictId(intent.getIntExtra("district_id", 0));
      address.setAddressFull(intent.getStringExtra("area"));
      address.setAddress(intent.getStringExtra("address"));
      // A missing is_default extra counts as default, which also checks defaultCheck and hides
      // nameLayout in initView.
      address.setIsDefault(intent.getBooleanExtra("is_default", true));
    }

    if (!cityData.isEmpty()) {
      return;
    }

    loadRegionData();
  }

  // 下载区域数据
  public final void loadRegionData() {
    AppGlobals.getApplication()
        .getNetCenter()
        .getRegionListAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<RegionListAllResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(RegionListAllResponse data) {
            // Builds a three-level tree from the server's nested lists: each province holds its
            // cities and each city its counties. A null child list becomes an empty one, so a
            // province with no cities still appears. Ids become strings here and are parsed back
            // to int in onAreaSelectedComplete.
            List<RegionListAllResponse.RegionData> lv1List = data.getData();
            cityData = new ArrayList<>();

            for (RegionListAllResponse.RegionData lv1Item : lv1List) {
              //一级
              CustomCityData province = new CustomCityData(String.valueOf(lv1Item.getId()), lv1Item.getName());
              List<CustomCityData> cityList = new ArrayList<>();

              if (lv1Item.getList() != null) {
                for (RegionListAllResponse.RegionData lv2Item : lv1Item.getList()) {
                  //二级
                  CustomCityData city = new CustomCityData(String.valueOf(lv2Item.getId()), lv2Item.getName());
                  List<CustomCityData> countyList = new ArrayList<>();

                  if (lv2Item.getList() != null) {
                    for (RegionListAllResponse.RegionData lv3Item : lv2Item.getList()) {
                      //三级
                      CustomCityData county = new CustomCityData(String.valueOf(lv3Item.getId()), lv3Item.getName());
                      countyList.add(county);
                    }
                  }
                  //将三级的数据添加到二级中
                  city.setList(countyList);
                  cityList.add(city);
                }
              }
              //将二级的数据添加到一级中
              province.setList(cityList);
              cityData.add(province);
            }

            // Building here covers the case where initView ran before the download ended and
            // skipped setupCityPicker.
            setupCityPicker();
          }
        });
  }

  /**
   * Each call makes a new picker from the current cityData; a confirmed choice is passed to
   * onAreaSelectedComplete.
   */
  public final void setupCityPicker() {
    cityPicker = new CustomCityPicker(this);
    CustomConfig configBuild = new CustomConfig.Builder().title("选择城市")
        .confirmTextColor("#FC384D")
        .drawShadows(false) //设置是否需要阴影效果
        .showBackground(false) //设置是否需要透明背景
        .visibleItemsCount(9) //数据显示的个数
        .setCityData(cityData)
        .provinceCyclic(false) //省份滚轮是否可以循环
        .cityCyclic(false) //城市滚轮是否可以循环
        .districtCyclic(false) //区县滚轮是否循环
        .build();
    cityPicker.setCustomConfig(configBuild);

    cityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
      @Override
      public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
        super.onSelected(province, city, area);
        onAreaSelectedComplete(province, city, area);
      }
    });
  }

  /**
   * Shows the chosen names joined by single spaces and stores their ids, e.g. province "P" id "3",
   * city "C" id "7" and no area give the text "P C" with province 3, city 7 and district 0.
   */
  public void onAreaSelectedComplete(CustomCityData province, CustomCityData city, CustomCityData area) {
    StringBuilder tv = new StringBuilder();
    tv.append(province.getName());
    tv.append(" ").append(city.getName());
    if (area != null) {
      tv.append(" ").append(area.getName());
    }

    binding.regionText.setText(tv.toString());

    address.setProvinceId(Integer.parseInt(province.getId()));
    address.setCityId(Integer.parseInt(city.getId()));
    address.setDistrictId(area != null ? Integer.parseInt(area.getId()) : 0);
  }

  // 界面显示
  public final void initView() {
    viewModel = new ViewModelProvider(this).get(AddressEditViewModel.class);
    // Form values go through the view model's LiveData fields, which the bound layout reads,
    // instead of being written to the views.
    viewModel.mIsEditMode.setValue(editMode);

    binding = bindLayout(R.layout.activity_address_edit);
    binding.setViewModel(viewModel);

    // 初始化控件
    binding.defaultCheck.setOnClickListener(this::onDefaultToggled);
    binding.actionBar.getTitleView()
        .setText(editMode ? "编辑地址" : "添加地址");
    // Handlers are tied to these binding ids as they stand: regionText opens the picker,
    // addressLabel saves and phoneLayout asks to delete.
    binding.regionText.setOnClickListener(this::onRegionClick);
    binding.addressLabel.setOnClickListener(this::onSaveClick);
    binding.phoneLayout.setOnClickListener(this::onDeleteClick);

    // 初始化其它数据
    if (editMode) {
      viewModel.mName.setValue(address.getConsignee());
      viewModel.mMobile.setValue(address.getMobile());
      viewModel.mArea.setValue(address.getAddressFull());
      viewModel.mAddress.setValue(address.getAddress());

      binding.defaultCheck.setChecked(address.getIsDefault());
      binding.nameLayout.setVisibility(address.getIsDefault() ? View.GONE : View.VISIBLE);
    }

    // 下载完成之前，不能调用下面这段代码
    if (!cityData.isEmpty()) {
      setupCityPicker();
    }
  }

  private void onDefaultToggled(View v) {
    // Each click on defaultCheck flips its checked state here; onSaveClick later reads the final
    // state.
    boolean newValue = !binding.defaultCheck.isChecked();
    binding.defaultCheck.setChecked(newValue);
  }

  public final void onRegionClick(View v) {
    DensityUtils.hideSoftInput(v);
    // A null picker means region data is missing, so the user gets a message and the download
    // starts again; a later successful load builds the picker for the next tap.
    if (cityPicker != null) {
      cityPicker.showCityPicker();
      return;
    }

    showMessage("地区数据获取异常，请稍后重试。");
    loadRegionData(); // 重试加载
  }

  public final void onSaveClick(View v) {
    // Form text is copied into address before validation, so typed values stay in it even when a
    // check fails. The consignee comes from addressInput and the detail line from nameInput.
    address.setConsignee(binding.addressInput.getText()
        .toString());
    address.setMobile(binding.phoneInput.getText()
        .toString());
    address.setAddress(binding.nameInput.getText()
        .toString());
    address.setIsDefault(binding.defaultCheck.isChecked());

    // Checks run in order and stop at the first failure with a message: consignee length, mobile,
    // detail length, then region.
    if (address.getConsignee() == null || address.getConsignee()
        .length() < 2 || address.getConsignee()
        .length() > 25) { // 按照字符长度判断
      showMessage("收货人姓名长度需要在2-25字符之间");
      return;
    }

    // The mobile must be exactly 11 characters, pass TextFormatUtil.isNumeric and hold no
    // character that TextFormatUtil.containsSpecialChar flags; e.g. a 10-digit number fails on
    // length alone.
    if (address.getMobile() == null || address.getMobile()
        .length() != 11 || !TextFormatUtil.isNumeric(address.getMobile()) || TextFormatUtil.containsSpecialChar(
        address.getMobile())) {
      showMessage("请输入11位手机号码");
      return;
    }

    if (address.getAddress() == null || address.getAddress()
        .length() < 5 || address.getAddress()
        .length() > 120) { // 按照字符长度判断
      showMessage("详细地址长度需要在5-120字符之间");
      return;
    }

    // A province id of 0 is taken to mean no region has been chosen.
    if (address.getProvinceId() == 0) {
      showMessage("请选择所在地区");
      return;
    }

    // The default flag is sent as 1 or 0; both branches show a message, set result 1 and finish on
    // success, and stay open on failure.
    if (editMode) {
      AppGlobals.getApplication()
          .getNetCenter()
          .updateAddress(address, address.getIsDefault() ? 1 : 0, 0)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new NetResponseObserver<AddressUpdateResponse>() {
            @Override
            public void onFailure(int code, String message) {
              showMessage(message);
            }

            @Override
            public void onSuccess(AddressUpdateResponse data) {
              showMessage(editMode ? "修改成功" : "添加成功");

              setResult(1);
              finish();
            }
          });
    } else {
      AppGlobals.getApplication()
          .getNetCenter()
          .addAddress(address, address.getIsDefault() ? 1 : 0)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new NetResponseObserver<AddressUpdateResponse>() {
            @Override
            public void onFailure(int code, String message) {
              showMessage(message);
            }

            @Override
            public void onSuccess(AddressUpdateResponse data) {
              showMessage(editMode ? "修改成功" : "添加成功");

              setResult(1);
              finish();
            }
          });
    }
  }

  public final void onDeleteClick(View v) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
    dialogBuilder.setMessage("是否要删除地址?");
    dialogBuilder.setNegativeButton("取消", (dialog, button) -> {
    });
    // Deletion starts only from the positive button; the negative button just closes the dialog.
    dialogBuilder.setPositiveButton("确定", (dialog, button) -> deleteAddress(dialog, button)).show();
  }

  /**
   * Deletes by the user_address_id read from the intent, which is 0 when that extra was absent; on
   * success it sets result 0 and closes the screen.
   */
  private void deleteAddress(DialogInterface dialog, int button) {
    AppGlobals.getApplication()
        .getNetCenter()
        .removeAddress(address.getUserAddressId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new NetResponseObserver<AddressListResponse>() {
          @Override
          public void onFailure(int code, String message) {
            showMessage(message);
          }

          @Override
          public void onSuccess(AddressListResponse data) {
            showMessage("删除成功");

            setResult(0);
            finish();
          }
        });
  }
}
