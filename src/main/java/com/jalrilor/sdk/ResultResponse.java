/*
 * Adds a NotificationSettings result to the base API reply fields. The Parcel constructor lets
 * BaseResponse2 read errors, success and status and then reads result, so writeToParcel writes
 * those three base fields itself in that same order before result.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ResultResponse extends BaseResponse2 {

    @SerializedName("result")
    public NotificationSettings result;

    public ResultResponse() {
    }

    public ResultResponse(Parcel source) {
        super(source);
        this.result = source.readParcelable(NotificationSettings.class.getClassLoader());
    }

    /*Parcelable*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the order BaseResponse2(Parcel) reads them, since super reads
        // them back.
        dest.writeStringList(this.errors);
        dest.writeInt(this.success);
        dest.writeInt(this.status);
        dest.writeParcelable(this.result, flags);
    }

    public static final Parcelable.Creator<ResultResponse> CREATOR = new Parcelable.Creator<ResultResponse>() {
        @Override
        public ResultResponse createFromParcel(final Parcel parcel) {
            return new ResultResponse(parcel);
        }

        @Override
        public ResultResponse[] newArray(final int count) {
            return new ResultResponse[count];
        }
    };

}
