/*
 * Value holding three optional strings, code, label and value, with a readable string form and
 * with equality and hashing over all three, read through the ContactSummary accessors.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

// Value class of ContactSummary: a contact id with one of its phone numbers, raw and normalized.
final class ContactSummaryImpl extends ContactSummary {
    private final String code;
    private final String label;
    private final String value;

    ContactSummaryImpl(String code, String label, String value) {
        this.code = code;
        this.label = label;
        this.value = value;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "ContactSummary{code=" + code + ", label=" + label + ", value=" + value + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Compares against any ContactSummary through its accessors. Nulls match nulls, so two
        // summaries with all fields null are equal.
        if (!(o instanceof ContactSummary)) return false;
        ContactSummary that = (ContactSummary) o;
        return java.util.Objects.equals(code, that.code())
                && java.util.Objects.equals(label, that.label())
                && java.util.Objects.equals(value, that.value());
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal summaries hash alike.
        return java.util.Objects.hash(code, label, value);
    }
}
