/*
 * Models one deposit as read by Gson: id, reason, status, amount, cheque count, the timestamp
 * strings of its lifecycle steps and its cheques. The Parcel constructor and writeToParcel mirror
 * each other so a deposit, with its CheckDetails list, can cross Android component boundaries.
 * formatDate is a standalone helper that rewrites a timestamp string from the dash-separated form
 * to the slash-separated form.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DepositModel implements Parcelable {
    @SerializedName("id") public
    int depositId;
    @SerializedName("motif") public
    String motif;
    @SerializedName("status") public
    String status;
    @SerializedName("amount") public
    String amount;
    @SerializedName("nb_cheq") public
    int chequeCount;
    @SerializedName("created_at") public
    String createdAt;
    @SerializedName("saved_at") public
    String savedAt;
    @SerializedName("posted_at") public
    String postedAt;
    @SerializedName("deposed_at") public
    String deposedAt;
    @SerializedName("treated_at") public
    String treatedAt;
    @SerializedName("canceled_at") public
    String canceledAt;
    @SerializedName("cheques") public
    ArrayList<CheckDetails> cheques;

    public DepositModel() {

    }

    /**
     * Read order is id, motif, amount, createdAt, savedAt, canceledAt, postedAt, deposedAt,
     * treatedAt, chequeCount, status, cheques. This differs from the field declaration order but
     * must match writeToParcel exactly, or values land in the wrong fields.
     */
    public DepositModel(Parcel in) {
        depositId = in.readInt();
        motif = in.readString();
        amount = in.readString();
        createdAt = in.readString();
        savedAt = in.readString();
        canceledAt = in.readString();
        postedAt = in.readString();
        deposedAt = in.readString();
        treatedAt = in.readString();
        chequeCount = in.readInt();
        status = in.readString();
        // Needs CheckDetails.CREATOR to rebuild each cheque written by writeTypedList.
        cheques = in.createTypedArrayList(CheckDetails.CREATOR);
    }

    public static final Creator<DepositModel> CREATOR = new Creator<DepositModel>() {
        @Override
        public final DepositModel createFromParcel(Parcel in) {
            return new DepositModel(in);
        }

        @Override
        public final DepositModel[] newArray(int size) {
            return new DepositModel[size];
        }
    };

    /**
     * Null or empty input is returned unchanged. Input matching "dd-MM-yyyy HH:mm" comes back with
     * dashes replaced by slashes and the same fields. Input that fails to parse prints the stack
     * trace and yields null.
     */
    public static String formatDate(final String formDate) {
        if (TextUtils.isEmpty(formDate)) return formDate;

        // New formatters are built on every call, so concurrent callers share no SimpleDateFormat
        // state.
        final DateFormat inputDf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        final DateFormat outputDf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        // Stays null when parsing throws, which is what the caller receives in that case.
        String formattedDate = null;
        try {
            final Date fDate = inputDf.parse(formDate);
            formattedDate = outputDf.format(fDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the Parcel constructor.
        dest.writeInt(depositId);
        dest.writeString(motif);
        dest.writeString(amount);
        dest.writeString(createdAt);
        dest.writeString(savedAt);
        dest.writeString(canceledAt);
        dest.writeString(postedAt);
        dest.writeString(deposedAt);
        dest.writeString(treatedAt);
        dest.writeInt(chequeCount);
        dest.writeString(status);
        dest.writeTypedList(cheques);
    }
}
