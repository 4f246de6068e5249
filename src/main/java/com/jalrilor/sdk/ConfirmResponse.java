/*
 * Parcelable response that carries an Establishment result along with the errors, success and
 * status fields inherited from BaseResponse2, and follows the same layout as CancelResponse with a
 * different result type.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ConfirmResponse extends BaseResponse2 {

    @SerializedName("result")
    public Establishment result;

    public ConfirmResponse() {
    }

    public ConfirmResponse(Parcel parcel) {
        super(parcel);
        // Reads the nested Establishment with its own class loader so the parcelable type resolves.
        this.result = parcel.readParcelable(Establishment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited fields are written first and result last, which matches the constructor:
        // super(parcel) consumes the inherited fields before result is read. writeParcelable also
        // records the class name, so the nested object can be rebuilt.
        dest.writeStringList(this.errors);
        dest.writeInt(this.success);
        dest.writeInt(this.status);
        dest.writeParcelable(this.result, flags);
    }

    public static final Parcelable.Creator<ConfirmResponse> CREATOR = new Parcelable.Creator<ConfirmResponse>() {
        @Override
        public ConfirmResponse createFromParcel(Parcel source) {
            return new ConfirmResponse(source);
        }

        @Override
        public ConfirmResponse[] newArray(int size) {
            return new ConfirmResponse[size];
        }
    };
}
