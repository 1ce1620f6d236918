/*
 * Holds a list of fee options, each with a private selection flag that stays false until
 * setChecked changes it.
 */
package com.quatatec.app.bean;

import java.util.List;

public class FeeBean {
    public List<FeesBean> list;

    public static class FeesBean {
        public String id;
        public String fee;
        public String title;

        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
