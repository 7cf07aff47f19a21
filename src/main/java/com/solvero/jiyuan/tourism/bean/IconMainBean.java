/*
 * Icon entry with a display name and a picture URL. Gson fills the private fields, so the class
 * offers getters only.
 */
package com.solvero.jiyuan.tourism.bean;

public class IconMainBean {
    public static class DataBean {
        private String iconName;
        private String icon;

        public String getIconName() {
            return iconName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
