/*
 * Describes one input field of a login form. Its label, hint, name and optional list of choices
 * are decoded from JSON, and it also holds a value for the user's input.
 */
package com.lorrorio.android.auth.bean.login;

import java.util.List;

public class Items {

    private String label;
    private String hint;
    private String name;
    private List<Options> options;

    /**
     * Gson skips transient fields by default, so value is never read from or written to JSON and
     * stays null until setValue is called.
     */
    private transient String value;

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public List<Options> getOptions() {
        return options;
    }

    public String getValue() {
        return value;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<Options> options) {
        this.options = options;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Includes value as well as the decoded fields, so the current input shows up wherever this
     * string is printed.
     */
    @Override
    public String toString() {
        return "Items{" +
                "label='" + label + '\'' +
                ", hint='" + hint + '\'' +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", options=" + options +
                '}';
    }
}
