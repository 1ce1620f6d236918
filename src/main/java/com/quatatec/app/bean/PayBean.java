/*
 * Describes one payment option with a title, an int type and an id, plus a private checked flag
 * that starts false.
 */
package com.quatatec.app.bean;

public class PayBean {
    public String title;
    public int type;
    public String id;

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
