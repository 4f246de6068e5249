/*
 * Presenter for the details screen; DetailsContextObserver reads its view.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class TransactionDetailsPresenter extends BasePresenter<TransactionDetailsView> {
    public TransactionDetailsPresenter() {
        super();
    }
}
