/*
 * Value object with final fields, read through getters and passed between Android components as a
 * Parcelable; writeToParcel flattens the six fields, and the Parcel constructor, reached through
 * CREATOR, rebuilds them in the same order.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A deposit of checks as the deposit list shows it: its status (label and code), id, motif,
 * creation date and amount.
 */
public class Deposit implements Parcelable {

    private final String status;
    private final String statusCode;
    private final int idDeposit;
    private final String motif;
    private final String creationDate;
    private final String amount;

    /**
     * Amount and creation date are kept as text and are not parsed.
     */
    public Deposit(String status, String statusCode, int idDeposit, String motif, String creationDate, String amount) {
        this.status = status;
        this.statusCode = statusCode;
        this.idDeposit = idDeposit;
        this.motif = motif;
        this.creationDate = creationDate;
        this.amount = amount;
    }

    /**
     * Reads have to follow writeToParcel's order exactly (status, statusCode, idDeposit, motif,
     * creationDate, amount); swapping two reads would mix up fields or misread the int.
     */
    public Deposit(Parcel source) {
        this.status = source.readString();
        this.statusCode = source.readString();
        this.idDeposit = source.readInt();
        this.motif = source.readString();
        this.creationDate = source.readString();
        this.amount = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.statusCode);
        dest.writeInt(this.idDeposit);
        dest.writeString(this.motif);
        dest.writeString(this.creationDate);
        dest.writeString(this.amount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Deposits from a Parcel;
     * newArray serves arrays of them.
     */
    public static final Parcelable.Creator<Deposit> CREATOR = new Parcelable.Creator<Deposit>() {
        @Override
        public Deposit createFromParcel(Parcel parcel) {
            return new Deposit(parcel);
        }

        @Override
        public Deposit[] newArray(int count) {
            return new Deposit[count];
        }
    };

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getIdDeposit() {
        return idDeposit;
    }

    public String getMotif() {
        return motif;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getAmount() {
        return amount;
    }
}
