/*
 * Holds a code/label pair that Gson fills from the "code" and "label" keys. It is Serializable and
 * Parcelable, so it can be passed between Android components.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class CodeLabel implements Serializable, Parcelable {
    @SerializedName("code") public
    String code;
    @SerializedName("label") public
    String label;

    public CodeLabel() {

    }

    /**
     * Reads code then label, the same order writeToParcel writes them; changing one order without
     * the other would swap the two values.
     */
    public CodeLabel(Parcel in) {
        code = in.readString();
        label = in.readString();
    }

    /**
     * Required by Parcelable; Establishment uses it to rebuild its statusList with
     * createTypedArrayList.
     */
    public static final Creator<CodeLabel> CREATOR = new Creator<CodeLabel>() {
        @Override
        public final CodeLabel createFromParcel(Parcel in) {
            return new CodeLabel(in);
        }

        @Override
        public final CodeLabel[] newArray(int size) {
            return new CodeLabel[size];
        }
    };

    public final String getCode() {
        return code;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
    }
}
