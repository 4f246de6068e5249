/*
 * Extends a Deposit with saved, cancellation, posted and treated dates, a cancellation text, a
 * check count and the list of checks. writeToParcel writes the Deposit part first and then appends
 * these fields. The Parcel constructor reads them back in that same order and rebuilds the checks
 * through Check.CREATOR.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DepositDetails extends Deposit {

    private String savedDate, cancellationDate, postedDate, treatedDate, cancelText;
    private int nbChecks;
    private ArrayList<Check> checkList;

    public DepositDetails(String id, String reference, int status, String createdDate, String bankName,
                          String accountId, String savedDate, String cancellationDate,
                          String cancelText, String postedDate, String treatedDate,
                          int nbChecks, ArrayList<Check> checkList) {
        super(id, reference, status, createdDate, accountId, bankName);
        this.savedDate = savedDate;
        this.cancellationDate = cancellationDate;
        this.cancelText = cancelText;
        this.postedDate = postedDate;
        this.treatedDate = treatedDate;
        this.nbChecks = nbChecks;
        this.checkList = checkList;
    }

    /*Parcelable*/
    public DepositDetails(Parcel source) {
        // The Deposit fields come first in the Parcel, so super must read them before this class
        // reads its own.
        super(source);
        this.savedDate = source.readString();
        this.cancellationDate = source.readString();
        this.postedDate = source.readString();
        this.treatedDate = source.readString();
        // nbChecks is read before cancelText to match writeToParcel, not the order of the
        // constructor's parameters.
        this.nbChecks = source.readInt();
        this.cancelText = source.readString();
        // Rebuilds each element with Check.CREATOR, and a null list written by writeTypedList
        // comes back as null.
        this.checkList = source.createTypedArrayList(Check.CREATOR);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.savedDate);
        dest.writeString(this.cancellationDate);
        dest.writeString(this.postedDate);
        dest.writeString(this.treatedDate);
        dest.writeInt(this.nbChecks);
        dest.writeString(this.cancelText);
        dest.writeTypedList(this.checkList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DepositDetails> CREATOR = new Parcelable.Creator<DepositDetails>() {
        @Override
        public DepositDetails createFromParcel(final Parcel parcel) {
            return new DepositDetails(parcel);
        }

        @Override
        public DepositDetails[] newArray(final int count) {
            return new DepositDetails[count];
        }
    };

    public String getSavedDate() {
        return savedDate;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public String getTreatedDate() {
        return treatedDate;
    }

    public String getCancelText() {
        return cancelText;
    }

    /**
     * Returns the stored count, which is kept apart from checkList and is not worked out from the
     * list's size.
     */
    public int getNbChecks() {
        return nbChecks;
    }

    public ArrayList<Check> getCheckList() {
        return checkList;
    }
}
