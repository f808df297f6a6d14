/*
 * Holds five integer colours for the platform screen's title, button, progress bar, progress
 * background and status bar, and carries them across an Intent as a Parcelable. The Parcel
 * constructor and writeToParcel share one field order, and CREATOR depends on that order when the
 * object is unpacked.
 */
package com.lorrorio.android.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class Color implements Parcelable {

    private int titleColor;
    private int buttonColor;
    private int progressColor;
    private int statusBarColor;
    private int progressBackgroundColor;

    public Color() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: title, button, progress, status
     * bar, progress background. All five are plain ints, so swapping two reads would silently
     * give, for example, the button the title's colour.
     */
    protected Color(Parcel in) {
        titleColor = in.readInt();
        buttonColor = in.readInt();
        progressColor = in.readInt();
        statusBarColor = in.readInt();
        progressBackgroundColor = in.readInt();
    }

    /**
     * Returns 0 because only ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(titleColor);
        dest.writeInt(buttonColor);
        dest.writeInt(progressColor);
        dest.writeInt(statusBarColor);
        dest.writeInt(progressBackgroundColor);
    }

    /**
     * Used by Android to rebuild instances, such as the extra_color_config extra, from a Parcel.
     */
    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel source) {
            return new Color(source);
        }

        @Override
        public Color[] newArray(int size) {
            return new Color[size];
        }
    };

}
