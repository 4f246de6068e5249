/*
 * Abstract code, label and value triple; create is its sole factory, returning a
 * ContactSummaryImpl.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public abstract class ContactSummary {
    public static ContactSummary create(String code, String label, String value) {
        return new ContactSummaryImpl(code, label, value);
    }

    public abstract String code();

    public abstract String label();

    public abstract String value();
}
