/*
 * Holds the user and device fields that Gson copies from matching JSON keys, read back through
 * plain getters and printed by toString. It is also Java-serializable, so instances can be stored
 * and restored outside JSON.
 */
package com.brataza.cci.mobile.module.transaction.response.login.userinfo;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class for UserInfo response.
 */
public class UserInfo implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to load with
     * InvalidClassException; Gson skips static fields, so it never appears in JSON.
     */
    public static final long serialVersionUID = 7012584571738248203L;

    public UserInfo() {
    }

    /**
     * Prints every instance field, device identifiers and names included, so the output carries
     * the same data as the JSON.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "deviceMuid='" + deviceMuid + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceFingerPrint='" + deviceFingerPrint + '\'' +
                ", lastLogonTimestamp=" + lastLogonTimestamp +
                ", title='" + title + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                '}';
    }

    @SerializedName("deviceMuid")
    public String deviceMuid;

    public String getDeviceMuid() {
        return deviceMuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @SerializedName("deviceName")
    public String deviceName;

    public String getDeviceFingerPrint() {
        return deviceFingerPrint;
    }

    @SerializedName("deviceFingerPrint")
    public String deviceFingerPrint;

    public long getLastLogonTimestamp() {
        return lastLogonTimestamp;
    }

    /**
     * A primitive long, so a missing or null key leaves it at 0 and callers cannot tell absence
     * from 0.
     */
    @SerializedName("lastLogonTimestamp")
    public long lastLogonTimestamp;

    public String getTitle() {
        return title;
    }

    @SerializedName("title")
    public String title;

    public String getFirstName() {
        return firstName;
    }

    @SerializedName("firstName")
    public String firstName;

    public String getLastName() {
        return lastName;
    }

    @SerializedName("lastName")
    public String lastName;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
