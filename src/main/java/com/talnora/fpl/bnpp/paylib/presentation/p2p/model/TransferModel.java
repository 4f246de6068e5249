/*
 * Holds the transfer form's values as final public fields. They are built either through the
 * seven-argument constructor or through Builder, whose build passes whatever its setters last
 * received to that constructor. The getters expose the fields under other names: checkAmount and
 * checkReason return the edited flags, getBeneficiaryPhone returns receiverPhone and getUniqueKey
 * returns beneficiarySign. Nothing here validates or defaults a value, so a field never set on the
 * Builder comes out null, or false for the two flags.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.model;

import java.math.BigDecimal;

/**
 * A snapshot of the transfer form: amount, reason, payer account, the chosen beneficiary's
 * signature (which identifies the transfer request) and the receiver's phone, with whether the
 * amount and reason were edited (then they are checked).
 */
public final class TransferModel {

    public final BigDecimal amount;
    public final boolean amountEdited;
    public final String reason;
    public final boolean reasonEdited;
    public final AccountViewModel account;
    public final String beneficiarySign;
    public final String receiverPhone;

    public TransferModel(BigDecimal amount, boolean amountEdited, String reason, boolean reasonEdited,
                         AccountViewModel account, String beneficiarySign, String receiverPhone) {
        this.amount = amount;
        this.amountEdited = amountEdited;
        this.reason = reason;
        this.reasonEdited = reasonEdited;
        this.account = account;
        this.beneficiarySign = beneficiarySign;
        this.receiverPhone = receiverPhone;
    }

    public static Builder builder() {
        return new Builder();
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * This returns amountEdited and never looks at amount itself, so a null or zero amount still
     * answers false when it was not edited.
     */
    public boolean checkAmount() {
        return amountEdited;
    }

    public String getReason() {
        return reason;
    }

    public boolean checkReason() {
        return reasonEdited;
    }

    public AccountViewModel getAccount() {
        return account;
    }

    /**
     * Returns receiverPhone, not beneficiarySign; the beneficiary's identifying key is read
     * through getUniqueKey instead.
     */
    public String getBeneficiaryPhone() {
        return receiverPhone;
    }

    public String getUniqueKey() {
        return beneficiarySign;
    }

    public static final class Builder {
        private BigDecimal amount;
        private boolean amountEdited;
        private String reason;
        private boolean reasonEdited;
        private AccountViewModel account;
        private String beneficiarySign;
        private String receiverPhone;

        public Builder amount(BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public Builder amountEdited(boolean amountEdited) {
            this.amountEdited = amountEdited;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder reasonEdited(boolean reasonEdited) {
            this.reasonEdited = reasonEdited;
            return this;
        }

        public Builder account(AccountViewModel account) {
            this.account = account;
            return this;
        }

        public Builder beneficiarySign(String beneficiarySign) {
            this.beneficiarySign = beneficiarySign;
            return this;
        }

        public Builder receiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
            return this;
        }

        /**
         * Each call makes a new TransferModel from the Builder's current values, so one Builder
         * can build several models, and later setter calls do not touch models already built.
         */
        public TransferModel build() {
            return new TransferModel(amount, amountEdited, reason, reasonEdited, account, beneficiarySign, receiverPhone);
        }
    }
}
