/*
 * Presenter for the pending screen; its retryCount picks the empty-list branch in
 * PendingTransactionsObserver.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class PendingTransactionsPresenter extends BasePresenter<PendingTransactionsView> {
    public int retryCount;

    public PendingTransactionsPresenter() {
        super();
    }
}
