/*
 * One set of login inputs of an organization's form, shown as a tab when there are several: its
 * label, the name and value sent for the chosen set, and its input items.
 */
package com.lorrorio.android.auth.bean.login;

import java.util.List;

public class Parameters {
    private String label;
    private String name;
    private String value;
    private List<Items> items;

    public List<Items> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
