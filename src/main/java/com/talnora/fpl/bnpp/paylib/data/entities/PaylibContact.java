package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.talnora.fpl.bnpp.paylib.helper.TextNormalizer;

import java.util.List;

/**
 * Immutable contact value; ordering by last name then normalized first name drives contact list
 * sorting.
 */
@AutoValue
public abstract class PaylibContact implements Comparable<PaylibContact>, Parcelable {

    /** Contact id */
    public abstract String getId();

    /** Firstname of the contact */
    public abstract String getFirstName();

    /** Lastname of the contact */
    public abstract String getLastName();

    /** Phones of [PaylibPhone] object of the contact */
    public abstract List<PaylibPhone> getPhones();

    public abstract Builder toBuilder();

    public static Builder newBuilder() {
        return new $AutoValue_PaylibContact.PaylibContactValueBuilder();
    }

    public static PaylibContact create(final String lastName, String firstName, final List<PaylibPhone> phones, String id) {
        return newBuilder()
                .setLastName(lastName)
                .setFirstName(firstName)
                .setPhones(phones)
                .setId(id)
                .build();
    }

    /**
     * Returns 1 as soon as one phone has type 1, otherwise 2 if one phone has type 2, otherwise 0.
     */
    public int getPhoneType() {
        // Type 1 wins over type 2 at once, so the loop stops at the first type 1. Phones [2, 0, 1]
        // give 1; [0, 2] give 2; an empty list gives 0.
        int phoneType = 0;
        for (PaylibPhone phone : getPhones()) {
            if (phone.getType() == 1) {
                return 1;
            } else if (phone.getType() == 2) {
                phoneType = 2;
            }
        }
        return phoneType;
    }

    /**
     * Clones the current PaylibContact instance by updating the phones.
     *
     * @param numbers list of updated {@link PaylibPhone} phone numbers.
     * @return the new {@link PaylibContact} instance.
     */
    public PaylibContact withPhones(final List<PaylibPhone> numbers) {
        // Keeps id and names and replaces only the phone list; the current instance is left
        // unchanged.
        return toBuilder()
                .setPhones(numbers)
                .build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setLastName(String lastName);

        public abstract Builder setFirstName(String firstName);

        public abstract Builder setPhones(List<PaylibPhone> phones);

        public abstract Builder setId(String id);

        public abstract PaylibContact build();
    }

    /**
     * Only the first name is normalized; last names are compared raw in compareTo.
     */
    public String getSortKey() {
        return TextNormalizer.stripUnsupportedChars(getFirstName());
    }

    @Override
    public int compareTo(PaylibContact otherContact) {
        //compare first on lastName
        int result;
        //Two empty strings are equivalent...
        if ("".equals(getLastName())) {
            //empty lastName are last !
            if ("".equals(otherContact.getLastName())) {
                result = 0;
            } else {
                result = 1;
            }
        } else {
            if ("".equals(otherContact.getLastName())) {
                result = -1;
            } else {
                result = getLastName().compareTo(otherContact.getLastName());
            }
        }
        // Ties on last name, including two empty ones, fall through to the first name sort key.
        if (result != 0) return result;
        // Then compare on the normalized first name.
        return getSortKey().compareTo(otherContact.getSortKey());
    }
}
