/*
 * Holds a deposit's id and status as read from JSON by Gson, and passes them between Android
 * components as a Parcelable.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DepositInfo implements Parcelable
{
    @SerializedName("deposit_id")
    public int depositId;

    @SerializedName("currentStatus")
    public String currentStatus;


    @Override
    public final int describeContents()
    {
        return 0;
    }

    /**
     * Android calls CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DepositInfo> CREATOR = new Creator<DepositInfo>() {

        @Override
        public final DepositInfo createFromParcel(Parcel parcel) {
            return new DepositInfo(parcel);
        }

        @Override
        public final DepositInfo[] newArray(int i) {
            return new DepositInfo[i];
        }

    };

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// The id is written first and then the status; the Parcel constructor reads them back in
		// the same order, so both must change together.
		dest.writeInt(this.depositId);
		dest.writeString(this.currentStatus);
	}

    public DepositInfo()
    {
    }

    public DepositInfo(Parcel parcel)
    {
		this.depositId = parcel.readInt();
		this.currentStatus = parcel.readString();
    }
}
