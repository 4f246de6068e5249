/*
 * Abstract state of a four-field form (amount, account, beneficiary, reason), each field having an
 * error and a validity flag. Every instance is created through builder(), which returns a
 * FormResult builder. createEmpty fills every field with no error and not valid. The with-methods
 * copy the state through toBuilder, change one field's error and flag together, and return a new
 * instance.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

public abstract class FormState {

    /**
     * Every value is set explicitly because build rejects required values that were never set.
     */
    public static FormState createEmpty() {
        return builder()
                .setAmountError(null)
                .setAmountIsValid(false)
                .setAccountErrorRes(0)
                .setAccountIsValid(false)
                .setBeneficiaryErrorRes(0)
                .setBeneficiaryIsValid(false)
                .setReasonErrorRes(0)
                .setReasonIsValid(false)
                .build();
    }

    public static FormStateBuilder builder() {
        return new FormResult.FormResultBuilder();
    }

    public abstract String getAmountError();
    public abstract boolean getAmountIsValid();
    public abstract int getAccountErrorRes();
    public abstract boolean getAccountIsValid();
    public abstract int getBeneficiaryErrorRes();
    public abstract boolean getBeneficiaryIsValid();
    public abstract int getReasonErrorRes();
    public abstract boolean getReasonIsValid();

    /**
     * True when no field has an error, whatever the validity flags say; an error is a non-null
     * amount string or a non-zero resource id.
     */
    public Boolean isEmpty() {
        return getAmountError() == null && getAccountErrorRes() == 0 &&
               getBeneficiaryErrorRes() == 0 && getReasonErrorRes() == 0;
    }

    public abstract FormStateBuilder toBuilder();

    /**
     * The form can be sent when all four fields are valid.
     */
    public boolean isValid() {
        return getAmountIsValid() && getAccountIsValid() && getBeneficiaryIsValid() && getReasonIsValid();
    }

    /**
     * Example: createEmpty().withAmount(null, true) has no errors, but isValid stays false while
     * the other three flags remain false.
     */
    public FormState withAmount(String amount, boolean isValid) {
        return toBuilder().setAmountError(amount).setAmountIsValid(isValid).build();
    }

    public FormState withAccountError(int accountErrorRes, boolean isValid) {
        return toBuilder().setAccountErrorRes(accountErrorRes).setAccountIsValid(isValid).build();
    }

    public FormState withBeneficiaryError(int beneficiaryErrorRes, boolean isValid) {
        return toBuilder().setBeneficiaryErrorRes(beneficiaryErrorRes).setBeneficiaryIsValid(isValid).build();
    }

    public FormState withReasonError(int reasonErrorRes, boolean isValid) {
        return toBuilder().setReasonErrorRes(reasonErrorRes).setReasonIsValid(isValid).build();
    }

    public abstract static class FormStateBuilder {

        public abstract FormStateBuilder setAmountError(String amountErrorRes);
        public abstract FormStateBuilder setAmountIsValid(boolean isValid);
        public abstract FormStateBuilder setAccountErrorRes(int accountErrorRes);
        public abstract FormStateBuilder setAccountIsValid(boolean isValid);
        public abstract FormStateBuilder setBeneficiaryErrorRes(int beneficiaryErrorRes);
        public abstract FormStateBuilder setBeneficiaryIsValid(boolean isValid);
        public abstract FormStateBuilder setReasonErrorRes(int reasonErrorRes);
        public abstract FormStateBuilder setReasonIsValid(boolean isValid);

        public abstract FormState build();
    }

}
