/*
 * Label and code pair that Gson fills from JSON and that can be passed both as a Serializable and
 * as a Parcelable; the getters simply return the public fields.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class Option implements Serializable, Parcelable {

    @SerializedName("label")
    public String label;
    @SerializedName("code")
    public String code;

    public Option() {
    }

    public Option(Parcel parcel) {
        // code is read before label, the reverse of declaration order. This constructor and
        // writeToParcel must keep the same order, or the two strings swap silently.
        this.code = parcel.readString();
        this.label = parcel.readString();
    }

    public String getCode() {
        return this.code;
    }

    public String getLabel() {
        return this.label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
    }

    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
