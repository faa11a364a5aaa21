package androidx.databinding;

import android.view.View;

import com.wanshiruyi.zhshop.R;

import app.databinding.AddressEditBindingImpl;
import app.databinding.AddressListBinding;
import app.databinding.AgreementBindingImpl;
import app.databinding.AvatarBinding;
import app.databinding.CloseAccountBinding;
import app.databinding.IconItemBinding2;
import app.databinding.ItemHeaderBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.LoginBinding3;
import app.databinding.MainNavBinding;
import app.databinding.SettingItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.UserInfoBinding;
import app.databinding.WebViewBinding;

/**
 * Generated per app by the data-binding compiler; DataBindingUtil creates it by this name. Written here, as this
 * build has no annotation processor. It maps the layouts whose bindings are in the build: the app's own mapper
 * (com.dravoza.bosunmall.DataBinderMapperImpl) names every binding class of the app and joins once they all build.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_authority) {
            return new AgreementBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_browser) {
            return new WebViewBinding(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new MainNavBinding(component, view);
        } else if (layoutId == R.layout.activity_account_login_by_sms) {
            return new LoginBinding2(component, view);
        } else if (layoutId == R.layout.item_account_login_3rd) {
            return new IconItemBinding2(component, view);
        } else if (layoutId == R.layout.activity_account_login_by_password) {
            return new LoginBinding(component, view);
        } else if (layoutId == R.layout.activity_bind_phone) {
            return new LoginBinding3(component, view);
        } else if (layoutId == R.layout.activity_account_and_safe) {
            return new CloseAccountBinding(component, view);
        } else if (layoutId == R.layout.activity_setting) {
            return new UserInfoBinding(component, view);
        } else if (layoutId == R.layout.item_setting) {
            return new ItemHeaderBinding(component, view);
        } else if (layoutId == R.layout.activity_setting_about_us) {
            return new SettingsBinding(component, view);
        } else if (layoutId == R.layout.activity_setting_user_profile) {
            return new AvatarBinding(component, view);
        } else if (layoutId == R.layout.item_user_profile) {
            return new SettingItemBinding(component, view);
        } else if (layoutId == R.layout.activity_address) {
            return new AddressListBinding(component, view);
        } else if (layoutId == R.layout.activity_address_edit) {
            return new AddressEditBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
