package app.mine.settings;

import a.r.o;
import a.r.u;

import java.util.ArrayList;
import java.util.List;

public class SettingsViewModel extends u {
    public o<List<String>> menuTitles = new o<>();

    public o<List<String>> getMenuTitles() {
        return menuTitles;
    }

    public void loadMenuItems() {
        menuTitles.o(new ArrayList<String>() {{
            add("账户与安全");
            add("地址管理");
            add("清理缓存");
            add("服务协议");
            add("隐私政策");
            add("关于我们");
        }});
    }
}
