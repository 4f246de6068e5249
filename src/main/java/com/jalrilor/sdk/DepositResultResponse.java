/*
 * Response whose JSON "result" field maps to a DepositId, and which can also travel through a
 * Parcel. writeToParcel writes the base fields itself, in the order errors, success, status, and
 * then result. The Parcel constructor relies on the base constructor reading those three fields in
 * that same order before it reads result. Changing either side alone misaligns every later value.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DepositResultResponse extends BaseResponse2 {
    public static final Parcelable.Creator<DepositResultResponse> CREATOR = new Parcelable.Creator<DepositResultResponse>() {
        @Override
        public final DepositResultResponse createFromParcel(Parcel in) {
            return new DepositResultResponse(in);
        }

        @Override
        public final DepositResultResponse[] newArray(int size) {
            return new DepositResultResponse[size];
        }
    };

    @SerializedName("result")
    public DepositId result;

    public DepositResultResponse() {
    }

    public DepositResultResponse(Parcel in) {
        super(in);
        this.result = in.readParcelable(DepositId.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.errors);
        dest.writeInt(this.success);
        dest.writeInt(this.status);
        dest.writeParcelable(this.result, flags);
    }
}
