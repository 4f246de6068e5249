/*
 * Supplies a ClockedCache by calling CommonModule.provideRopRepository with a threetenbp Clock.
 * Despite its name, contextProvider yields that Clock, not an Android Context. A null result makes
 * the call throw.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.rop.repository.ClockedCache;

public final class RepositoryFactory implements Factory<ClockedCache> {
    public final CommonModule module;
    /**
     * Provider of the Clock handed to the module, under the name contextProvider.
     */
    public final javax.inject.Provider<org.threeten.bp.Clock> contextProvider;

    public RepositoryFactory(CommonModule module, javax.inject.Provider<org.threeten.bp.Clock> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RepositoryFactory create(CommonModule module, javax.inject.Provider<org.threeten.bp.Clock> contextProvider) {
        return new RepositoryFactory(module, contextProvider);
    }

    public static ClockedCache provideRopRepository(CommonModule module, org.threeten.bp.Clock context) {
        return Preconditions.checkNotNullFromProvides(module.provideRopRepository(context));
    }

    @Override
    public ClockedCache get() {
        // The Clock is resolved again on every call before the module builds the cache.
        return provideRopRepository(module, contextProvider.get());
    }
}
