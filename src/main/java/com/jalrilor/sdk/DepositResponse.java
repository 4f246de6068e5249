/*
 * Carries a deposit returned by the API: Gson fills result from the JSON field of the same name,
 * and the object can also travel as a Parcelable.
 */
package com.jalrilor.sdk;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public final class DepositResponse extends BaseResponse2 {
    @SerializedName("result")
    public DepositModel result;

    public DepositResponse() {
    }

    public DepositResponse(final Parcel in) {
        super(in);
        result = in.readParcelable(DepositModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the inherited errors, success and status itself before result, so this order must
     * match what super(in) reads ahead of the result parcelable.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeStringList(errors);
        dest.writeInt(success);
        dest.writeInt(status);
        dest.writeParcelable(result, flags);
    }

    public static final Creator<DepositResponse> CREATOR = new Creator<DepositResponse>() {
        @Override
        public DepositResponse createFromParcel(final Parcel in) {
            return new DepositResponse(in);
        }

        @Override
        public DepositResponse[] newArray(final int size) {
            return new DepositResponse[size];
        }
    };
}
