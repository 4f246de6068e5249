/*
 * Moves PaylibPhone values through an Android Parcel by writing the PhoneNumber with Java
 * serialization and then the status as an int. The creator reads them in the same order and casts
 * the deserialized object back to PhoneNumber.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

final class AutoValue_PaylibPhone extends $AutoValue_PaylibPhone {

    public static final Parcelable.Creator<AutoValue_PaylibPhone> CREATOR
            = new Parcelable.Creator<AutoValue_PaylibPhone>() {
        @Override
        public AutoValue_PaylibPhone createFromParcel(Parcel in) {
            return new AutoValue_PaylibPhone(
                    (PhoneNumber) in.readSerializable(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_PaylibPhone[] newArray(int size) {
            return new AutoValue_PaylibPhone[size];
        }
    };

    public AutoValue_PaylibPhone(PhoneNumber number, int status) {
        super(number, status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // PhoneNumber is not parcelable, so it goes through writeSerializable; the number must
        // stay first because the creator reads it first.
        dest.writeSerializable(getPhoneNumber());
        dest.writeInt(getType());
    }
}
