/*
 * Parcelable model of one check that Gson fills from the JSON keys named in its annotations and
 * that moves between Android components through a Parcel. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them: amount, amountCaptured, image, the three extra
 * codes, status, then checkId.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class CheckDetails implements Parcelable {

    @SerializedName("checkId")
    public String checkId;

    @SerializedName("amount")
    public Double amount;

    @SerializedName("amount_captured")
    public Double amountCaptured;

    @SerializedName("cmcz2")
    public String extraCode2;

    @SerializedName("cmcz3")
    public String extraCode3;

    @SerializedName("cmcz4")
    public String extraCode4;

    @SerializedName("status")
    public int status;

    @SerializedName("image")
    public String image;

    public CheckDetails() {
    }

    public CheckDetails(Parcel parcel) {
        // readDouble always yields a primitive, so an amount that was null before parcelling comes
        // back as 0.0 rather than null, and after the round trip a real zero cannot be told apart
        // from a missing value.
        this.amount = parcel.readDouble();
        this.amountCaptured = parcel.readDouble();
        this.image = parcel.readString();
        this.extraCode2 = parcel.readString();
        this.extraCode3 = parcel.readString();
        this.extraCode4 = parcel.readString();
        this.status = parcel.readInt();
        // checkId is read last even though it is declared first; moving only this read or only the
        // matching write would shift every field that follows it.
        this.checkId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeDouble takes a primitive, so a null amount or amountCaptured is written as
        // zero here.
        dest.writeDouble(this.amount != null ? this.amount : 0d);
        dest.writeDouble(this.amountCaptured != null ? this.amountCaptured : 0d);
        dest.writeString(this.image);
        dest.writeString(this.extraCode2);
        dest.writeString(this.extraCode3);
        dest.writeString(this.extraCode4);
        dest.writeInt(this.status);
        dest.writeString(this.checkId);
    }

    public static final Parcelable.Creator<CheckDetails> CREATOR = new Parcelable.Creator<CheckDetails>() {
        @Override
        public CheckDetails createFromParcel(Parcel source) {
            return new CheckDetails(source);
        }

        @Override
        public CheckDetails[] newArray(int size) {
            return new CheckDetails[size];
        }
    };
}
