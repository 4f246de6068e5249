/*
 * Assigns a TransactionListPresenter to a history list fragment, either passed straight to the
 * static helper or taken from the held provider in injectMembers.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryListFragment;

import javax.inject.Provider;

public final class HistoryListInjector {
    private Provider<TransactionListPresenter> presenterProvider;

    public static void injectPresenter(HistoryListFragment fragment, TransactionListPresenter presenter) {
        fragment.presenter = presenter;
    }

    public final void injectMembers(Object instance) {
        ((HistoryListFragment)instance).presenter = this.presenterProvider.get();
    }
}
