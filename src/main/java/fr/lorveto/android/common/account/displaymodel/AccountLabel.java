/*
 * Value object that wraps a single label string and is compared and hashed by that string alone.
 */
package fr.lorveto.android.common.account.displaymodel;

public class AccountLabel {
    public final String label;

    public AccountLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccountLabel that = (AccountLabel) o;

        // Two labels whose text is null are equal, which matches hashCode returning 0 for null.
        return label != null ? label.equals(that.label) : that.label == null;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int hashCode() {
        return label != null ? label.hashCode() : 0;
    }

}
