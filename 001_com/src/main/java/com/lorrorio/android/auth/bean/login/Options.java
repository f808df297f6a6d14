/*
 * One choice of a login input item: its label, the name and value sent when it is chosen, and
 * whether it is chosen now.
 */
package com.lorrorio.android.auth.bean.login;

public class Options {
    private String label;
    private String name;
    private String value;
    private boolean checked;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
