/*
 * Moves PaylibContact values through an Android Parcel in a fixed order: last name, first name, a
 * presence marker followed by the id only when it is present, then the phone list. The creator
 * reads in exactly that order, so any change to writeToParcel must be mirrored there.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_PaylibContact extends $AutoValue_PaylibContact {

    public static final Parcelable.Creator<AutoValue_PaylibContact> CREATOR
            = new Parcelable.Creator<AutoValue_PaylibContact>() {
        @Override
        public AutoValue_PaylibContact createFromParcel(Parcel in) {
            return new AutoValue_PaylibContact(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null,
                    in.readArrayList(PaylibContact.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_PaylibContact[] newArray(int size) {
            return new AutoValue_PaylibContact[size];
        }
    };

    public AutoValue_PaylibContact(
            String index,
            String name,
            String thumbnailUri,
            List<PaylibPhone> phoneNumbers) {
        super(index, name, thumbnailUri, phoneNumbers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLastName());
        dest.writeString(getFirstName());
        // The id is the only optional property, so it alone needs a presence marker; the others
        // are never null.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getId());
        }
        dest.writeList(getPhones());
    }
}
