/*
 * Holds a contact as an immutable value with value-based equality, hashing, a readable string form
 * and a builder for copies with changes. The getters map onto fields as follows: getLastName
 * returns index, getFirstName returns name, getId returns thumbnailUri and getPhones returns
 * phoneNumbers. index, name and phoneNumbers are required and rejected as null both here and in
 * the builder setters; thumbnailUri may be null. The builder gathers values one by one and checks
 * all required ones together in build.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import java.util.List;

abstract class $AutoValue_PaylibContact extends PaylibContact {
    public final String index;
    public final String name;
    public final String thumbnailUri;
    public final List<PaylibPhone> phoneNumbers;

    public $AutoValue_PaylibContact(
            String index,
            String name,
            String thumbnailUri,
            List<PaylibPhone> phoneNumbers) {
        // Required values are checked in argument order, so with several nulls the exception names
        // the first one.
        if (index == null) {
            throw new NullPointerException("Null index");
        }
        this.index = index;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.thumbnailUri = thumbnailUri;
        if (phoneNumbers == null) {
            throw new NullPointerException("Null phoneNumbers");
        }
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public String getLastName() {
        return index;
    }

    @Override
    public String getFirstName() {
        return name;
    }

    @Override
    public String getId() {
        return thumbnailUri;
    }

    @Override
    public List<PaylibPhone> getPhones() {
        return phoneNumbers;
    }

    @Override
    public String toString() {
        return "PaylibContact{"
                + "index=" + index + ", "
                + "name=" + name + ", "
                + "thumbnailUri=" + thumbnailUri + ", "
                + "phoneNumbers=" + phoneNumbers
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PaylibContact) {
            PaylibContact that = (PaylibContact) o;
            // Compares through the other object's getters, so any PaylibContact implementation
            // with equal values is equal to this one; only thumbnailUri needs a null-aware test
            // because the other three fields are never null.
            return (this.index.equals(that.getLastName()))
                    && (this.name.equals(that.getFirstName()))
                    && ((this.thumbnailUri == null) ? (that.getId() == null) : this.thumbnailUri.equals(that.getId()))
                    && (this.phoneNumbers.equals(that.getPhones()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next field, with int
        // overflow simply wrapping; a null thumbnailUri adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.index.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (this.thumbnailUri == null) ? 0 : this.thumbnailUri.hashCode();
        h *= 1000003;
        h ^= this.phoneNumbers.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        // Starts a builder filled with this contact's current values, so a single setter call
        // followed by build gives a modified copy.
        return new PaylibContactValueBuilder(this);
    }

    public static class PaylibContactValueBuilder
            extends Builder {
        /**
         * Fields stay null until set, which lets build tell which required values were never
         * supplied.
         */
        public String index;
        public String name;
        public String thumbnailUri;
        public List<PaylibPhone> phoneNumbers;

        /**
         * An empty builder; setLastName, setFirstName and setPhones must all be called before
         * build.
         */
        public PaylibContactValueBuilder() {
        }

        public PaylibContactValueBuilder(PaylibContact source) {
            this.index = source.getLastName();
            this.name = source.getFirstName();
            this.thumbnailUri = source.getId();
            this.phoneNumbers = source.getPhones();
        }

        /**
         * The setter parameter is stored in the field named index, which getLastName returns.
         */
        @Override
        public Builder setLastName(String index) {
            if (index == null) {
                throw new NullPointerException("Null index");
            }
            this.index = index;
            return this;
        }

        @Override
        public Builder setFirstName(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }

        /**
         * The only setter that accepts null, matching the optional thumbnailUri.
         */
        @Override
        public Builder setId(String thumbnailUri) {
            this.thumbnailUri = thumbnailUri;
            return this;
        }

        @Override
        public Builder setPhones(List<PaylibPhone> phoneNumbers) {
            if (phoneNumbers == null) {
                throw new NullPointerException("Null phoneNumbers");
            }
            this.phoneNumbers = phoneNumbers;
            return this;
        }

        @Override
        public PaylibContact build() {
            // All missing names are collected before throwing, for example a builder with only
            // name set fails with "Missing required properties: index phoneNumbers".
            if (
                    this.index == null
                            || this.name == null
                            || this.phoneNumbers == null) {
                StringBuilder missing = new StringBuilder();
                if (this.index == null) {
                    missing.append(" index");
                }
                if (this.name == null) {
                    missing.append(" name");
                }
                if (this.phoneNumbers == null) {
                    missing.append(" phoneNumbers");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_PaylibContact(
                    this.index,
                    this.name,
                    this.thumbnailUri,
                    this.phoneNumbers);
        }
    }
}
