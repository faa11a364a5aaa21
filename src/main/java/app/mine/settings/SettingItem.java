/*
 * Holds one settings row as a title and value pair; both fields are public, and only the value has
 * a setter.
 */
package app.mine.settings;

public class SettingItem {
    public String title;
    public String value;

    public SettingItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
