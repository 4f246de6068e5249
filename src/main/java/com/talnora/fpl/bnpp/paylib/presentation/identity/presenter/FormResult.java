/*
 * Immutable value holding a validity flag and an error for each of four form fields: amount, whose
 * error is a String, and account, beneficiary and reason, whose errors are int resources.
 * FormState's factories and with-methods create it through the nested FormResultBuilder. The
 * builder either starts empty or copies an existing state, lets setters replace single fields, and
 * builds a new FormResult only once every required value is present. equals compares against any
 * FormState through its getters, and hashCode mixes the fields in the same order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

public final class FormResult extends FormState {
    /**
     * The only nullable field; null means the amount has no error.
     */
    public final String amountError;
    public final boolean amountIsValid;
    /**
     * FormState.createEmpty and isEmpty treat 0 as meaning no error, and the same holds for the
     * other resource fields.
     */
    public final int accountErrorRes;
    public final boolean accountIsValid;
    public final int beneficiaryErrorRes;
    public final boolean beneficiaryIsValid;
    public final int reasonErrorRes;
    public final boolean reasonIsValid;

    public FormResult(
        String amountError, 
        boolean amountIsValid, 
        int accountErrorRes, 
        boolean accountIsValid, 
        int beneficiaryErrorRes, 
        boolean beneficiaryIsValid, 
        int reasonErrorRes, 
        boolean reasonIsValid
    ) {
        this.amountError = amountError;
        this.amountIsValid = amountIsValid;
        this.accountErrorRes = accountErrorRes;
        this.accountIsValid = accountIsValid;
        this.beneficiaryErrorRes = beneficiaryErrorRes;
        this.beneficiaryIsValid = beneficiaryIsValid;
        this.reasonErrorRes = reasonErrorRes;
        this.reasonIsValid = reasonIsValid;
    }

    @Override
    public String getAmountError() {
        return amountError;
    }

    @Override
    public boolean getAmountIsValid() {
        return amountIsValid;
    }

    @Override
    public int getAccountErrorRes() {
        return accountErrorRes;
    }

    @Override
    public boolean getAccountIsValid() {
        return accountIsValid;
    }

    @Override
    public int getBeneficiaryErrorRes() {
        return beneficiaryErrorRes;
    }

    @Override
    public boolean getBeneficiaryIsValid() {
        return beneficiaryIsValid;
    }

    @Override
    public int getReasonErrorRes() {
        return reasonErrorRes;
    }

    @Override
    public boolean getReasonIsValid() {
        return reasonIsValid;
    }

    @Override
    public FormStateBuilder toBuilder() {
        // Copying into a builder lets the with-methods change one field and build a new instance
        // while this one stays unchanged.
        return new FormResultBuilder(this);
    }

    @Override
    public String toString() {
        return "FormResult{"
                + "amountError=" + amountError
                + ", amountIsValid=" + amountIsValid
                + ", accountErrorRes=" + accountErrorRes
                + ", accountIsValid=" + accountIsValid
                + ", beneficiaryErrorRes=" + beneficiaryErrorRes
                + ", beneficiaryIsValid=" + beneficiaryIsValid
                + ", reasonErrorRes=" + reasonErrorRes
                + ", reasonIsValid=" + reasonIsValid
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // A state compared with itself is equal without checking any fields.
        if (o == this) {
            return true;
        } else if (o instanceof FormState) {
            final FormState other = (FormState)o;
            // The amount error is compared null-safely with equals; every other field is a
            // primitive compared with ==.
            return ((this.amountError == null) ? (other.getAmountError() == null) : this.amountError.equals(other.getAmountError()))
                    && (this.amountIsValid == other.getAmountIsValid())
                    && (this.accountErrorRes == other.getAccountErrorRes())
                    && (this.accountIsValid == other.getAccountIsValid())
                    && (this.beneficiaryErrorRes == other.getBeneficiaryErrorRes())
                    && (this.beneficiaryIsValid == other.getBeneficiaryIsValid())
                    && (this.reasonErrorRes == other.getReasonErrorRes())
                    && (this.reasonIsValid == other.getReasonIsValid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field, in the same order as equals, and
        // int overflow wraps. For createEmpty, h is 1000003 after the first multiply and stays
        // 1000003, because a null amount error XORs in 0.
        int h = 1;
        h *= 1000003;
        h ^= (amountError == null) ? 0 : amountError.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= amountIsValid ? 1231 : 1237;
        h *= 1000003;
        h ^= accountErrorRes;
        h *= 1000003;
        h ^= accountIsValid ? 1231 : 1237;
        h *= 1000003;
        h ^= beneficiaryErrorRes;
        h *= 1000003;
        h ^= beneficiaryIsValid ? 1231 : 1237;
        h *= 1000003;
        h ^= reasonErrorRes;
        h *= 1000003;
        h ^= reasonIsValid ? 1231 : 1237;

        return h;
    }

    /**
     * The fields are boxed so that null can mark a value that has not been set yet.
     */
    public static final class FormResultBuilder extends FormStateBuilder {
        /**
         * Despite its name, this field holds the amount error string set by setAmountError, and
         * build passes it on as the amount error.
         */
        public String accountErrorRes;
        public Boolean amountIsValid;
        /**
         * Holds the account error resource set by setAccountErrorRes.
         */
        public Integer accountErrorResValue;
        public Boolean accountIsValid;
        public Integer beneficiaryErrorRes;
        public Boolean beneficiaryIsValid;
        public Integer reasonErrorRes;
        public Boolean reasonIsValid;

        public FormResultBuilder() {
        }

        /**
         * Copies every getter into the builder; the primitives are boxed, so a copied builder
         * passes build's checks.
         */
        public FormResultBuilder(final FormState state) {
            this.accountErrorRes = state.getAmountError();
            this.amountIsValid = state.getAmountIsValid();
            this.accountErrorResValue = state.getAccountErrorRes();
            this.accountIsValid = state.getAccountIsValid();
            this.beneficiaryErrorRes = state.getBeneficiaryErrorRes();
            this.beneficiaryIsValid = state.getBeneficiaryIsValid();
            this.reasonErrorRes = state.getReasonErrorRes();
            this.reasonIsValid = state.getReasonIsValid();
        }

        @Override
        public FormStateBuilder setAmountError(String amountError) {
            this.accountErrorRes = amountError;
            return this;
        }

        @Override
        public FormStateBuilder setAmountIsValid(boolean amountIsValid) {
            this.amountIsValid = amountIsValid;
            return this;
        }

        @Override
        public FormStateBuilder setAccountErrorRes(int accountErrorRes) {
            this.accountErrorResValue = accountErrorRes;
            return this;
        }

        @Override
        public FormStateBuilder setAccountIsValid(boolean accountIsValid) {
            this.accountIsValid = accountIsValid;
            return this;
        }

        @Override
        public FormStateBuilder setBeneficiaryErrorRes(int beneficiaryErrorRes) {
            this.beneficiaryErrorRes = beneficiaryErrorRes;
            return this;
        }

        @Override
        public FormStateBuilder setBeneficiaryIsValid(boolean beneficiaryIsValid) {
            this.beneficiaryIsValid = beneficiaryIsValid;
            return this;
        }

        @Override
        public FormStateBuilder setReasonErrorRes(int reasonErrorRes) {
            this.reasonErrorRes = reasonErrorRes;
            return this;
        }

        @Override
        public FormStateBuilder setReasonIsValid(boolean reasonIsValid) {
            this.reasonIsValid = reasonIsValid;
            return this;
        }

        @Override
        public FormState build() {
            // The amount error field (accountErrorRes) is not checked, because null is a legal
            // amount error.
            if (this.amountIsValid == null ||
                    this.accountErrorResValue == null ||
                    this.accountIsValid == null ||
                    this.beneficiaryErrorRes == null ||
                    this.beneficiaryIsValid == null ||
                    this.reasonErrorRes == null ||
                    this.reasonIsValid == null) {
                // Each missing name is appended in field order. For a builder where only
                // setAmountIsValid was called, the message is "Missing required properties:
                // accountErrorRes accountIsValid beneficiaryErrorRes beneficiaryIsValid
                // reasonErrorRes reasonIsValid".
                final StringBuilder missing = new StringBuilder();
                if (this.amountIsValid == null) {
                    missing.append(" amountIsValid");
                }
                if (this.accountErrorResValue== null) {
                    missing.append(" accountErrorRes");
                }
                if (this.accountIsValid == null) {
                    missing.append(" accountIsValid");
                }
                if (this.beneficiaryErrorRes == null) {
                    missing.append(" beneficiaryErrorRes");
                }
                if (this.beneficiaryIsValid == null) {
                    missing.append(" beneficiaryIsValid");
                }
                if (this.reasonErrorRes == null) {
                    missing.append(" reasonErrorRes");
                }
                if (this.reasonIsValid == null) {
                    missing.append(" reasonIsValid");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values unbox here and are passed in constructor order, with the amount
            // error string first.
            return new FormResult(
                    this.accountErrorRes,
                    this.amountIsValid,
                    this.accountErrorResValue,
                    this.accountIsValid,
                    this.beneficiaryErrorRes,
                    this.beneficiaryIsValid,
                    this.reasonErrorRes,
                    this.reasonIsValid
            );
        }
    }
}
