package app.mine.settings;

import a.r.o;
import a.r.u;

import java.util.ArrayList;
import java.util.List;

public class VersionCheckViewModel extends u {

    public o<List<SettingItem>> infoItems = new o<>(new ArrayList<SettingItem>() {
        {
            add(new SettingItem("新版本检测", ""));
        }
    });

    public SettingItem getItem(int position) {
        return infoItems.f().get(position);
    }

    public o<List<SettingItem>> getInfoItems() {
        return infoItems;
    }
}
