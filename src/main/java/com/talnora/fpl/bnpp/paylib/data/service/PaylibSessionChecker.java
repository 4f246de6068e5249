/*
 * Reports whether PaylibSettings says the session is ready. It does this either lazily on each
 * subscription, or eagerly with a side effect on PreferencesStore.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import java.util.concurrent.Callable;

import dagger.Lazy;
import rx.Single;

/**
 * Component that checks whether the paylib session is ready and flags the storage when it is not
 */
public class PaylibSessionChecker {

    public final Lazy<PaylibSettings> paylibInterfaceProvider;
    public final PreferencesStore storage;

    public PaylibSessionChecker(Lazy<PaylibSettings> paylibInterfaceProvider, PreferencesStore storage) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
        this.storage = storage;
    }

    public Single<Boolean> isSessionValidAsync() {
        // defer reads isReady only when subscribed, and again on every subscription, so a later
        // subscriber sees the current state.
        return Single.defer(new Callable<Single<Boolean>>() {
            @Override
            public Single<Boolean> call() throws Exception {
                boolean sessionIsReady = paylibInterfaceProvider.get().isReady();
                return Single.just(sessionIsReady);
            }
        });
    }

    public Single<Boolean> checkSession(String context) {
        // Unlike isSessionValidAsync, readiness is read when this method is called. A not-ready
        // result records the migration error flag under the given context before the method emits
        // false.
        boolean sessionIsReady = paylibInterfaceProvider.get().isReady();
        if (!sessionIsReady) {
            storage.setMigrationErrorFlag(context);
        }
        return Single.just(sessionIsReady);
    }
}
