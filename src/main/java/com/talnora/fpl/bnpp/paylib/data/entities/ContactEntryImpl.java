/*
 * Holds seven optional strings about a contact's name, photo and organization, built either
 * directly or through the nested builder. The builder keeps the value each setter last received,
 * and build passes them to a new entry whose fields are final, leaving any unset value null.
 * Equality and hashing cover all seven values, read through the ContactEntry accessors, so an
 * entry can equal another ContactEntry implementation.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

// Value class of ContactEntry (one structured-name row of the device contacts) and its builder.
final class ContactEntryImpl extends ContactEntry {
    private final String contactId;
    private final String givenName;
    private final String middleName;
    private final String familyName;
    private final String nickname;
    private final String photoThumbUri;
    private final String organization;

    /**
     * No argument is checked, so any of the seven may be null.
     */
    ContactEntryImpl(String contactId, String givenName, String middleName, String familyName,
                     String nickname, String photoThumbUri, String organization) {
        this.contactId = contactId;
        this.givenName = givenName;
        this.middleName = middleName;
        this.familyName = familyName;
        this.nickname = nickname;
        this.photoThumbUri = photoThumbUri;
        this.organization = organization;
    }

    @Override
    public String contactId() {
        return contactId;
    }

    @Override
    public String givenName() {
        return givenName;
    }

    @Override
    public String middleName() {
        return middleName;
    }

    @Override
    public String familyName() {
        return familyName;
    }

    @Override
    public String nickname() {
        return nickname;
    }

    @Override
    public String photoThumbUri() {
        return photoThumbUri;
    }

    @Override
    public String organization() {
        return organization;
    }

    /**
     * Every field appears, with null ones shown as the text null.
     */
    @Override
    public String toString() {
        return "ContactEntry{contactId=" + contactId + ", givenName=" + givenName + ", middleName=" + middleName
                + ", familyName=" + familyName + ", nickname=" + nickname + ", photoThumbUri=" + photoThumbUri
                + ", organization=" + organization + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The check is against the abstract type, and the other side is read through its
        // accessors, so equality does not depend on the concrete class.
        if (!(o instanceof ContactEntry)) return false;
        ContactEntry that = (ContactEntry) o;
        // Objects.equals treats two nulls as equal, so two entries with the same fields unset
        // compare equal.
        return java.util.Objects.equals(contactId, that.contactId())
                && java.util.Objects.equals(givenName, that.givenName())
                && java.util.Objects.equals(middleName, that.middleName())
                && java.util.Objects.equals(familyName, that.familyName())
                && java.util.Objects.equals(nickname, that.nickname())
                && java.util.Objects.equals(photoThumbUri, that.photoThumbUri())
                && java.util.Objects.equals(organization, that.organization());
    }

    @Override
    public int hashCode() {
        // Hashes the same seven values that equals compares, so equal entries get equal hashes.
        return java.util.Objects.hash(contactId, givenName, middleName, familyName, nickname, photoThumbUri, organization);
    }

    /**
     * Every field starts null and only changes through its setter. Setters return the builder for
     * chaining, and calling one twice keeps the second value.
     */
    static final class ContactEntryBuilderImpl extends ContactEntryBuilder {
        private String contactId;
        private String givenName;
        private String middleName;
        private String familyName;
        private String nickname;
        private String photoThumbUri;
        private String organization;

        @Override
        public ContactEntryBuilder contactId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        @Override
        public ContactEntryBuilder givenName(String givenName) {
            this.givenName = givenName;
            return this;
        }

        @Override
        public ContactEntryBuilder middleName(String middleName) {
            this.middleName = middleName;
            return this;
        }

        @Override
        public ContactEntryBuilder familyName(String familyName) {
            this.familyName = familyName;
            return this;
        }

        @Override
        public ContactEntryBuilder nickname(String nickName) {
            this.nickname = nickName;
            return this;
        }

        /**
         * The value is stored under photoThumbUri and read back by that accessor.
         */
        @Override
        public ContactEntryBuilder photoThumbUri(String photoUri) {
            this.photoThumbUri = photoUri;
            return this;
        }

        @Override
        public ContactEntryBuilder organization(String organization) {
            this.organization = organization;
            return this;
        }

        /**
         * build can be called again after more setters. Each call makes a new entry from the
         * values at that moment, and entries built earlier keep their own values.
         */
        @Override
        public ContactEntry build() {
            return new ContactEntryImpl(contactId, givenName, middleName, familyName, nickname, photoThumbUri, organization);
        }
    }
}
