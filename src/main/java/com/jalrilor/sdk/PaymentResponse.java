/*
 * Payment reply that adds a DepositInfo result to the fields inherited from BaseResponse2, with
 * Parcelable support for passing it between Android components.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PaymentResponse extends BaseResponse2
{
    @SerializedName("result")
    public DepositInfo result;

    @Override
    public final int describeContents()
    {
        return 0;
    }

    public static final Parcelable.Creator<PaymentResponse> CREATOR = new Parcelable.Creator()
    {

        @Override
        public final Object createFromParcel(Parcel parcel)
        {
            return new PaymentResponse(parcel);
        }

        @Override
        public final Object[] newArray(int i)
        {
            return new PaymentResponse[i];
        }

    };

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        // The base fields go first (errors, success, status), then the nested result, which
        // DepositInfo writes itself.
        dest.writeStringList(this.errors);
        dest.writeInt(this.success);
        dest.writeInt(this.status);
        dest.writeParcelable(this.result, flags);
    }

    public PaymentResponse()
    {

    }

    public PaymentResponse(Parcel parcel)
    {
        super(parcel);
        // The result is read after super(parcel) has run, using DepositInfo's class loader so that
        // Parcel can find its CREATOR.
        this.result = parcel.readParcelable(DepositInfo.class.getClassLoader());
    }

}
