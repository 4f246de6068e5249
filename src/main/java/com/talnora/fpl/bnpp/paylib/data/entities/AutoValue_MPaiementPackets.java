/*
 * Moves MPaiementPackets values through an Android Parcel by writing the packet list with
 * writeList and reading it back with readArrayList. The raw ArrayList from the parcel is handed on
 * as List<String> unchecked; the class loader given is used to resolve element types.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MPaiementPackets extends $AutoValue_MPaiementPackets {

    public static final Parcelable.Creator<AutoValue_MPaiementPackets> CREATOR
            = new Parcelable.Creator<AutoValue_MPaiementPackets>() {
        @Override
        public AutoValue_MPaiementPackets createFromParcel(Parcel in) {
            return new AutoValue_MPaiementPackets(
                    in.readArrayList(MPaiementPackets.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_MPaiementPackets[] newArray(int size) {
            return new AutoValue_MPaiementPackets[size];
        }
    };

    public AutoValue_MPaiementPackets(List<String> packets) {
        super(packets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list must be read back with readArrayList in the creator for the layout to match.
        dest.writeList(getPackets());
    }
}
