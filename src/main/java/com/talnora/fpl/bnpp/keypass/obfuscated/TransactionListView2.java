/*
 * View contract a presenter drives to open one transaction's details, or the transaction list with
 * or without a count.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public interface TransactionListView2 extends BaseView {

    void goToTransactionDetails(String transactionId, String wrapperId);

    void goToTransactionList(int pendingTransactionCount);

    void goToTransactionList();

}
