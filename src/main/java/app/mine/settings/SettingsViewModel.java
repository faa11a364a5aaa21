/*
 * Exposes the settings menu as LiveData holding a list of label strings. The list stays unset
 * until loadMenuItems posts the six fixed labels in display order.
 */
package app.mine.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsViewModel extends ViewModel {
    public MutableLiveData<List<String>> menuTitles = new MutableLiveData<>();

    public MutableLiveData<List<String>> getMenuTitles() {
        return menuTitles;
    }

    public void loadMenuItems() {
        // setValue must run on the main thread, and each call posts a fresh list, so observers
        // always see a new object.
        menuTitles.setValue(new ArrayList<String>() {{
            add("账户与安全");
            add("地址管理");
            add("清理缓存");
            add("服务协议");
            add("隐私政策");
            add("关于我们");
        }});
    }
}
