/*
 * Moves MPaiementResponse values through an Android Parcel by writing the payment as a nested
 * parcelable and reading it back. MPaiementResponse's class loader is given to readParcelable so
 * that the nested MPaiement type can be found when the parcel is read.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MPaiementResponse extends $AutoValue_MPaiementResponse {

    public static final Parcelable.Creator<AutoValue_MPaiementResponse> CREATOR
            = new Parcelable.Creator<AutoValue_MPaiementResponse>() {
        @Override
        public AutoValue_MPaiementResponse createFromParcel(Parcel in) {
            return new AutoValue_MPaiementResponse(
                    (MPaiement) in.readParcelable(MPaiementResponse.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MPaiementResponse[] newArray(int size) {
            return new AutoValue_MPaiementResponse[size];
        }
    };

    public AutoValue_MPaiementResponse(MPaiement paiement) {
        super(paiement);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the payment triggers its own writeToParcel, which in turn writes its packets, so
        // one call serializes the whole nested structure.
        dest.writeParcelable(getPaiement(), flags);
    }
}
