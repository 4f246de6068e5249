/*
 * Supplies a ResettableCache by calling CommonModule.provideCommonInteractor with a SessionStore.
 * get() resolves the session provider and then delegates to the static method. The static method
 * throws if the module returns null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.common.ResettableCache;
import fr.lorveto.shared.session.SessionStore;

public final class CommonInteractorFactory implements Factory<ResettableCache> {

    public final CommonModule module;
    public final javax.inject.Provider<SessionStore> sessionProvider;

    public CommonInteractorFactory(CommonModule module, javax.inject.Provider<SessionStore> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static CommonInteractorFactory create(CommonModule module, javax.inject.Provider<SessionStore> sessionProvider) {
        return new CommonInteractorFactory(module, sessionProvider);
    }

    public static ResettableCache provideCommonInteractor(CommonModule instance, SessionStore sessionStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideCommonInteractor(sessionStore));
    }

    @Override
    public ResettableCache get() {
        // The SessionStore is fetched on every call, so each call builds the cache from the store
        // the provider currently returns.
        return provideCommonInteractor(module, sessionProvider.get());
    }
}
