/*
 * Parcels a transaction by writing its fifteen fields in one fixed sequence, with CREATOR reading
 * them back in that sequence into the constructor. Numbers use typed int and double slots, the
 * date travels as a long, and every other field is a string.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Parcelable form of {@link $AutoValue_Transaction}: writes and reads the fields in declaration
 * order.
 */
final class AutoValue_Transaction extends $AutoValue_Transaction {

    AutoValue_Transaction(int type, String name, double amount, String currency, Date date, String status, String shortPan, String shortPanAlias, String p2pPayeeLabel, String p2pPayeePhone, String p2pPayeeEmail, String p2pMaskedIban, String p2pStatus, String p2pLabel, String p2pRef) {
        // Every argument goes to the superclass unchanged; this class adds only the Parcelable
        // methods.
        super(type, name, amount, currency, date, status, shortPan, shortPanAlias, p2pPayeeLabel, p2pPayeePhone, p2pPayeeEmail, p2pMaskedIban, p2pStatus, p2pLabel, p2pRef);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        // writeDouble keeps the amount bit for bit, so a parcelled amount reads back identical.
        dest.writeDouble(amount);
        dest.writeString(currency);
        // The date is stored as epoch milliseconds and rebuilt with new Date(long); a null date
        // throws NullPointerException here.
        dest.writeLong(date.getTime());
        dest.writeString(status);
        dest.writeString(shortPan);
        dest.writeString(shortPanAlias);
        dest.writeString(p2pPayeeLabel);
        dest.writeString(p2pPayeePhone);
        dest.writeString(p2pPayeeEmail);
        dest.writeString(p2pMaskedIban);
        dest.writeString(p2pStatus);
        dest.writeString(p2pLabel);
        dest.writeString(p2pRef);
    }

    public static final Parcelable.Creator<AutoValue_Transaction> CREATOR = new Parcelable.Creator<AutoValue_Transaction>() {
        @Override
        public AutoValue_Transaction createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read takes the slot written at the
            // same position above. Swapping two of the string reads would compile and silently
            // exchange values.
            return new AutoValue_Transaction(
                    in.readInt(),
                    in.readString(),
                    in.readDouble(),
                    in.readString(),
                    new Date(in.readLong()),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Transaction[] newArray(int size) {
            // Required by Parcelable.Creator for parcelling arrays; the slots start null.
            return new AutoValue_Transaction[size];
        }
    };
}
