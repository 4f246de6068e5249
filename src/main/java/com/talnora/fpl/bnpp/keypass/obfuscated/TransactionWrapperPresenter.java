package com.talnora.fpl.bnpp.keypass.obfuscated;

/**
 * Presenter deciding the navigation from the transactions loaded for a wrapper.
 */
public final class TransactionWrapperPresenter extends BasePresenter<TransactionListView2> {

    /**
     * Identifier of the wrapper whose transactions are loaded; passed on to the details screen
     * when exactly one transaction remains.
     */
    public String wrapperId;

}
