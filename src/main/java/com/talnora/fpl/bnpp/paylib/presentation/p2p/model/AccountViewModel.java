/*
 * Immutable holder for three strings, parcelled as id, label, number and rebuilt by CREATOR in
 * that order through the constructor. create builds an instance with the same three arguments as
 * the constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payer account as the transfer screens show it: its reference, its label and its IBAN. It is
 * kept in the transfer form's saved state.
 */
public final class AccountViewModel implements Parcelable {

    public final String id;
    public final String label;
    public final String number;

    public AccountViewModel(String id, String label, String number) {
        this.id = id;
        this.label = label;
        this.number = number;
    }

    public static AccountViewModel create(String id, String label, String number) {
        return new AccountViewModel(id, label, number);
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an account with missing fields still parcels and reads back
        // with those fields null.
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(number);
    }

    public static final Creator<AccountViewModel> CREATOR = new Creator<AccountViewModel>() {
        @Override
        public AccountViewModel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill id, label and number
            // in the order they were written.
            return new AccountViewModel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AccountViewModel[] newArray(int size) {
            return new AccountViewModel[size];
        }
    };
}
