/*
 * Single-method entry point, implemented by RegularPaymentPresenter, that loads the regular
 * payment of a contract number.
 */
package fr.lorveto.android.common.lifeinsurance.regularpayment;

public interface PaymentLoader {
    void loadPayment(String contractNumber);
}
