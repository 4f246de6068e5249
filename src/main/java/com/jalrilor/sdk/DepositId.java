/*
 * Parcelable wrapper around a single deposit identifier that Gson reads from the deposit_id key
 * and that is written to and read from a Parcel as one long.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DepositId implements Parcelable {

    /**
     * Declared as a long rather than an int, so identifiers above 2^31−1 are kept; if the key is
     * missing, Gson leaves the value at 0.
     */
    @SerializedName("deposit_id")
    public long depositId;

    public DepositId() {

    }

    public DepositId(Parcel parcel) {
        this.depositId = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.depositId);
    }

    public static final Parcelable.Creator<DepositId> CREATOR = new Parcelable.Creator<DepositId>() {
        @Override
        public DepositId createFromParcel(Parcel source) {
            return new DepositId(source);
        }

        @Override
        public DepositId[] newArray(int size) {
            return new DepositId[size];
        }
    };
}
