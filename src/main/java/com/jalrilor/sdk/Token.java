/*
 * Parcelable holder for a single string token that Gson fills from the token key and that is
 * carried through a Parcel as one string.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Token implements Parcelable {

    @SerializedName("token")
    public String token;

    public Token() {

    }

    public Token(Parcel parcel) {
        // writeString and readString both accept null, so a missing token survives the round trip
        // as null.
        this.token = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
