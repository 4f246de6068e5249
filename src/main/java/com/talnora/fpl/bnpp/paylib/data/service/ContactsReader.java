/*
 * Reads the device address book through the Android contacts provider and exposes it as RxJava
 * observables. getContactNames queries structured-name data rows of contacts that have a phone
 * number, sorted by the provider's primary sort key, and maps each row with
 * ContactEntry.fromCursor. getPhoneNumbers queries phone rows and builds a ContactSummary from
 * each. Both methods pass a query callback and a row mapper, together with the stored context, to
 * CursorObservables.queryObservable, so that helper decides how and when the query runs.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.data.entities.ContactEntry;
import com.talnora.fpl.bnpp.paylib.data.entities.ContactSummary;
import com.talnora.fpl.bnpp.paylib.helper.CursorObservables;

import rx.Observable;
import rx.functions.Func1;

public class ContactsReader {
    /**
     * Columns read for each name row: the contact id, the five name parts and the thumbnail URI.
     * getProjection returns this same array as the projection of the name query.
     */
    public static final String[] contactProjection = new String[]{
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.PREFIX,
            ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME,
            ContactsContract.CommonDataKinds.StructuredName.SUFFIX,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};

    public Context context;

    public ContactsReader(Context context) {
        this.context = context;
    }

    /**
     * The selection keeps only rows whose MIME type is the structured-name type and whose contact
     * has HAS_PHONE_NUMBER equal to 1, so a contact without any number yields no entry.
     */
    public Observable<ContactEntry> getContactNames() {
        return CursorObservables.queryObservable(context, new CursorObservables.CursorMapper<ContactEntry>() {
            @Override
            public Cursor query(ContentResolver contentResolver) {
                return contentResolver.query(
                        ContactsContract.Data.CONTENT_URI,
                        getProjection(),
                        ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'" +
                                " AND " + ContactsContract.Contacts.HAS_PHONE_NUMBER + " = '1'",
                        null,
                        ContactsContract.Data.SORT_KEY_PRIMARY);
            }

            @Override
            public ContactEntry map(Cursor cursor) {
                return ContactEntry.fromCursor(cursor);
            }
        });
    }

    public Observable<ContactSummary> getPhoneNumbers() {
        return CursorObservables.queryObservable(context, new CursorObservables.CursorMapper<ContactSummary>() {
            @Override
            public ContactSummary map(Cursor cursor) {
                // Columns are looked up by name from the three-column projection set in query
                // below, and DATA1 holds the number as it was stored.
                int contactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                String contactId = cursor.getString(contactIdIndex);
                int phoneNumberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
                String number = cursor.getString(phoneNumberIndex);
                int phoneNumberNormalizedIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
                String normalizedNumber = cursor.getString(phoneNumberNormalizedIndex);
                if (normalizedNumber == null) { // Fall back to the raw number when no normalized number is stored
                    normalizedNumber = number;
                }
                // Example: a stored number "06 12 34 56 78" with no normalized form gives a
                // summary whose number and normalized number are both that same string.
                return ContactSummary.create(contactId, number, normalizedNumber);
            }

            @Override
            public Cursor query(ContentResolver contentResolver) {
                // No selection or sort order is given, so every phone row is returned in provider
                // order, and a contact with several numbers produces several rows.
                return contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                ContactsContract.CommonDataKinds.Phone.DATA1,
                                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
                        }, null, null, null);
            }
        });
    }

    public static String[] getProjection() {
        return contactProjection;
    }
}
