/*
 * Screen actions the presenter drives: next-step, timeout, goToErrorVal03 and goToErrorVal04
 * navigation, notification cancelling and error dialogs.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public interface TransactionView extends BaseView {
    void cancelNotification();

    void goToErrorVal03(String transactionId);

    void goToErrorVal04(String transactionId);

    void goToNextStep(String transactionId);

    void goToTimeout(String transactionId);

    void popToRoot();

    void showErrorDialog(int title, int message, int proceedAction, String sdkErrorCode);
}
