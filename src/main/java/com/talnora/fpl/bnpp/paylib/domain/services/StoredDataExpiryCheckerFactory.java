/*
 * Dagger factory for StoredDataExpiryChecker. get() resolves the PreferencesStore provider and
 * passes the store to newInstance, which calls the constructor.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StoredDataExpiryCheckerFactory implements Factory<StoredDataExpiryChecker> {
    public final Provider<PreferencesStore> storeProvider;

    public StoredDataExpiryCheckerFactory(Provider<PreferencesStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public static StoredDataExpiryCheckerFactory create(Provider<PreferencesStore> storeProvider) {
        return new StoredDataExpiryCheckerFactory(storeProvider);
    }

    public static StoredDataExpiryChecker newInstance(PreferencesStore preferencesStore) {
        return new StoredDataExpiryChecker(preferencesStore);
    }

    @Override
    public StoredDataExpiryChecker get() {
        // The provider is read on every call, so each get() builds a new checker.
        return newInstance(this.storeProvider.get());
    }
}
