/*
 * Values for a customer profile tree, each paired with a Gson adapter that streams it. The tree
 * nests as a profile, its list of entries, and for each entry a limit, an address, a card, an
 * identity, contact details and an amount. Each adapter reads one JSON object key by key into
 * locals and builds the value once the object closes. It writes every key in a fixed order. For a
 * nested part it asks the shared Gson for the adapter of that part's type, fetching it on first
 * use and caching it in a volatile field.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileList;

import java.io.IOException;
import java.util.List;

/**
 * Value classes of {@link CustomerProfile} and its parts, each with the Gson adapter that
 * CustomerProfile's typeAdapter methods return.
 */
final class CustomerProfileValues {
    /**
     * The profile, holding its list under "groups".
     */
    static final class CustomerProfileImpl extends CustomerProfile {
        /**
         * May be null: read leaves it null when "groups" is absent or JSON null.
         */
        private final ProfileList groups;

        CustomerProfileImpl(ProfileList groups) {
            this.groups = groups;
        }

        @Override
        public ProfileList groups() {
            return groups;
        }

        @Override
        public String toString() {
            // The nested list prints through its own toString, which prints its entries, so the
            // whole tree appears in one string.
            return "CustomerProfile{"
                + "groups=" + groups
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Compares against any CustomerProfile through groups(), so equality does not depend
            // on the implementing class. Two profiles with null groups are equal.
            if (!(o instanceof CustomerProfile)) return false;
            CustomerProfile that = (CustomerProfile) o;
            return java.util.Objects.equals(groups, that.groups());
        }

        @Override
        public int hashCode() {
            // Objects.hash over the single field matches what equals compares.
            return java.util.Objects.hash(groups);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class CustomerProfileAdapter extends TypeAdapter<CustomerProfile> {
            private final Gson gson;

            /**
             * Cached nested adapter, filled by groupsAdapter() on first read or write. Being
             * volatile, a reference set by one thread is seen by others.
             */
            private volatile TypeAdapter<ProfileList> groupsAdapter;

            CustomerProfileAdapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<ProfileList> groupsAdapter() {
                // Reading the field once into a local means the method returns that value even if
                // another thread writes the field meanwhile. Two threads may both fetch from Gson;
                // the last one to write stays cached.
                TypeAdapter<ProfileList> adapter = groupsAdapter;
                if (adapter == null) {
                    // The lookup waits for first use, so building this adapter makes no Gson
                    // calls. What comes back is whatever adapter the Gson instance holds for
                    // ProfileList.
                    groupsAdapter = adapter = (TypeAdapter<ProfileList>) gson.getAdapter(TypeToken.get(ProfileList.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile read(JsonReader reader) throws IOException {
                // A JSON null in place of the whole object is consumed and gives null, not an
                // empty profile.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                // beginObject throws an IllegalStateException when the next token is anything
                // other than an object, such as an array or a string.
                reader.beginObject();
                ProfileList groups = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // An explicit null value is consumed and skipped, so "groups": null leaves
                    // groups null just as if the key were absent.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // A repeated key is read again and the last value wins. Any other key is
                    // passed to skipValue, which skips a nested object or array whole.
                    switch (_name) {
                        case "groups":
                            groups = groupsAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Construction waits until every key is consumed, so the key order in the JSON
                // does not matter.
                return new CustomerProfileImpl(groups);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                // The key is written even when groups is null. A JsonWriter with null
                // serialization turned off drops such a name together with its null value.
                writer.name("groups");
                if (value.groups() == null) {
                    writer.nullValue();
                } else {
                    groupsAdapter().write(writer, value.groups());
                }
                writer.endObject();
            }
        }
    }

    /**
     * The list of profile entries, under "profiles".
     */
    static final class ProfileListImpl extends CustomerProfile.ProfileList {
        /**
         * Holds the list that was passed in, so whoever built it can still change what profiles()
         * returns.
         */
        private final List<CustomerProfile.ProfileDetails> profiles;

        ProfileListImpl(List<CustomerProfile.ProfileDetails> profiles) {
            this.profiles = profiles;
        }

        @Override
        public List<CustomerProfile.ProfileDetails> profiles() {
            return profiles;
        }

        @Override
        public String toString() {
            // Prints the entries through the list's own toString.
            return "ProfileList{"
                + "profiles=" + profiles
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Uses List equality, which compares entries pairwise and in order, so the same
            // entries in another order are not equal.
            if (!(o instanceof CustomerProfile.ProfileList)) return false;
            CustomerProfile.ProfileList that = (CustomerProfile.ProfileList) o;
            return java.util.Objects.equals(profiles, that.profiles());
        }

        @Override
        public int hashCode() {
            // Hashes the list as a whole, matching equals.
            return java.util.Objects.hash(profiles);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class ProfileListAdapter extends TypeAdapter<CustomerProfile.ProfileList> {
            private final Gson gson;

            /**
             * Cached adapter for a List of ProfileDetails, filled on first use in the same way as
             * the profile adapter's slot.
             */
            private volatile TypeAdapter<List<CustomerProfile.ProfileDetails>> profilesAdapter;

            ProfileListAdapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<List<CustomerProfile.ProfileDetails>> profilesAdapter() {
                TypeAdapter<List<CustomerProfile.ProfileDetails>> adapter = profilesAdapter;
                if (adapter == null) {
                    // getParameterized builds the List<ProfileDetails> type, so Gson returns a
                    // collection adapter whose elements go through the adapter it holds for
                    // ProfileDetails.
                    profilesAdapter = adapter = (TypeAdapter<List<CustomerProfile.ProfileDetails>>) gson.getAdapter(TypeToken.getParameterized(List.class, CustomerProfile.ProfileDetails.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileList read(JsonReader reader) throws IOException {
                // A JSON null in place of the list object reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                List<CustomerProfile.ProfileDetails> profiles = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // "profiles": null is skipped, leaving profiles null rather than an empty
                    // list.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "profiles":
                            // The collection adapter consumes the whole array in one call, so an
                            // array of two entry objects gives a two-element list.
                            profiles = profilesAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // An object without "profiles" still yields a ProfileListImpl, one holding a null
                // list.
                return new ProfileListImpl(profiles);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileList value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                // A null list is written as JSON null, not as an empty array, so a round trip
                // keeps null and empty apart.
                writer.name("profiles");
                if (value.profiles() == null) {
                    writer.nullValue();
                } else {
                    profilesAdapter().write(writer, value.profiles());
                }
                writer.endObject();
            }
        }
    }

    /**
     * One profile entry.
     */
    static final class ProfileDetailsImpl extends CustomerProfile.ProfileDetails {
        /**
         * All eight parts are optional; the adapter leaves any part whose key is absent or null as
         * null.
         */
        private final CustomerProfile.ProfileDetails.Limit limit;
        private final CustomerProfile.ProfileDetails.Address2 address;
        private final CustomerProfile.ProfileDetails.Card card;
        private final CustomerProfile.ProfileDetails.Identity2 identity;
        private final CustomerProfile.ProfileDetails.ContactInfo contactInfo;
        private final String title;
        private final String name;
        private final CustomerProfile.ProfileDetails.Amount2 amount;

        /**
         * No argument is checked, so any mix of nulls is accepted.
         */
        ProfileDetailsImpl(CustomerProfile.ProfileDetails.Limit limit, CustomerProfile.ProfileDetails.Address2 address, CustomerProfile.ProfileDetails.Card card, CustomerProfile.ProfileDetails.Identity2 identity, CustomerProfile.ProfileDetails.ContactInfo contactInfo, String title, String name, CustomerProfile.ProfileDetails.Amount2 amount) {
            this.limit = limit;
            this.address = address;
            this.card = card;
            this.identity = identity;
            this.contactInfo = contactInfo;
            this.title = title;
            this.name = name;
            this.amount = amount;
        }

        @Override
        public CustomerProfile.ProfileDetails.Limit limit() {
            return limit;
        }

        @Override
        public CustomerProfile.ProfileDetails.Address2 address() {
            return address;
        }

        @Override
        public CustomerProfile.ProfileDetails.Card card() {
            return card;
        }

        @Override
        public CustomerProfile.ProfileDetails.Identity2 identity() {
            return identity;
        }

        @Override
        public CustomerProfile.ProfileDetails.ContactInfo contactInfo() {
            return contactInfo;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public String name() {
            return name;
        }

        @Override
        public CustomerProfile.ProfileDetails.Amount2 amount() {
            return amount;
        }

        @Override
        public String toString() {
            // Prints the parts in constructor order, each nested part through its own toString.
            return "ProfileDetails{"
                + "limit=" + limit
                + ", address=" + address
                + ", card=" + card
                + ", identity=" + identity
                + ", contactInfo=" + contactInfo
                + ", title=" + title
                + ", name=" + name
                + ", amount=" + amount
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any ProfileDetails and compares all eight parts through its accessors, each
            // nested part by its own equals.
            if (!(o instanceof CustomerProfile.ProfileDetails)) return false;
            CustomerProfile.ProfileDetails that = (CustomerProfile.ProfileDetails) o;
            return java.util.Objects.equals(limit, that.limit())
                && java.util.Objects.equals(address, that.address())
                && java.util.Objects.equals(card, that.card())
                && java.util.Objects.equals(identity, that.identity())
                && java.util.Objects.equals(contactInfo, that.contactInfo())
                && java.util.Objects.equals(title, that.title())
                && java.util.Objects.equals(name, that.name())
                && java.util.Objects.equals(amount, that.amount());
        }

        @Override
        public int hashCode() {
            // Hashes the eight parts in the same order equals checks them, so equal entries hash
            // alike.
            return java.util.Objects.hash(limit, address, card, identity, contactInfo, title, name, amount);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class ProfileDetailsAdapter extends TypeAdapter<CustomerProfile.ProfileDetails> {
            private final Gson gson;

            /**
             * One lazily filled slot per part. The title and name slots both ask Gson for the
             * String type but are cached separately.
             */
            private volatile TypeAdapter<CustomerProfile.ProfileDetails.Limit> limitAdapter;
            private volatile TypeAdapter<CustomerProfile.ProfileDetails.Address2> addressAdapter;
            private volatile TypeAdapter<CustomerProfile.ProfileDetails.Card> cardAdapter;
            private volatile TypeAdapter<CustomerProfile.ProfileDetails.Identity2> identityAdapter;
            private volatile TypeAdapter<CustomerProfile.ProfileDetails.ContactInfo> contactInfoAdapter;
            private volatile TypeAdapter<String> titleAdapter;
            private volatile TypeAdapter<String> nameAdapter;
            private volatile TypeAdapter<CustomerProfile.ProfileDetails.Amount2> amountAdapter;

            ProfileDetailsAdapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<CustomerProfile.ProfileDetails.Limit> limitAdapter() {
                // Same single-read caching as the other slots: the local holds what was read or
                // just fetched, and the field keeps the latest fetch.
                TypeAdapter<CustomerProfile.ProfileDetails.Limit> adapter = limitAdapter;
                if (adapter == null) {
                    limitAdapter = adapter = (TypeAdapter<CustomerProfile.ProfileDetails.Limit>) gson.getAdapter(TypeToken.get(CustomerProfile.ProfileDetails.Limit.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<CustomerProfile.ProfileDetails.Address2> addressAdapter() {
                TypeAdapter<CustomerProfile.ProfileDetails.Address2> adapter = addressAdapter;
                if (adapter == null) {
                    addressAdapter = adapter = (TypeAdapter<CustomerProfile.ProfileDetails.Address2>) gson.getAdapter(TypeToken.get(CustomerProfile.ProfileDetails.Address2.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<CustomerProfile.ProfileDetails.Card> cardAdapter() {
                TypeAdapter<CustomerProfile.ProfileDetails.Card> adapter = cardAdapter;
                if (adapter == null) {
                    cardAdapter = adapter = (TypeAdapter<CustomerProfile.ProfileDetails.Card>) gson.getAdapter(TypeToken.get(CustomerProfile.ProfileDetails.Card.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<CustomerProfile.ProfileDetails.Identity2> identityAdapter() {
                TypeAdapter<CustomerProfile.ProfileDetails.Identity2> adapter = identityAdapter;
                if (adapter == null) {
                    identityAdapter = adapter = (TypeAdapter<CustomerProfile.ProfileDetails.Identity2>) gson.getAdapter(TypeToken.get(CustomerProfile.ProfileDetails.Identity2.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<CustomerProfile.ProfileDetails.ContactInfo> contactInfoAdapter() {
                TypeAdapter<CustomerProfile.ProfileDetails.ContactInfo> adapter = contactInfoAdapter;
                if (adapter == null) {
                    contactInfoAdapter = adapter = (TypeAdapter<CustomerProfile.ProfileDetails.ContactInfo>) gson.getAdapter(TypeToken.get(CustomerProfile.ProfileDetails.ContactInfo.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> titleAdapter() {
                TypeAdapter<String> adapter = titleAdapter;
                if (adapter == null) {
                    titleAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> nameAdapter() {
                TypeAdapter<String> adapter = nameAdapter;
                if (adapter == null) {
                    nameAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<CustomerProfile.ProfileDetails.Amount2> amountAdapter() {
                TypeAdapter<CustomerProfile.ProfileDetails.Amount2> adapter = amountAdapter;
                if (adapter == null) {
                    amountAdapter = adapter = (TypeAdapter<CustomerProfile.ProfileDetails.Amount2>) gson.getAdapter(TypeToken.get(CustomerProfile.ProfileDetails.Amount2.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails read(JsonReader reader) throws IOException {
                // A JSON null in place of the entry is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                // Every part starts null and stays null unless its key arrives with a non-null
                // value.
                CustomerProfile.ProfileDetails.Limit limit = null;
                CustomerProfile.ProfileDetails.Address2 address = null;
                CustomerProfile.ProfileDetails.Card card = null;
                CustomerProfile.ProfileDetails.Identity2 identity = null;
                CustomerProfile.ProfileDetails.ContactInfo contactInfo = null;
                String title = null;
                String name = null;
                CustomerProfile.ProfileDetails.Amount2 amount = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // Nulls are consumed here, before the switch, so no part adapter receives a
                    // null token for its key.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // For example, {"title":"x","extra":{"a":1},"name":null} gives title "x",
                    // skips extra whole and leaves name null.
                    switch (_name) {
                        case "limit":
                            limit = limitAdapter().read(reader);
                            break;
                        case "address":
                            address = addressAdapter().read(reader);
                            break;
                        case "card":
                            card = cardAdapter().read(reader);
                            break;
                        case "identity":
                            identity = identityAdapter().read(reader);
                            break;
                        case "contactInfo":
                            contactInfo = contactInfoAdapter().read(reader);
                            break;
                        case "title":
                            // Gson's String adapter also accepts a number or a boolean and returns
                            // its text, so "title": 5 reads as "5".
                            title = titleAdapter().read(reader);
                            break;
                        case "name":
                            name = nameAdapter().read(reader);
                            break;
                        case "amount":
                            amount = amountAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Nothing checks that any part was found, so an empty object {} gives an entry
                // whose eight parts are all null.
                return new ProfileDetailsImpl(limit, address, card, identity, contactInfo, title, name, amount);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                // Writes all eight keys in constructor order, each nested part through its cached
                // adapter. Read does not depend on this order.
                writer.beginObject();
                writer.name("limit");
                if (value.limit() == null) {
                    writer.nullValue();
                } else {
                    limitAdapter().write(writer, value.limit());
                }
                writer.name("address");
                if (value.address() == null) {
                    writer.nullValue();
                } else {
                    addressAdapter().write(writer, value.address());
                }
                writer.name("card");
                if (value.card() == null) {
                    writer.nullValue();
                } else {
                    cardAdapter().write(writer, value.card());
                }
                writer.name("identity");
                if (value.identity() == null) {
                    writer.nullValue();
                } else {
                    identityAdapter().write(writer, value.identity());
                }
                writer.name("contactInfo");
                if (value.contactInfo() == null) {
                    writer.nullValue();
                } else {
                    contactInfoAdapter().write(writer, value.contactInfo());
                }
                writer.name("title");
                if (value.title() == null) {
                    writer.nullValue();
                } else {
                    titleAdapter().write(writer, value.title());
                }
                writer.name("name");
                if (value.name() == null) {
                    writer.nullValue();
                } else {
                    nameAdapter().write(writer, value.name());
                }
                // Amount is the last key, so the object closes right after it.
                writer.name("amount");
                if (value.amount() == null) {
                    writer.nullValue();
                } else {
                    amountAdapter().write(writer, value.amount());
                }
                writer.endObject();
            }
        }
    }

    /**
     * Contact details of an entry.
     */
    static final class ContactInfoImpl extends CustomerProfile.ProfileDetails.ContactInfo {
        /**
         * Seven optional strings; the adapter leaves any whose key is absent or null as null.
         */
        private final String street;
        private final String town;
        private final String postalCode;
        private final String country;
        private final String phone;
        private final String mobile;
        private final String email;

        /**
         * No argument is checked; any of the seven may be null.
         */
        ContactInfoImpl(String street, String town, String postalCode, String country, String phone, String mobile, String email) {
            this.street = street;
            this.town = town;
            this.postalCode = postalCode;
            this.country = country;
            this.phone = phone;
            this.mobile = mobile;
            this.email = email;
        }

        @Override
        public String street() {
            return street;
        }

        @Override
        public String town() {
            return town;
        }

        @Override
        public String postalCode() {
            return postalCode;
        }

        @Override
        public String country() {
            return country;
        }

        @Override
        public String phone() {
            return phone;
        }

        @Override
        public String mobile() {
            return mobile;
        }

        @Override
        public String email() {
            return email;
        }

        @Override
        public String toString() {
            // Prints all seven fields in declaration order.
            return "ContactInfo{"
                + "street=" + street
                + ", town=" + town
                + ", postalCode=" + postalCode
                + ", country=" + country
                + ", phone=" + phone
                + ", mobile=" + mobile
                + ", email=" + email
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any ContactInfo implementation and compares the seven strings with
            // Objects.equals, so two nulls match.
            if (!(o instanceof CustomerProfile.ProfileDetails.ContactInfo)) return false;
            CustomerProfile.ProfileDetails.ContactInfo that = (CustomerProfile.ProfileDetails.ContactInfo) o;
            return java.util.Objects.equals(street, that.street())
                && java.util.Objects.equals(town, that.town())
                && java.util.Objects.equals(postalCode, that.postalCode())
                && java.util.Objects.equals(country, that.country())
                && java.util.Objects.equals(phone, that.phone())
                && java.util.Objects.equals(mobile, that.mobile())
                && java.util.Objects.equals(email, that.email());
        }

        @Override
        public int hashCode() {
            // Hashes the same seven values that equals compares.
            return java.util.Objects.hash(street, town, postalCode, country, phone, mobile, email);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class ContactInfoAdapter extends TypeAdapter<CustomerProfile.ProfileDetails.ContactInfo> {
            private final Gson gson;

            /**
             * Seven separate slots, each asking Gson for the String type and each filled on first
             * use of its own getter.
             */
            private volatile TypeAdapter<String> streetAdapter;
            private volatile TypeAdapter<String> townAdapter;
            private volatile TypeAdapter<String> postalCodeAdapter;
            private volatile TypeAdapter<String> countryAdapter;
            private volatile TypeAdapter<String> phoneAdapter;
            private volatile TypeAdapter<String> mobileAdapter;
            private volatile TypeAdapter<String> emailAdapter;

            ContactInfoAdapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> streetAdapter() {
                // If the slot is still empty, it is fetched and cached; otherwise the cached
                // adapter is returned.
                TypeAdapter<String> adapter = streetAdapter;
                if (adapter == null) {
                    streetAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> townAdapter() {
                TypeAdapter<String> adapter = townAdapter;
                if (adapter == null) {
                    townAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> postalCodeAdapter() {
                TypeAdapter<String> adapter = postalCodeAdapter;
                if (adapter == null) {
                    postalCodeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> countryAdapter() {
                TypeAdapter<String> adapter = countryAdapter;
                if (adapter == null) {
                    countryAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> phoneAdapter() {
                TypeAdapter<String> adapter = phoneAdapter;
                if (adapter == null) {
                    phoneAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> mobileAdapter() {
                TypeAdapter<String> adapter = mobileAdapter;
                if (adapter == null) {
                    mobileAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> emailAdapter() {
                TypeAdapter<String> adapter = emailAdapter;
                if (adapter == null) {
                    emailAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails.ContactInfo read(JsonReader reader) throws IOException {
                // A JSON null for the whole contact part is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                // Throws an IllegalStateException if the value is not an object.
                reader.beginObject();
                String street = null;
                String town = null;
                String postalCode = null;
                String country = null;
                String phone = null;
                String mobile = null;
                String email = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // For example, "phone": null is consumed and skipped, leaving phone null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // Matching is exact and case-sensitive, so a key such as "Email" is skipped as
                    // unknown.
                    switch (_name) {
                        case "street":
                            street = streetAdapter().read(reader);
                            break;
                        case "town":
                            town = townAdapter().read(reader);
                            break;
                        case "postalCode":
                            postalCode = postalCodeAdapter().read(reader);
                            break;
                        case "country":
                            country = countryAdapter().read(reader);
                            break;
                        case "phone":
                            // A number here is read by the String adapter as its text, so "phone":
                            // 612 gives "612".
                            phone = phoneAdapter().read(reader);
                            break;
                        case "mobile":
                            mobile = mobileAdapter().read(reader);
                            break;
                        case "email":
                            email = emailAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Fields not found stay null, so an object with only unknown keys gives a contact
                // whose seven fields are all null.
                return new ContactInfoImpl(street, town, postalCode, country, phone, mobile, email);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails.ContactInfo value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                // Emits all seven keys in declaration order, null values included.
                writer.beginObject();
                writer.name("street");
                if (value.street() == null) {
                    writer.nullValue();
                } else {
                    streetAdapter().write(writer, value.street());
                }
                writer.name("town");
                if (value.town() == null) {
                    writer.nullValue();
                } else {
                    townAdapter().write(writer, value.town());
                }
                writer.name("postalCode");
                if (value.postalCode() == null) {
                    writer.nullValue();
                } else {
                    postalCodeAdapter().write(writer, value.postalCode());
                }
                writer.name("country");
                if (value.country() == null) {
                    writer.nullValue();
                } else {
                    countryAdapter().write(writer, value.country());
                }
                writer.name("phone");
                if (value.phone() == null) {
                    writer.nullValue();
                } else {
                    phoneAdapter().write(writer, value.phone());
                }
                writer.name("mobile");
                if (value.mobile() == null) {
                    writer.nullValue();
                } else {
                    mobileAdapter().write(writer, value.mobile());
                }
                writer.name("email");
                if (value.email() == null) {
                    writer.nullValue();
                } else {
                    emailAdapter().write(writer, value.email());
                }
                writer.endObject();
            }
        }
    }

    /**
     * Identification of an entry.
     */
    static final class Identity2Impl extends CustomerProfile.ProfileDetails.Identity2 {
        /**
         * Both strings are optional and stored as given.
         */
        private final String number;
        private final String type;

        Identity2Impl(String number, String type) {
            this.number = number;
            this.type = type;
        }

        @Override
        public String number() {
            return number;
        }

        @Override
        public String type() {
            return type;
        }

        @Override
        public String toString() {
            // Prints number first, then type.
            return "Identity2{"
                + "number=" + number
                + ", type=" + type
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Compares number and type through the accessors of any Identity2, with nulls matching
            // nulls.
            if (!(o instanceof CustomerProfile.ProfileDetails.Identity2)) return false;
            CustomerProfile.ProfileDetails.Identity2 that = (CustomerProfile.ProfileDetails.Identity2) o;
            return java.util.Objects.equals(number, that.number())
                && java.util.Objects.equals(type, that.type());
        }

        @Override
        public int hashCode() {
            // Hashes number and type, matching equals.
            return java.util.Objects.hash(number, type);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class Identity2Adapter extends TypeAdapter<CustomerProfile.ProfileDetails.Identity2> {
            private final Gson gson;

            /**
             * Cached String adapter for the "number" key.
             */
            private volatile TypeAdapter<String> numberAdapter;
            /**
             * Cached String adapter for the "type" key; the getter of the same name fills it.
             */
            private volatile TypeAdapter<String> typeAdapter;

            Identity2Adapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> numberAdapter() {
                TypeAdapter<String> adapter = numberAdapter;
                if (adapter == null) {
                    numberAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> typeAdapter() {
                TypeAdapter<String> adapter = typeAdapter;
                if (adapter == null) {
                    typeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails.Identity2 read(JsonReader reader) throws IOException {
                // A JSON null for the identity is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                String number = null;
                String type = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // For example, {"number":"A1","type":"ID","x":2} gives number "A1" and type
                    // "ID", and x is skipped.
                    switch (_name) {
                        case "number":
                            number = numberAdapter().read(reader);
                            break;
                        case "type":
                            type = typeAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // A missing key leaves that field null, so {} gives both null.
                return new Identity2Impl(number, type);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails.Identity2 value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                // Both keys are written, number first.
                writer.beginObject();
                writer.name("number");
                if (value.number() == null) {
                    writer.nullValue();
                } else {
                    numberAdapter().write(writer, value.number());
                }
                writer.name("type");
                if (value.type() == null) {
                    writer.nullValue();
                } else {
                    typeAdapter().write(writer, value.type());
                }
                writer.endObject();
            }
        }
    }

    /**
     * Address part of an entry, with the card number it carries.
     */
    static final class Address2Impl extends CustomerProfile.ProfileDetails.Address2 {
        private final String line;
        private final String city;
        private final String zipCode;
        /**
         * Floor is a primitive, so it cannot be null; the adapter gives 0 when the key is absent
         * or null.
         */
        private final int floor;
        private final String cardNumber;

        /**
         * The strings are unchecked and may be null, and floor takes any int.
         */
        Address2Impl(String line, String city, String zipCode, int floor, String cardNumber) {
            this.line = line;
            this.city = city;
            this.zipCode = zipCode;
            this.floor = floor;
            this.cardNumber = cardNumber;
        }

        @Override
        public String line() {
            return line;
        }

        @Override
        public String city() {
            return city;
        }

        @Override
        public String zipCode() {
            return zipCode;
        }

        @Override
        public int floor() {
            return floor;
        }

        @Override
        public String cardNumber() {
            return cardNumber;
        }

        @Override
        public String toString() {
            // Floor prints as its number and the strings as text or null.
            return "Address2{"
                + "line=" + line
                + ", city=" + city
                + ", zipCode=" + zipCode
                + ", floor=" + floor
                + ", cardNumber=" + cardNumber
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CustomerProfile.ProfileDetails.Address2)) return false;
            CustomerProfile.ProfileDetails.Address2 that = (CustomerProfile.ProfileDetails.Address2) o;
            // Objects.equals boxes floor on both sides, so two floors match exactly when the ints
            // are equal.
            return java.util.Objects.equals(line, that.line())
                && java.util.Objects.equals(city, that.city())
                && java.util.Objects.equals(zipCode, that.zipCode())
                && java.util.Objects.equals(floor, that.floor())
                && java.util.Objects.equals(cardNumber, that.cardNumber());
        }

        @Override
        public int hashCode() {
            // Floor is boxed into the hash together with the four strings, matching equals.
            return java.util.Objects.hash(line, city, zipCode, floor, cardNumber);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class Address2Adapter extends TypeAdapter<CustomerProfile.ProfileDetails.Address2> {
            private final Gson gson;

            private volatile TypeAdapter<String> lineAdapter;
            private volatile TypeAdapter<String> cityAdapter;
            private volatile TypeAdapter<String> zipCodeAdapter;
            /**
             * Boxed Integer adapter; read unboxes its result into the int local.
             */
            private volatile TypeAdapter<Integer> floorAdapter;
            private volatile TypeAdapter<String> cardNumberAdapter;

            Address2Adapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> lineAdapter() {
                TypeAdapter<String> adapter = lineAdapter;
                if (adapter == null) {
                    lineAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> cityAdapter() {
                TypeAdapter<String> adapter = cityAdapter;
                if (adapter == null) {
                    cityAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> zipCodeAdapter() {
                TypeAdapter<String> adapter = zipCodeAdapter;
                if (adapter == null) {
                    zipCodeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<Integer> floorAdapter() {
                TypeAdapter<Integer> adapter = floorAdapter;
                if (adapter == null) {
                    // Gson's Integer adapter reads with nextInt and wraps a NumberFormatException
                    // in a JsonSyntaxException, so a value beyond the int range fails the whole
                    // read.
                    floorAdapter = adapter = (TypeAdapter<Integer>) gson.getAdapter(TypeToken.get(Integer.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> cardNumberAdapter() {
                TypeAdapter<String> adapter = cardNumberAdapter;
                if (adapter == null) {
                    cardNumberAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails.Address2 read(JsonReader reader) throws IOException {
                // A JSON null address is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                String line = null;
                String city = null;
                String zipCode = null;
                // Starts at 0, so an absent or null "floor" yields 0; for example, {"city":"x"}
                // gives floor 0.
                int floor = 0;
                String cardNumber = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    // Because nulls are skipped here, the floor case does not unbox a null, and
                    // "floor": null simply leaves 0.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "line":
                            line = lineAdapter().read(reader);
                            break;
                        case "city":
                            city = cityAdapter().read(reader);
                            break;
                        case "zipCode":
                            zipCode = zipCodeAdapter().read(reader);
                            break;
                        case "floor":
                            // The Integer result is unboxed into floor, so "floor": 3 gives 3.
                            floor = floorAdapter().read(reader);
                            break;
                        case "cardNumber":
                            cardNumber = cardNumberAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Fields not found keep their starting values: null for the strings and 0 for
                // floor.
                return new Address2Impl(line, city, zipCode, floor, cardNumber);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails.Address2 value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                writer.name("line");
                if (value.line() == null) {
                    writer.nullValue();
                } else {
                    lineAdapter().write(writer, value.line());
                }
                writer.name("city");
                if (value.city() == null) {
                    writer.nullValue();
                } else {
                    cityAdapter().write(writer, value.city());
                }
                writer.name("zipCode");
                if (value.zipCode() == null) {
                    writer.nullValue();
                } else {
                    zipCodeAdapter().write(writer, value.zipCode());
                }
                writer.name("floor");
                // Floor is written without a null check, since an int cannot be null. A floor of 0
                // is written as 0, the same value read gives for an absent key.
                floorAdapter().write(writer, value.floor());
                writer.name("cardNumber");
                if (value.cardNumber() == null) {
                    writer.nullValue();
                } else {
                    cardNumberAdapter().write(writer, value.cardNumber());
                }
                writer.endObject();
            }
        }
    }

    /**
     * Limit part of an entry, with its status.
     */
    static final class LimitImpl extends CustomerProfile.ProfileDetails.Limit {
        private final String currency;
        /**
         * Maximum is a primitive int, read as 0 when absent or null.
         */
        private final int maximum;
        private final String period;
        private final String status;

        /**
         * Nothing is checked; maximum may be any int, negative included.
         */
        LimitImpl(String currency, int maximum, String period, String status) {
            this.currency = currency;
            this.maximum = maximum;
            this.period = period;
            this.status = status;
        }

        @Override
        public String currency() {
            return currency;
        }

        @Override
        public int maximum() {
            return maximum;
        }

        @Override
        public String period() {
            return period;
        }

        @Override
        public String status() {
            return status;
        }

        @Override
        public String toString() {
            // Maximum prints as its number and the strings as text or null.
            return "Limit{"
                + "currency=" + currency
                + ", maximum=" + maximum
                + ", period=" + period
                + ", status=" + status
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CustomerProfile.ProfileDetails.Limit)) return false;
            CustomerProfile.ProfileDetails.Limit that = (CustomerProfile.ProfileDetails.Limit) o;
            // Maximum is compared boxed and the three strings with null-tolerant equality.
            return java.util.Objects.equals(currency, that.currency())
                && java.util.Objects.equals(maximum, that.maximum())
                && java.util.Objects.equals(period, that.period())
                && java.util.Objects.equals(status, that.status());
        }

        @Override
        public int hashCode() {
            // Hashes the same four values, with maximum boxed.
            return java.util.Objects.hash(currency, maximum, period, status);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class LimitAdapter extends TypeAdapter<CustomerProfile.ProfileDetails.Limit> {
            private final Gson gson;

            private volatile TypeAdapter<String> currencyAdapter;
            /**
             * Integer adapter cached for "maximum"; its result is unboxed into the int local.
             */
            private volatile TypeAdapter<Integer> maximumAdapter;
            private volatile TypeAdapter<String> periodAdapter;
            private volatile TypeAdapter<String> statusAdapter;

            LimitAdapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> currencyAdapter() {
                TypeAdapter<String> adapter = currencyAdapter;
                if (adapter == null) {
                    currencyAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<Integer> maximumAdapter() {
                TypeAdapter<Integer> adapter = maximumAdapter;
                if (adapter == null) {
                    // Same fetch-once pattern as the String slots, with the Integer type.
                    maximumAdapter = adapter = (TypeAdapter<Integer>) gson.getAdapter(TypeToken.get(Integer.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> periodAdapter() {
                TypeAdapter<String> adapter = periodAdapter;
                if (adapter == null) {
                    periodAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> statusAdapter() {
                TypeAdapter<String> adapter = statusAdapter;
                if (adapter == null) {
                    statusAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails.Limit read(JsonReader reader) throws IOException {
                // A JSON null limit is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                String currency = null;
                // Stays 0 when "maximum" is absent or null, so {"currency":"EUR"} reads as maximum
                // 0.
                int maximum = 0;
                String period = null;
                String status = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "currency":
                            currency = currencyAdapter().read(reader);
                            break;
                        case "maximum":
                            // "maximum": 3000000000 exceeds the int range and makes the Integer
                            // adapter throw a JsonSyntaxException, which fails the whole limit.
                            maximum = maximumAdapter().read(reader);
                            break;
                        case "period":
                            period = periodAdapter().read(reader);
                            break;
                        case "status":
                            status = statusAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // For example, {"currency":"EUR","maximum":500,"period":null} gives currency
                // "EUR", maximum 500 and null period and status.
                return new LimitImpl(currency, maximum, period, status);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails.Limit value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                writer.name("currency");
                if (value.currency() == null) {
                    writer.nullValue();
                } else {
                    currencyAdapter().write(writer, value.currency());
                }
                writer.name("maximum");
                // Maximum is written as a number, 0 included, since it cannot be null.
                maximumAdapter().write(writer, value.maximum());
                writer.name("period");
                if (value.period() == null) {
                    writer.nullValue();
                } else {
                    periodAdapter().write(writer, value.period());
                }
                writer.name("status");
                if (value.status() == null) {
                    writer.nullValue();
                } else {
                    statusAdapter().write(writer, value.status());
                }
                writer.endObject();
            }
        }
    }

    /**
     * Amount of an entry: value, currency, date label and scale code.
     */
    static final class Amount2Impl extends CustomerProfile.ProfileDetails.Amount2 {
        /**
         * Value is a primitive double, read as 0.0 when absent or null.
         */
        private final double value;
        private final String currency;
        private final String label;
        private final String code;

        Amount2Impl(double value, String currency, String label, String code) {
            this.value = value;
            this.currency = currency;
            this.label = label;
            this.code = code;
        }

        @Override
        public double value() {
            return value;
        }

        @Override
        public String currency() {
            return currency;
        }

        @Override
        public String label() {
            return label;
        }

        @Override
        public String code() {
            return code;
        }

        @Override
        public String toString() {
            // A double prints in Java's default form, so 12.5 shows as 12.5 and 3 as 3.0.
            return "Amount2{"
                + "value=" + value
                + ", currency=" + currency
                + ", label=" + label
                + ", code=" + code
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof CustomerProfile.ProfileDetails.Amount2)) return false;
            CustomerProfile.ProfileDetails.Amount2 that = (CustomerProfile.ProfileDetails.Amount2) o;
            // Objects.equals boxes value into a Double, whose equals compares bit patterns: NaN
            // equals NaN, while 0.0 and -0.0 differ.
            return java.util.Objects.equals(value, that.value())
                && java.util.Objects.equals(currency, that.currency())
                && java.util.Objects.equals(label, that.label())
                && java.util.Objects.equals(code, that.code());
        }

        @Override
        public int hashCode() {
            // Value is boxed into a Double for hashing, which agrees with the Double equality
            // above.
            return java.util.Objects.hash(value, currency, label, code);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class Amount2Adapter extends TypeAdapter<CustomerProfile.ProfileDetails.Amount2> {
            private final Gson gson;

            /**
             * Double adapter cached for "value"; its result is unboxed on read.
             */
            private volatile TypeAdapter<Double> valueAdapter;
            private volatile TypeAdapter<String> currencyAdapter;
            private volatile TypeAdapter<String> labelAdapter;
            private volatile TypeAdapter<String> codeAdapter;

            Amount2Adapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<Double> valueAdapter() {
                TypeAdapter<Double> adapter = valueAdapter;
                if (adapter == null) {
                    // Gson's Double adapter accepts any JSON number, integers included, so 3 reads
                    // as 3.0.
                    valueAdapter = adapter = (TypeAdapter<Double>) gson.getAdapter(TypeToken.get(Double.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> currencyAdapter() {
                TypeAdapter<String> adapter = currencyAdapter;
                if (adapter == null) {
                    currencyAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> labelAdapter() {
                TypeAdapter<String> adapter = labelAdapter;
                if (adapter == null) {
                    labelAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> codeAdapter() {
                TypeAdapter<String> adapter = codeAdapter;
                if (adapter == null) {
                    codeAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails.Amount2 read(JsonReader reader) throws IOException {
                // A JSON null amount is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                // Stays 0.0 unless a non-null "value" is read.
                double value = 0d;
                String currency = null;
                String label = null;
                String code = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    switch (_name) {
                        case "value":
                            // The Double result is unboxed into value; the null check above keeps
                            // a null token from reaching this line.
                            value = valueAdapter().read(reader);
                            break;
                        case "currency":
                            currency = currencyAdapter().read(reader);
                            break;
                        case "label":
                            label = labelAdapter().read(reader);
                            break;
                        case "code":
                            code = codeAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // For example, {"value":12.5,"currency":"EUR"} gives value 12.5 with label and
                // code null.
                return new Amount2Impl(value, currency, label, code);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails.Amount2 value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                writer.name("value");
                // Value has no null check, since a double cannot be null. Gson's Double adapter
                // rejects NaN or an infinite value unless special floating-point values are
                // enabled on the Gson instance.
                valueAdapter().write(writer, value.value());
                writer.name("currency");
                if (value.currency() == null) {
                    writer.nullValue();
                } else {
                    currencyAdapter().write(writer, value.currency());
                }
                writer.name("label");
                if (value.label() == null) {
                    writer.nullValue();
                } else {
                    labelAdapter().write(writer, value.label());
                }
                writer.name("code");
                if (value.code() == null) {
                    writer.nullValue();
                } else {
                    codeAdapter().write(writer, value.code());
                }
                writer.endObject();
            }
        }
    }

    /**
     * Card of an entry.
     */
    static final class CardImpl extends CustomerProfile.ProfileDetails.Card {
        /**
         * Four optional strings; any whose key is absent or null stays null.
         */
        private final String number;
        private final String expiry;
        private final String holder;
        private final String brand;

        CardImpl(String number, String expiry, String holder, String brand) {
            this.number = number;
            this.expiry = expiry;
            this.holder = holder;
            this.brand = brand;
        }

        @Override
        public String number() {
            return number;
        }

        @Override
        public String expiry() {
            return expiry;
        }

        @Override
        public String holder() {
            return holder;
        }

        @Override
        public String brand() {
            return brand;
        }

        @Override
        public String toString() {
            // Prints all four fields in declaration order.
            return "Card{"
                + "number=" + number
                + ", expiry=" + expiry
                + ", holder=" + holder
                + ", brand=" + brand
                + "}";
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Accepts any Card implementation and compares all four strings, with nulls matching
            // nulls.
            if (!(o instanceof CustomerProfile.ProfileDetails.Card)) return false;
            CustomerProfile.ProfileDetails.Card that = (CustomerProfile.ProfileDetails.Card) o;
            return java.util.Objects.equals(number, that.number())
                && java.util.Objects.equals(expiry, that.expiry())
                && java.util.Objects.equals(holder, that.holder())
                && java.util.Objects.equals(brand, that.brand());
        }

        @Override
        public int hashCode() {
            // Hashes the same four strings that equals compares.
            return java.util.Objects.hash(number, expiry, holder, brand);
        }

        /**
         * Reads and writes the object by its property names; unknown names are skipped, absent
         * numbers read as 0 and null references are written as JSON null.
         */
        static final class CardAdapter extends TypeAdapter<CustomerProfile.ProfileDetails.Card> {
            private final Gson gson;

            /**
             * Four separately cached String adapters, each filled on first use of its getter.
             */
            private volatile TypeAdapter<String> numberAdapter;
            private volatile TypeAdapter<String> expiryAdapter;
            private volatile TypeAdapter<String> holderAdapter;
            private volatile TypeAdapter<String> brandAdapter;

            CardAdapter(Gson gson) {
                this.gson = gson;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> numberAdapter() {
                TypeAdapter<String> adapter = numberAdapter;
                if (adapter == null) {
                    // Fetched and stored only while the slot is empty; later calls return the
                    // cached adapter.
                    numberAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> expiryAdapter() {
                TypeAdapter<String> adapter = expiryAdapter;
                if (adapter == null) {
                    expiryAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> holderAdapter() {
                TypeAdapter<String> adapter = holderAdapter;
                if (adapter == null) {
                    holderAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @SuppressWarnings("unchecked")
            private TypeAdapter<String> brandAdapter() {
                TypeAdapter<String> adapter = brandAdapter;
                if (adapter == null) {
                    brandAdapter = adapter = (TypeAdapter<String>) gson.getAdapter(TypeToken.get(String.class));
                }
                return adapter;
            }

            @Override
            public CustomerProfile.ProfileDetails.Card read(JsonReader reader) throws IOException {
                // A JSON null card is consumed and reads as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                reader.beginObject();
                String number = null;
                String expiry = null;
                String holder = null;
                String brand = null;
                while (reader.hasNext()) {
                    String _name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    // Keys are matched exactly, so "Number" does not fill number and is skipped
                    // like any other unknown key.
                    switch (_name) {
                        case "number":
                            number = numberAdapter().read(reader);
                            break;
                        case "expiry":
                            expiry = expiryAdapter().read(reader);
                            break;
                        case "holder":
                            holder = holderAdapter().read(reader);
                            break;
                        case "brand":
                            brand = brandAdapter().read(reader);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Key order in the JSON does not matter, because the card is built only once the
                // object closes.
                return new CardImpl(number, expiry, holder, brand);
            }

            @Override
            public void write(JsonWriter writer, CustomerProfile.ProfileDetails.Card value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                writer.beginObject();
                // All four keys are written in fixed order, each non-null value through its cached
                // String adapter.
                writer.name("number");
                if (value.number() == null) {
                    writer.nullValue();
                } else {
                    numberAdapter().write(writer, value.number());
                }
                writer.name("expiry");
                if (value.expiry() == null) {
                    writer.nullValue();
                } else {
                    expiryAdapter().write(writer, value.expiry());
                }
                writer.name("holder");
                if (value.holder() == null) {
                    writer.nullValue();
                } else {
                    holderAdapter().write(writer, value.holder());
                }
                writer.name("brand");
                if (value.brand() == null) {
                    writer.nullValue();
                } else {
                    brandAdapter().write(writer, value.brand());
                }
                // Closes the object opened above, leaving the writer just after this card for the
                // caller's next token.
                writer.endObject();
            }
        }
    }
}
