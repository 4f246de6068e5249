/*
 * Carries the errors list, success flag and status code of an API reply, which Gson fills through
 * the SerializedName keys; the reply can be written to an Android Parcel and rebuilt from it.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseResponse2 implements Parcelable  {

    @SerializedName("errors")
    public ArrayList<String> errors;

    @SerializedName("success")
    public int success;

    @SerializedName("status")
    public int status;


    public BaseResponse2() {

    }

    /**
     * Reads errors, success and status in the same order writeToParcel writes them, and subclasses
     * that call this constructor must keep that order too.
     */
    public BaseResponse2(Parcel source) {
        this.errors = source.createStringArrayList();
        this.success = source.readInt();
        this.status = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.errors);
        dest.writeInt(this.success);
        dest.writeInt(this.status);
    }

    public static final Creator<BaseResponse2> CREATOR = new Creator<BaseResponse2>() {
        @Override
        public BaseResponse2 createFromParcel(final Parcel parcel) {
            return new BaseResponse2(parcel);
        }

        @Override
        public BaseResponse2[] newArray(final int count) {
            return new BaseResponse2[count];
        }
    };

}
