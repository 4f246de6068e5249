/*
 * Abstract model of a customer profile, read as a tree. groups holds a ProfileList, whose profiles
 * list holds ProfileDetails entries. Each entry holds a limit, an address, a card, an identity,
 * contact details, a title, a name and an amount. Every nested type has a static typeAdapter(Gson)
 * that returns the matching adapter from CustomerProfileValues. Each level can therefore be
 * registered with Gson on its own, and it decodes its children through their own adapters.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class CustomerProfile {

    /**
     * Creates a new adapter on every call, so callers that register it once reuse one instance.
     */
    public static TypeAdapter<CustomerProfile> typeAdapter(Gson gson) {
        return new CustomerProfileValues.CustomerProfileImpl.CustomerProfileAdapter(gson);
    }

    public abstract ProfileList groups();

    public static abstract class ProfileList {
        public static TypeAdapter<ProfileList> typeAdapter(Gson gson) {
            return new CustomerProfileValues.ProfileListImpl.ProfileListAdapter(gson);
        }

        public abstract List<ProfileDetails> profiles();

        /**
         * Returns profiles() unchanged, with no copy and no null substitution.
         */
        public List<ProfileDetails> getDetails() {
            return profiles();
        }
    }

    public static abstract class ProfileDetails {
        public static TypeAdapter<ProfileDetails> typeAdapter(Gson gson) {
            return new CustomerProfileValues.ProfileDetailsImpl.ProfileDetailsAdapter(gson);
        }

        /**
         * Each sub-object accessor returns whatever the adapter decoded, so it may be null when
         * the source lacks that object.
         */
        public abstract Limit limit();

        public abstract Address2 address();

        public abstract Card card();

        public abstract Identity2 identity();

        public abstract ContactInfo contactInfo();

        public abstract String title();

        public abstract String name();

        public abstract Amount2 amount();

        /**
         * The entry's type ("P2P", "VAD", "HCE", ...) is its name.
         */
        public String getType() {
            return name();
        }

        public static abstract class ContactInfo {
            public static TypeAdapter<ContactInfo> typeAdapter(Gson gson) {
                return new CustomerProfileValues.ContactInfoImpl.ContactInfoAdapter(gson);
            }

            public abstract String street();

            public abstract String town();

            public abstract String postalCode();

            public abstract String country();

            public abstract String phone();

            public abstract String mobile();

            public abstract String email();
        }

        public static abstract class Identity2 {
            public static TypeAdapter<Identity2> typeAdapter(Gson gson) {
                return new CustomerProfileValues.Identity2Impl.Identity2Adapter(gson);
            }

            public abstract String number();

            public abstract String type();
        }


        public static abstract class Address2 {
            public static TypeAdapter<Address2> typeAdapter(Gson gson) {
                return new CustomerProfileValues.Address2Impl.Address2Adapter(gson);
            }

            public abstract String line();

            public abstract String city();

            public abstract String zipCode();

            /**
             * Unlike the String fields, floor is a primitive int and cannot be null.
             */
            public abstract int floor();

            public abstract String cardNumber();
        }

        public static abstract class Limit {
            public static TypeAdapter<Limit> typeAdapter(Gson gson) {
                return new CustomerProfileValues.LimitImpl.LimitAdapter(gson);
            }

            public abstract String currency();

            /**
             * maximum is a primitive int, so it cannot represent a missing limit the way a null
             * String would.
             */
            public abstract int maximum();

            public abstract String period();

            public abstract String status();
        }


        public static abstract class Amount2 {
            public static TypeAdapter<Amount2> typeAdapter(Gson gson) {
                return new CustomerProfileValues.Amount2Impl.Amount2Adapter(gson);
            }

            /**
             * The amount's value is a primitive double, and its currency is held separately as
             * text.
             */
            public abstract double value();

            public abstract String currency();

            public abstract String label();

            public abstract String code();
        }


        public static abstract class Card {
            public static TypeAdapter<Card> typeAdapter(Gson gson) {
                return new CustomerProfileValues.CardImpl.CardAdapter(gson);
            }

            public abstract String number();

            public abstract String expiry();

            public abstract String holder();

            public abstract String brand();
        }
    }
}
