/*
 * Holds an API reply whose payload is a single Token and carries it through an Android Parcel. The
 * parcel layout is the inherited errors list, the success and status ints, then the token. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the inherited fields via super
 * and then the token.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DepositsResponse extends BaseResponse2 {
    public static final Parcelable.Creator<DepositsResponse> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new DepositsResponse(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new DepositsResponse[i];
        }
    };

    @SerializedName("result")
    public Token result;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reads done by super(parcel) and then the token read
        // below; if one side changes alone, every later field is read from the wrong position.
        parcel.writeStringList(this.errors);
        parcel.writeInt(this.success);
        parcel.writeInt(this.status);
        parcel.writeParcelable(this.result, flags);
    }

    public DepositsResponse() {
    }

    public DepositsResponse(Parcel parcel) {
        super(parcel);
        // The Token class loader is passed so readParcelable can find the Token Parcelable
        // implementation.
        this.result = (Token) parcel.readParcelable(Token.class.getClassLoader());
    }
}
