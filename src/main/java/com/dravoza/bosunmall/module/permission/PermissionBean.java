/*
 * Holds the permission options read from a JSON config for first launch. The config is a list of
 * entries, each with a title, a description, one or more permission names, a required flag and a
 * selection flag. Only the selection can be changed after loading. Because the classes are
 * Serializable, they can be put into an Intent or Bundle.
 */
package com.dravoza.bosunmall.module.permission;

import java.io.Serializable;
import java.util.List;

/**
 * 首次启动时可选的权限配置（assets/permission_config.json）
 */
public class PermissionBean implements Serializable {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String title;
        private String brief;
        /** 一项或多项权限，以 | 分隔 */
        private String permission;
        /**
         * required and selected are separate fields; nothing here derives one from the other.
         */
        private boolean required;
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getPermission() {
            return permission;
        }

        public boolean isRequired() {
            return required;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
