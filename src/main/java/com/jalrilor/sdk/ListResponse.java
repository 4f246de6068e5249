/*
 * Models a response whose "result" key holds a list of CheckInfo entries, on top of the base
 * response fields. It round-trips through a Parcel: the parent constructor reads the base fields,
 * then this class reads the list.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ListResponse extends BaseResponse2 {
    @SerializedName("result") public ArrayList<CheckInfo> results;

    public ListResponse() {
    }

    /**
     * super(in) consumes the base fields first, so the list must be the last item in the parcel.
     */
    public ListResponse(Parcel in) {
        super(in);
        results = in.createTypedArrayList(CheckInfo.CREATOR);
    }

    public static final Parcelable.Creator<ListResponse> CREATOR = new Parcelable.Creator<ListResponse>() {
        @Override
        public final ListResponse createFromParcel(Parcel in) {
            return new ListResponse(in);
        }

        @Override
        public final ListResponse[] newArray(int size) {
            return new ListResponse[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // These three base fields are written by hand, so they must stay in the order the
        // BaseResponse2(Parcel) constructor reads them.
        dest.writeStringList(errors);
        dest.writeInt(success);
        dest.writeInt(status);
        dest.writeTypedList(results);
    }
}
