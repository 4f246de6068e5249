/*
 * Moves MPaiement values through an Android Parcel by writing the packets object as a nested
 * parcelable and reading it back. MPaiement's class loader is handed to readParcelable so that the
 * nested packets type can be found while unparcelling.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MPaiement extends $AutoValue_MPaiement {

    public static final Parcelable.Creator<AutoValue_MPaiement> CREATOR
            = new Parcelable.Creator<AutoValue_MPaiement>() {
        @Override
        public AutoValue_MPaiement createFromParcel(Parcel in) {
            return new AutoValue_MPaiement(
                    (MPaiementPackets) in.readParcelable(MPaiement.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MPaiement[] newArray(int size) {
            return new AutoValue_MPaiement[size];
        }
    };

    public AutoValue_MPaiement(MPaiementPackets packets) {
        super(packets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the nested packets object, whose own writeToParcel
        // writes its contents.
        dest.writeParcelable(getPackets(), flags);
    }
}
