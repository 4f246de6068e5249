/*
 * Fills a history details fragment's presenter and properties fields. The two-argument constructor
 * stores the providers that injectMembers draws from, and each get call supplies the value
 * assigned. The static helpers set one field at a time from a value passed in directly.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.history.view.HistoryDetailsFragment;

import java.util.Properties;

import javax.inject.Provider;

public final class HistoryDetailsInjector {
    private Provider<TransactionDetailsPresenter> presenterProvider;
    private Provider<Properties> propertiesProvider;

    public HistoryDetailsInjector() {
    }

    public HistoryDetailsInjector(Provider<TransactionDetailsPresenter> presenterProvider, Provider<Properties> propertiesProvider) {
        this.presenterProvider = presenterProvider;
        this.propertiesProvider = propertiesProvider;
    }

    public static void injectPresenter(HistoryDetailsFragment fragment, TransactionDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectProperties(HistoryDetailsFragment fragment, Properties properties) {
        fragment.properties = properties;
    }

    /**
     * The presenter is assigned before the properties. The instance must be a
     * HistoryDetailsFragment, or the cast throws ClassCastException.
     */
    public final void injectMembers(Object instance) {
        HistoryDetailsFragment fragment = (HistoryDetailsFragment)instance;
        fragment.presenter = this.presenterProvider.get();
        fragment.properties = this.propertiesProvider.get();
    }
}
