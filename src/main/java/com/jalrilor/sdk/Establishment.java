/*
 * Models an establishment's settings as read by Gson: identity and agency codes, recognition
 * rates, a check marker value, channel flags, a timeout, limits, licence strings, cancel texts and
 * two status lists. The Parcel constructor and writeToParcel mirror each other field by field so
 * the object can be passed between Android components. Each getter returns its field directly,
 * lists included.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Establishment implements Parcelable {
    @SerializedName("id") public
    int establishmentId;
    @SerializedName("code") public
    String code;
    @SerializedName("name") public
    String name;
    @SerializedName("codeAgence") public
    String agenceCode;
    @SerializedName("codeAgenceVIP") public
    String agenceVipCode;
    @SerializedName("numberRecognizeRate") public
    int numberRecognizeRate;
    @SerializedName("zoneRecognizeRate") public
    int zoneRecognizeRate;
    @SerializedName("totalNumberRecognizeRate") public
    int totalNumberRecognizeRate;
    @SerializedName("amountRecognizeRate") public
    int amountRecognizeRate;
    @SerializedName("check_marker") public
    int checkMarker;
    @SerializedName("address") public
    String address;
    @SerializedName("agency") public
    boolean agency;
    @SerializedName("post") public
    boolean post;
    @SerializedName("kioske") public
    boolean kiosk;
    @SerializedName("timeOut") public
    int timeOut;
    @SerializedName("nbrCMC7Min") public
    int nbrCmc7Min;
    @SerializedName("password_expiration") public
    int passwordExpiration;
    @SerializedName("licenceA2IA") public
    String licenceA2ia;
    @SerializedName("licenceA2IAValidity") public
    String licenceValidity;
    /**
     * Gson fills this class through its no-argument constructor, so this default stays when the
     * JSON has no "depositMax" key. A parcel always carries the written value instead.
     */
    @SerializedName("depositMax") public
    int depositMax = 3; // default value
    /**
     * Same rule as depositMax: 100 is kept only when "amountMax" is absent from the JSON.
     */
    @SerializedName("amountMax") public
    float amountMax = 100; // default value
    @SerializedName("codeBic") public
    String bicCode;
    @SerializedName("cancelText") public
    String cancelText;
    @SerializedName("autocancelText") public
    String autocancelText;
    /**
     * Filled from the JSON "status" key; it holds a list of code/label pairs, not a single status.
     */
    @SerializedName("status") public
    ArrayList<CodeLabel> statusList;
    /**
     * Parcelled with Option.CREATOR, so Option must stay Parcelable.
     */
    @SerializedName("checksStatus") public
    ArrayList<Option> checksStatus;

    public Establishment() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any field added, removed or
     * moved must change in both places, or later values shift into the wrong fields.
     */
    public Establishment(Parcel in) {
        establishmentId = in.readInt();
        code = in.readString();
        name = in.readString();
        agenceCode = in.readString();
        agenceVipCode = in.readString();
        numberRecognizeRate = in.readInt();
        zoneRecognizeRate = in.readInt();
        totalNumberRecognizeRate = in.readInt();
        amountRecognizeRate = in.readInt();
        checkMarker = in.readInt();
        address = in.readString();
        // Each boolean travels as one byte; writeToParcel writes 1 for true and 0 for false, and
        // any non-zero byte reads back as true.
        agency = in.readByte() != 0;
        post = in.readByte() != 0;
        kiosk = in.readByte() != 0;
        timeOut = in.readInt();
        nbrCmc7Min = in.readInt();
        passwordExpiration = in.readInt();
        licenceA2ia = in.readString();
        licenceValidity = in.readString();
        depositMax = in.readInt();
        // Read as a float to match writeFloat; reading an int here would misalign every later
        // field.
        amountMax = in.readFloat();
        bicCode = in.readString();
        cancelText = in.readString();
        autocancelText = in.readString();
        // The two lists come last and use their element types' CREATORs, CodeLabel and Option.
        statusList = in.createTypedArrayList(CodeLabel.CREATOR);
        checksStatus = in.createTypedArrayList(Option.CREATOR);
    }

    /**
     * Lets Android rebuild an Establishment from a parcel through the Parcel constructor.
     */
    public static final Creator<Establishment> CREATOR = new Creator<Establishment>() {
        @Override
        public final Establishment createFromParcel(Parcel in) {
            return new Establishment(in);
        }

        @Override
        public final Establishment[] newArray(int size) {
            return new Establishment[size];
        }
    };

    public final int getTimeOut() {
        return timeOut;
    }

    public final String getAgenceCode() {
        return agenceCode;
    }

    public final boolean isKiosk() {
        return kiosk;
    }

    public final String getCancelText() {
        return cancelText;
    }

    public final String getCode() {
        return code;
    }

    public final float getAmountMax() {
        return amountMax;
    }

    public final boolean isPost() {
        return post;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this establishment's list.
     */
    public final ArrayList<CodeLabel> getStatusList() {
        return statusList;
    }

    public final int getTotalNumberRecognizeRate() {
        return totalNumberRecognizeRate;
    }

    public final int getCheckMarker() {
        return checkMarker;
    }

    public final int getAmountRecognizeRate() {
        return amountRecognizeRate;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    public final String getAutocancelText() {
        return autocancelText;
    }

    public final String getBicCode() {
        return bicCode;
    }

    public final int getNumberRecognizeRate() {
        return numberRecognizeRate;
    }

    public final int getDepositMax() {
        return depositMax;
    }

    public final String getAddress() {
        return address;
    }

    public final int getNbrCmc7Min() {
        return nbrCmc7Min;
    }

    public final String getAgenceVipCode() {
        return agenceVipCode;
    }

    /**
     * Returns the list itself, as getStatusList does.
     */
    public final ArrayList<Option> getChecksStatus() {
        return checksStatus;
    }

    public final String getName() {
        return name;
    }

    public final int getZoneRecognizeRate() {
        return zoneRecognizeRate;
    }

    public final int getPasswordExpiration() {
        return passwordExpiration;
    }

    public final boolean isAgency() {
        return agency;
    }

    public final String getLicenceA2ia() {
        return licenceA2ia;
    }

    public final String getLicenceValidity() {
        return licenceValidity;
    }

    public final int getEstablishmentId() {
        return establishmentId;
    }

    /**
     * Write order is the contract read back by the Parcel constructor; keep both in step.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(establishmentId);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(agenceCode);
        dest.writeString(agenceVipCode);
        dest.writeInt(numberRecognizeRate);
        dest.writeInt(zoneRecognizeRate);
        dest.writeInt(totalNumberRecognizeRate);
        dest.writeInt(amountRecognizeRate);
        dest.writeInt(checkMarker);
        dest.writeString(address);
        // Booleans are packed as single bytes, 1 or 0, matching readByte() != 0 on the read side.
        dest.writeByte((byte) (agency ? 1 : 0));
        dest.writeByte((byte) (post ? 1 : 0));
        dest.writeByte((byte) (kiosk ? 1 : 0));
        dest.writeInt(timeOut);
        dest.writeInt(nbrCmc7Min);
        dest.writeInt(passwordExpiration);
        dest.writeString(licenceA2ia);
        dest.writeString(licenceValidity);
        dest.writeInt(depositMax);
        dest.writeFloat(amountMax);
        dest.writeString(bicCode);
        dest.writeString(cancelText);
        dest.writeString(autocancelText);
        dest.writeTypedList(statusList);
        dest.writeTypedList(checksStatus);
    }
}
