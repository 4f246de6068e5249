/*
 * Immutable, parcelable phone entry pairing a libphonenumber PhoneNumber with an integer type,
 * offering national, E.164 and display formats of the number.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

@AutoValue
public abstract class PaylibPhone implements Parcelable {

    public abstract PhoneNumber getPhoneNumber();

    /**
     * Phone type
     */
    public abstract int getType();

    public abstract Builder toBuilder();

    public static Builder newBuilder() {
        return new $AutoValue_PaylibPhone.PaylibPhoneValueBuilder();
    }

    /**
     * New entries start with type 0; withType gives a copy with another type.
     */
    public static PaylibPhone create(final PhoneNumber phoneNumber) {
        return newBuilder()
                .setPhoneNumber(phoneNumber)
                .setType(0)
                .build();
    }

    public String getNationalNumber() {
        return PhoneNumberUtil.getInstance().format(getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
    }

    public String getE164Number() {
        return PhoneNumberUtil.getInstance().format(getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    public String getFormattedNumber() {
        // Chooses the display form from the E.164 prefix: a number whose E.164 text starts with
        // +33 is shown in national format, and any other in international format, which keeps the
        // + and the country code.
        if (PhoneNumberUtil.getInstance().format(getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.E164).startsWith("+33")) {
            return PhoneNumberUtil.getInstance().format(getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        } else {
            return PhoneNumberUtil.getInstance().format(getPhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        }
    }

    /**
     * Copies through toBuilder, so the receiver keeps its old type and the returned instance
     * carries the new one.
     */
    public PaylibPhone withType(int type) {
        return toBuilder()
                .setType(type)
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setPhoneNumber(PhoneNumber phoneNumber);

        public abstract Builder setType(int type);

        public abstract PaylibPhone build();
    }
}
