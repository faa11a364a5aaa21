/*
 * Holds the version-check screen's rows as LiveData, created already holding one SettingItem with
 * an empty value.
 */
package app.mine.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class VersionCheckViewModel extends ViewModel {

    public MutableLiveData<List<SettingItem>> infoItems = new MutableLiveData<>(new ArrayList<SettingItem>() {
        {
            add(new SettingItem("新版本检测", ""));
        }
    });

    /**
     * Reads the current list by position; only index 0 exists unless rows are added, so any other
     * position throws.
     */
    public SettingItem getItem(int position) {
        return infoItems.getValue().get(position);
    }

    public MutableLiveData<List<SettingItem>> getInfoItems() {
        return infoItems;
    }
}
