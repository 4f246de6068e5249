/*
 * Sets the presenter field of a TransactionListHostFragment. injectMembers asks the Provider for a
 * TransactionWrapperPresenter on every call and casts the instance, so an object of any other type
 * throws ClassCastException. injectPresenter can also be called directly.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.listtransaction.view.TransactionListHostFragment;

import javax.inject.Provider;

public final class TransactionListViewMembersInjector {
    private Provider<TransactionWrapperPresenter> presenterProvider;

    public TransactionListViewMembersInjector(Provider<TransactionWrapperPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static void injectPresenter(TransactionListHostFragment instance, TransactionWrapperPresenter presenter) {
        instance.presenter = presenter;
    }

    public void injectMembers(Object instance) {
        injectPresenter((TransactionListHostFragment) instance, presenterProvider.get());
    }
}
