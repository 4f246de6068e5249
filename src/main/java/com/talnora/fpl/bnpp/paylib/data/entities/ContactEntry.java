/*
 * Builds a contact record from the row a Cursor currently points at, copying seven named columns
 * through the builder. The builder comes from ContactEntryImpl and produces the immutable-style
 * accessors declared here.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.database.Cursor;

public abstract class ContactEntry {
    /**
     * Reads only the cursor's current row and never moves the cursor, so callers must position it
     * first. Each column is looked up by name, through getColumnIndex, on every call. The values
     * pass as strings straight into the matching builder setter.
     */
    public static ContactEntry fromCursor(Cursor cursor) {
        return ContactEntry.builder()
                .contactId(cursor.getString(cursor.getColumnIndex("contact_id")))
                .givenName(cursor.getString(cursor.getColumnIndex("data2")))
                .familyName(cursor.getString(cursor.getColumnIndex("data3")))
                .nickname(cursor.getString(cursor.getColumnIndex("data4")))
                .middleName(cursor.getString(cursor.getColumnIndex("data5")))
                .organization(cursor.getString(cursor.getColumnIndex("data6")))
                .photoThumbUri(cursor.getString(cursor.getColumnIndex("photo_thumb_uri")))
                .build();
    }

    /**
     * Each call returns a fresh ContactEntryImpl builder, so builders are not shared between
     * records.
     */
    public static ContactEntryBuilder builder() {
        return new ContactEntryImpl.ContactEntryBuilderImpl();
    }

    public abstract String contactId();

    public abstract String givenName();

    public abstract String middleName();

    public abstract String familyName();

    public abstract String nickname();

    public abstract String photoThumbUri();

    public abstract String organization();

    /**
     * All seven setters return the builder, which lets fromCursor chain them before a single build
     * call.
     */
    public static abstract class ContactEntryBuilder {
        public abstract ContactEntryBuilder contactId(String contactId);

        public abstract ContactEntryBuilder givenName(String givenName);

        public abstract ContactEntryBuilder middleName(String middleName);

        public abstract ContactEntryBuilder familyName(String familyName);

        public abstract ContactEntryBuilder nickname(String nickName);

        public abstract ContactEntryBuilder photoThumbUri(String photoUri);

        public abstract ContactEntryBuilder organization(String organization);

        public abstract ContactEntry build();
    }
}
