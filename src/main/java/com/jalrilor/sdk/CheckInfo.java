/*
 * Parcelable record of a check entry that Gson populates from the annotated JSON keys and that can
 * be sent through a Parcel; the constructor reads fields in the same order writeToParcel writes
 * them.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CheckInfo implements Parcelable {

    /**
     * Mapped from the JSON key "id" and parcelled as a primitive int, so it stays 0 when the key
     * is absent.
     */
    @SerializedName("id")
    public int recordId;

    @SerializedName("motif")
    public String motif;

    @SerializedName("type")
    public int type;

    @SerializedName("created_at")
    public String createdAt;

    /**
     * amountDeposit and status are kept as Strings here, unlike the Double amounts and int status
     * in CheckDetails, so no numeric parsing happens in this class.
     */
    @SerializedName("amountDeposit")
    public String amountDeposit;

    @SerializedName("status")
    public String status;

    public CheckInfo() {
    }

    public CheckInfo(Parcel parcel) {
        this.recordId = parcel.readInt();
        this.motif = parcel.readString();
        this.type = parcel.readInt();
        this.createdAt = parcel.readString();
        this.amountDeposit = parcel.readString();
        this.status = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recordId);
        dest.writeString(this.motif);
        dest.writeInt(this.type);
        dest.writeString(this.createdAt);
        dest.writeString(this.amountDeposit);
        dest.writeString(this.status);
    }

    public static final Parcelable.Creator<CheckInfo> CREATOR = new Parcelable.Creator<CheckInfo>() {
        @Override
        public CheckInfo createFromParcel(Parcel source) {
            return new CheckInfo(source);
        }

        @Override
        public CheckInfo[] newArray(int size) {
            return new CheckInfo[size];
        }
    };
}
