/*
 * Holds one notification flag, which Gson reads from JSON under notification_enabled and which
 * passes between Android components as a Parcelable.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class NotificationSettings implements Parcelable {

    public static final Creator<NotificationSettings> CREATOR = new Creator<NotificationSettings>() {
        @Override
        public NotificationSettings createFromParcel(Parcel in) {
            return new NotificationSettings(in);
        }

        @Override
        public NotificationSettings[] newArray(int size) {
            return new NotificationSettings[size];
        }
    };

    @SerializedName("notification_enabled")
    public boolean notificationEnabled;

    public NotificationSettings() {
    }

    public NotificationSettings(Parcel in) {
        // The flag travels as a single byte, 1 for true and 0 for false, and must be read in the
        // same order writeToParcel wrote it.
        this.notificationEnabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(notificationEnabled ? (byte) 1 : 0);
    }

}
