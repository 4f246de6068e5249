/*
 * Holds one establishment's deposit settings and its two label tables as a Parcelable that can be
 * passed between Android components. One constructor copies values from an Establishment and turns
 * its status and option lists into lookup tables. The other rebuilds the object from a Parcel
 * written by writeToParcel, and the two getMessage overloads read the tables back. Most fields are
 * final, but four numeric settings can be reassigned after construction. The Parcel constructor
 * and writeToParcel walk the fields in one fixed order that differs from the order the
 * Establishment constructor uses, so any new field must go into both at the same position.
 */
package com.jalrilor.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

public final class DepositConfig implements Parcelable {

    public final int id;
    public final String label;
    public final String code;
    public final String description;
    public final String reference;
    public final int minAmount;
    public final int timeout;
    public final int maxChecks;
    public final int minChecks;
    public final String postalAddress;
    public final boolean enabled;
    public final boolean autoDetect;
    public final boolean flashEnabled;
    public final int scanWidth;

    public final String email;
    public final String phone;
    public final String supportUrl;
    public final String termsUrl;
    public final String privacyUrl;
    /**
     * Maps each code in the establishment's status list to its label, for example the S4 and S5
     * codes that postDeposit and cancelDeposit send; getMessage(String) reads it.
     */
    public final HashMap<String, String> headers;
    /**
     * Check-status labels keyed by the integer value of each option code; options whose code is
     * not an integer are missing from it.
     */
    public final SparseArray<String> errorMessages;
    public final int version;

    /**
     * Unlike the fields above, these can be reassigned after construction; both constructors
     * overwrite the initial values shown here.
     */
    public int retryLimit = 0;
    public int attemptCount = 0;
    public int captureQuality = 3;
    public float amountMaxPerDeposit = 100f;

    public DepositConfig(final Establishment establishment) {
        id = establishment.getEstablishmentId();
        // label takes the establishment's code and code takes its name, so trace each field by the
        // getter it is filled from.
        label = establishment.getCode();
        code = establishment.getName();
        description = establishment.getAgenceCode();
        reference = establishment.getAgenceVipCode();
        minAmount = establishment.getNumberRecognizeRate();
        timeout = establishment.getZoneRecognizeRate();
        version = establishment.getTotalNumberRecognizeRate();
        minChecks = establishment.getAmountRecognizeRate();
        maxChecks = establishment.getCheckMarker();
        postalAddress = establishment.getAddress();
        enabled = establishment.isAgency();
        autoDetect = establishment.isPost();
        flashEnabled = establishment.isKiosk();
        retryLimit = establishment.getTimeOut();
        scanWidth = establishment.getNbrCmc7Min();
        attemptCount = establishment.getPasswordExpiration();
        email = establishment.getLicenceA2ia();
        phone = establishment.getLicenceValidity();
        captureQuality = establishment.getDepositMax();
        amountMaxPerDeposit = establishment.getAmountMax();
        supportUrl = establishment.getBicCode();
        termsUrl = establishment.getCancelText();
        privacyUrl = establishment.getAutocancelText();
        // Both tables are created even when the source list is null or empty, so the getMessage
        // methods never see a null map; a repeated code keeps the label of its last occurrence.
        headers = new HashMap<>();
        final ArrayList<CodeLabel> statusList = establishment.getStatusList();
        if (statusList != null && statusList.size() > 0) {
            for (final CodeLabel codeLabel : statusList) {
                headers.put(codeLabel.getCode(), codeLabel.getLabel());
            }
        }
        errorMessages = new SparseArray<>();
        final ArrayList<Option> checksStatus = establishment.getChecksStatus();
        if (checksStatus != null && checksStatus.size() > 0) {
            for (final Option option : checksStatus) {
                // A code such as "12" becomes key 12; a non-numeric code throws
                // NumberFormatException, which is printed and skipped so the remaining options
                // still load.
                try {
                    errorMessages.put(Integer.parseInt(option.getCode()), option.getLabel());
                } catch (final NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Must read in exactly the order writeToParcel writes, version last; a single mismatch shifts
     * every later value into the wrong field.
     */
    public DepositConfig(final Parcel in) {
        id = in.readInt();
        label = in.readString();
        code = in.readString();
        description = in.readString();
        reference = in.readString();
        minAmount = in.readInt();
        timeout = in.readInt();
        minChecks = in.readInt();
        maxChecks = in.readInt();
        postalAddress = in.readString();
        enabled = in.readByte() != 0;
        autoDetect = in.readByte() != 0;
        flashEnabled = in.readByte() != 0;
        retryLimit = in.readInt();
        scanWidth = in.readInt();
        attemptCount = in.readInt();
        email = in.readString();
        phone = in.readString();
        captureQuality = in.readInt();
        amountMaxPerDeposit = in.readFloat();
        supportUrl = in.readString();
        termsUrl = in.readString();
        privacyUrl = in.readString();
        // Unchecked cast that holds because writeToParcel stores a HashMap with writeSerializable.
        headers = (HashMap<String, String>) in.readSerializable();
        errorMessages = in.readSparseArray(String.class.getClassLoader());
        version = in.readInt();
    }

    /**
     * @return the label of a check status, or null for a status the establishment does not list
     */
    public final String getMessage(int checkStatus) {
        return errorMessages.get(checkStatus);
    }

    /**
     * @return the label of a deposit status code such as S4, or null for one not listed
     */
    public final String getMessage(String depositStatus) {
        return headers.get(depositStatus);
    }

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeString(this.description);
        dest.writeString(this.reference);
        dest.writeInt(this.minAmount);
        dest.writeInt(this.timeout);
        dest.writeInt(this.minChecks);
        dest.writeInt(this.maxChecks);
        dest.writeString(this.postalAddress);
        dest.writeByte(this.enabled ? (byte) 1 : 0);
        dest.writeByte(this.autoDetect ? (byte) 1 : 0);
        dest.writeByte(this.flashEnabled ? (byte) 1 : 0);
        dest.writeInt(this.retryLimit);
        dest.writeInt(this.scanWidth);
        dest.writeInt(this.attemptCount);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeInt(this.captureQuality);
        dest.writeFloat(this.amountMaxPerDeposit);
        dest.writeString(this.supportUrl);
        dest.writeString(this.termsUrl);
        dest.writeString(this.privacyUrl);
        // The map goes through Java serialization, so it comes back as a HashMap that the
        // constructor can cast.
        dest.writeSerializable(this.headers);
        dest.writeSparseArray(errorMessages);
        dest.writeInt(this.version);
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to allocate arrays
     * of them.
     */
    public static final Creator<DepositConfig> CREATOR = new Creator<DepositConfig>() {
        @Override
        public final DepositConfig createFromParcel(final Parcel in) {
            return new DepositConfig(in);
        }

        @Override
        public final DepositConfig[] newArray(final int size) {
            return new DepositConfig[size];
        }
    };

}
