/*
 * Holds a phone entry as an immutable value made of a libphonenumber PhoneNumber and an int, with
 * value-based equality, hashing, string form and a builder. getPhoneNumber returns number and
 * getType returns status. number may not be null; status is a plain int. The builder keeps status
 * as an Integer so it can tell an unset status from 0.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

abstract class $AutoValue_PaylibPhone extends PaylibPhone {
    public final PhoneNumber number;
    public final int status;

    public $AutoValue_PaylibPhone(
            PhoneNumber number,
            int status) {
        // Only number can be null and is rejected here; status, being a primitive, always has a
        // value.
        if (number == null) {
            throw new NullPointerException("Null number");
        }
        this.number = number;
        this.status = status;
    }

    @Override
    public PhoneNumber getPhoneNumber() {
        return number;
    }

    @Override
    public int getType() {
        return status;
    }

    @Override
    public String toString() {
        return "PaylibPhone{"
                + "number=" + number + ", "
                + "status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaylibPhone) {
            PaylibPhone that = (PaylibPhone) o;
            // number is never null here, so it can be compared directly; status is compared by
            // value.
            return (this.number.equals(that.getPhoneNumber()))
                    && (this.status == that.getType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The status is XORed in directly as an int, so the result is (1000003 * (1000003 ^
        // number.hashCode())) ^ status, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= this.number.hashCode();
        h *= 1000003;
        h ^= this.status;
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new PaylibPhoneValueBuilder(this);
    }

    public static class PaylibPhoneValueBuilder
            extends Builder {
        public PhoneNumber number;
        /**
         * Boxed so that null means "never set"; a phone whose status is 0 is therefore still
         * distinct from an unset one.
         */
        public Integer status;

        public PaylibPhoneValueBuilder() {
        }

        /**
         * Copying getType boxes the int, so a builder made from an existing phone always passes
         * the status check in build.
         */
        public PaylibPhoneValueBuilder(PaylibPhone source) {
            this.number = source.getPhoneNumber();
            this.status = source.getType();
        }

        @Override
        public Builder setPhoneNumber(PhoneNumber number) {
            if (number == null) {
                throw new NullPointerException("Null number");
            }
            this.number = number;
            return this;
        }

        @Override
        public Builder setType(int type) {
            this.status = type;
            return this;
        }

        @Override
        public PaylibPhone build() {
            // The message lists number before status whatever order the test runs in; an empty
            // builder fails with "Missing required properties: number status".
            if (this.status == null
                    || this.number == null) {
                StringBuilder missing = new StringBuilder();
                if (this.number == null) {
                    missing.append(" number");
                }
                if (this.status == null) {
                    missing.append(" status");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PaylibPhone(
                    this.number,
                    this.status);
        }
    }
}
