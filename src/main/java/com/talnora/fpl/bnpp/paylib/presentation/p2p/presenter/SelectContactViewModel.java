/*
 * Holds one immutable snapshot of contact-selection state: loading and enabled flags, a search
 * flag, a page, the contact list, the chosen contact and an error. Accessors expose the final
 * fields through the ContactSelectionState contract. equals compares against any
 * ContactSelectionState through those accessors, and hashCode mixes the same seven values. Changes
 * go through toBuilder: the Builder copies a state, its setters replace single values in a chain,
 * and build checks the required values before creating a new snapshot.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;

import java.util.List;

public final class SelectContactViewModel extends ContactSelectionState {

    public final boolean loading;

    public final Throwable error;

    public final boolean isEnabled;

    public final boolean isSearching;

    public final int page;

    /**
     * The list is stored by reference, not copied, so later changes to it show through this
     * snapshot.
     */
    public final List<PaylibContact> contacts;

    public final PaylibContact selectedContact;

    public SelectContactViewModel(
            boolean loading,
            Throwable error,
            boolean isEnabled,
            boolean isSearching,
            int page,
            List<PaylibContact> contacts,
            PaylibContact selectedContact) {
        this.loading = loading;
        this.error = error;
        this.isEnabled = isEnabled;
        this.isSearching = isSearching;
        this.page = page;
        this.contacts = contacts;
        this.selectedContact = selectedContact;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public Throwable error() {
        return error;
    }

    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    @Override public boolean isSearching() {
        return isSearching;
    }

    @Override
    public int page() {
        return page;
    }

    @Override
    public List<PaylibContact> contacts() {
        return contacts;
    }

    @Override
    public PaylibContact selectedContact() {
        return selectedContact;
    }

    /**
     * The labels differ from the field names: isEnabled prints as showWarning, isSearching as
     * showContacts, page as searchHint and selectedContact as fakeContact.
     */
    @Override
    public String toString() {
        return "SelectContactViewModel{"
                + "loading=" + loading + ", "
                + "error=" + error + ", "
                + "showWarning=" + isEnabled + ", "
                + "showContacts=" + isSearching + ", "
                + "searchHint=" + page + ", "
                + "contacts=" + contacts + ", "
                + "fakeContact=" + selectedContact
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ContactSelectionState with the same seven values is equal, compared through its
        // accessors; error, contacts and selectedContact may be null on either side.
        if (o instanceof ContactSelectionState) {
            ContactSelectionState that = (ContactSelectionState) o;
            return (this.loading == that.isLoading())
                    && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
                    && (this.isEnabled == that.isEnabled())
                    && (this.isSearching == that.isSearching())
                    && (this.page == that.page())
                    && ((this.contacts == null) ? (that.contacts() == null) : this.contacts.equals(that.contacts()))
                    && ((this.selectedContact == null) ? (that.selectedContact() == null) : this.selectedContact.equals(that.selectedContact()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, in declaration order. Booleans
        // contribute 1231 or 1237 and null references contribute 0, so equal field values give
        // equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.loading ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.error == null) ? 0 : this.error.hashCode();
        h *= 1000003;
        h ^= this.isEnabled ? 1231 : 1237;
        h *= 1000003;
        h ^= this.isSearching ? 1231 : 1237;
        h *= 1000003;
        h ^= this.page;
        h *= 1000003;
        h ^= (this.contacts == null) ? 0 : this.contacts.hashCode();
        h *= 1000003;
        h ^= (this.selectedContact == null) ? 0 : this.selectedContact.hashCode();
        return h;
    }

    @Override
    public ContactSelectionState.Builder toBuilder() {
        // The builder starts from this snapshot's values and shares the same contacts list and
        // contact references.
        return new Builder(this);
    }

    public static final class Builder extends ContactSelectionState.Builder {

        /**
         * Boxed so that null means not yet set; build rejects a null in any of these four.
         */
        public Boolean loading;

        public Throwable error;

        public Boolean isEnabled;

        public Boolean isSearching;

        public Integer page;

        public List<PaylibContact> contacts;

        public PaylibContact selectedContact;

        public Builder() {
        }

        /**
         * Copies every value of any ContactSelectionState through its accessors, so build succeeds
         * without further setters.
         */
        public Builder(ContactSelectionState source) {
            this.loading = source.isLoading();
            this.error = source.error();
            this.isEnabled = source.isEnabled();
            this.isSearching = source.isSearching();
            this.page = source.page();
            this.contacts = source.contacts();
            this.selectedContact = source.selectedContact();
        }

        /**
         * Each setter returns this so calls can be chained, for example
         * toBuilder().setLoading(false).setPage(2).build().
         */
        @Override
        public ContactSelectionState.Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        @Override
        public ContactSelectionState.Builder setError(Throwable error) {
            this.error = error;
            return this;
        }

        @Override
        public ContactSelectionState.Builder setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }

        @Override
        public ContactSelectionState.Builder setSearching(boolean isSearching) {
            this.isSearching = isSearching;
            return this;
        }

        @Override
        public ContactSelectionState.Builder setPage(int page) {
            this.page = page;
            return this;
        }

        @Override
        public ContactSelectionState.Builder setContacts(List<PaylibContact> contacts) {
            this.contacts = contacts;
            return this;
        }

        @Override
        public ContactSelectionState.Builder setSelectedContact(PaylibContact selectedContact) {
            this.selectedContact = selectedContact;
            return this;
        }

        @Override
        public ContactSelectionState build() {
            // error, contacts and selectedContact may stay null; the four boxed values are
            // required because the constructor takes primitives.
            if (this.loading == null
                    || this.isEnabled == null
                    || this.isSearching == null
                    || this.page == null) {
                // Missing names use the toString labels: an empty builder given only
                // setLoading(true) and setPage(0) fails with "Missing required properties:
                // showWarning showContacts".
                StringBuilder missing = new StringBuilder();
                if (this.loading == null) {
                    missing.append(" loading");
                }
                if (this.isEnabled == null) {
                    missing.append(" showWarning");
                }
                if (this.isSearching == null) {
                    missing.append(" showContacts");
                }
                if (this.page == null) {
                    missing.append(" searchHint");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SelectContactViewModel(
                    this.loading,
                    this.error,
                    this.isEnabled,
                    this.isSearching,
                    this.page,
                    this.contacts,
                    this.selectedContact);
        }
    }

}
