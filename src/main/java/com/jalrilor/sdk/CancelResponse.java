/*
 * Parcelable response that holds a DepositLimits result alongside the errors, success and status
 * fields inherited from BaseResponse2; the parcel constructor and writeToParcel must agree on the
 * order of fields.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CancelResponse extends BaseResponse2 {

    @SerializedName("result")
    public DepositLimits result;

    public CancelResponse() {
    }

    public CancelResponse(Parcel parcel) {
        super(parcel);
        this.result = parcel.readParcelable(DepositLimits.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields are written first and result last because the constructor reads
        // result only after super(parcel) has consumed the others; reordering these writes alone
        // would misread every field.
        dest.writeStringList(this.errors);
        dest.writeInt(this.success);
        dest.writeInt(this.status);
        dest.writeParcelable(this.result, flags);
    }

    public static final Parcelable.Creator<CancelResponse> CREATOR = new Parcelable.Creator<CancelResponse>() {
        @Override
        public CancelResponse createFromParcel(Parcel source) {
            return new CancelResponse(source);
        }

        @Override
        public CancelResponse[] newArray(int size) {
            return new CancelResponse[size];
        }
    };
}
