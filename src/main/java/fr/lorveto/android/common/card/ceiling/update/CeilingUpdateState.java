/*
 * Mutable holder for one card's ceiling settings and a requested change to them. Each field is
 * public and also has a getter and setter, so code can write a value either way and both leave the
 * same state. Nothing is validated or defaulted: ints start at 0, booleans at false and references
 * at null until something assigns them. Dates are threeten-backport LocalDate values, so they
 * compare by calendar day. The only logic is hasChanged, which compares the requested date with
 * the end date.
 */
package fr.lorveto.android.common.card.ceiling.update;

import org.threeten.bp.LocalDate;

public class CeilingUpdateState {

    public String label;
    public String cardType;
    public String cardReference;
    public String cardNumber;
    public int status;
    public LocalDate startDate;
    public int period;
    public int maxValue;
    public boolean enabled;
    public String comment;
    public LocalDate endDate;
    public LocalDate requestedDate;
    public int ceilingCount;
    public String reason;
    public String currency;
    public int ceilingAmount;
    public boolean confirmed;
    public boolean pending;

    /**
     * Setters store the value exactly as given, with no range or null checks; for example
     * setCeilingAmount(-5) keeps -5.
     */
    public void setCeilingAmount(int ceilingAmount) {
        this.ceilingAmount = ceilingAmount;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setCeilingCount(int ceilingCount) {
        this.ceilingCount = ceilingCount;
    }

    public void setRequestedDate(LocalDate requestedDate) {
        this.requestedDate = requestedDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getLabel() {
        return label;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCardReference() {
        return cardReference;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getStatus() {
        return status;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public int getPeriod() {
        return period;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getComment() {
        return comment;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public LocalDate getRequestedDate() {
        return requestedDate;
    }

    public int getCeilingCount() {
        return ceilingCount;
    }

    public String getReason() {
        return reason;
    }

    public String getCurrency() {
        return currency;
    }

    public int getCeilingAmount() {
        return ceilingAmount;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isPending() {
        return pending;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCardReference(String cardReference) {
        this.cardReference = cardReference;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * True when requestedDate and endDate are different calendar days, false when they are the
     * same day. requestedDate must be set first, because equals is called on it and a null throws
     * NullPointerException. A null endDate with a set requestedDate gives true, since equals(null)
     * is false.
     */
    public boolean hasChanged() {
        return !requestedDate.equals(endDate);
    }
}
