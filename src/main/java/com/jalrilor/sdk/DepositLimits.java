/*
 * Parcelable pair of deposit counters that Gson maps from depositRestNb and checkMaxNb, carried as
 * the result of CancelResponse. Both values travel through a Parcel as two ints in declaration
 * order.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DepositLimits implements Parcelable {

    @SerializedName("depositRestNb")
    public int depositRestCount;

    @SerializedName("checkMaxNb")
    public int checkMaxCount;

    public DepositLimits() {

    }

    public DepositLimits(Parcel parcel) {
        // The read order must match writeToParcel. Both fields are ints, so swapping them would
        // not fail but would silently exchange the two counts.
        this.depositRestCount = parcel.readInt();
        this.checkMaxCount = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.depositRestCount);
        dest.writeInt(this.checkMaxCount);
    }

    public static final Parcelable.Creator<DepositLimits> CREATOR = new Parcelable.Creator<DepositLimits>() {

        @Override
        public DepositLimits createFromParcel(Parcel source) {
            return new DepositLimits(source);
        }

        @Override
        public DepositLimits[] newArray(int size) {
            return new DepositLimits[size];
        }
    };
}
