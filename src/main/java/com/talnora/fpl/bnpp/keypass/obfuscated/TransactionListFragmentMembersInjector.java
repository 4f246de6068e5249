/*
 * Sets the presenter field of a TransactionListFragment. injectMembers asks the Provider for a
 * presenter on every call and casts the instance, so an object of any other type throws
 * ClassCastException. injectPresenter can also be called directly with a ready presenter.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListFragment;

import javax.inject.Provider;

public final class TransactionListFragmentMembersInjector {
    private Provider<PendingTransactionsPresenter> presenterProvider;

    public TransactionListFragmentMembersInjector(Provider<PendingTransactionsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(TransactionListFragment instance, PendingTransactionsPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(Object instance) {
        injectPresenter((TransactionListFragment) instance, presenterProvider.get());
    }
}
