/*
 * Makes OperationModel Parcelable: writeToParcel writes the nine fields in constructor order and
 * CREATOR reads them back in the same order, so any change to one side must be mirrored in the
 * other.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_OperationModel extends $AutoValue_OperationModel {

    public static final Parcelable.Creator<AutoValue_OperationModel> CREATOR = new Parcelable.Creator<AutoValue_OperationModel>() {
        @Override
        public AutoValue_OperationModel createFromParcel(final Parcel parcel) {
            AutoValue_OperationModel model;
            // Arguments are read in constructor order; a required string that comes back null
            // makes the constructor throw NullPointerException.
            model = new AutoValue_OperationModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    (Date) parcel.readSerializable(),
                    parcel.readString());
            return model;
        }

        @Override
        public AutoValue_OperationModel[] newArray(final int size) {
            return new AutoValue_OperationModel[size];
        }
    };

    public AutoValue_OperationModel(
            final String id,
            final String payerValue,
            final String payeeValue,
            final String payeeLabel,
            final double amount,
            final String currency,
            final String label,
            final Date creationDate,
            final String state) {
        super(id, payerValue, payeeValue, payeeLabel, amount, currency, label, creationDate, state);
    }


    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(getId());
        dest.writeString(getPayerValue());
        dest.writeString(getPayeeValue());
        // payeeLabel is the only optional field, so it alone gets a presence marker before its
        // value.
        if (getPayeeLabel() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPayeeLabel());
        }
        dest.writeDouble(getAmount());
        dest.writeString(getCurrency());
        dest.writeString(getLabel());
        // creationDate travels as a Serializable and is cast back to Date when read.
        dest.writeSerializable(getCreationDate());
        dest.writeString(getState());
    }
}
