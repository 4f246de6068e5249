/*
 * Rebuilds AskAFResponse values from an Android Parcel and writes them to one. The layout is the
 * status code as an int, then an int marker, then the message only when the marker is 0.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AskAFResponse extends $AutoValue_AskAFResponse {

    public static final Parcelable.Creator<AutoValue_AskAFResponse> CREATOR
            = new Parcelable.Creator<AutoValue_AskAFResponse>() {
        @Override
        public AutoValue_AskAFResponse createFromParcel(Parcel in) {
            return new AutoValue_AskAFResponse(
                    in.readInt() ,
                    in.readInt() == 0 ? (java.lang.String) in.readString() : null
                        );
        }

        @Override
        public AutoValue_AskAFResponse[] newArray(int size) {
            return new AutoValue_AskAFResponse[size];
        }
    };

    public AutoValue_AskAFResponse(
            int statusCode,
            String message) {
        super(statusCode, message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getStatusCode());
        // A null message is written as the marker 1 with no string after it, which the creator
        // reads back as null.
        if (getMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getMessage());
        }
    }
}
