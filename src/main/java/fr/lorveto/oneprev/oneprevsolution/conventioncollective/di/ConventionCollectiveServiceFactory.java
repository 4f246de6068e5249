/*
 * Supplies a ConventionSearchHolder taken from CacheModule.provideInMemoryCache. It offers two
 * routes: a Factory instance whose get() asks the module it was created with, and a static proxy
 * method that takes the module directly.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionSearchHolder;

public final class ConventionCollectiveServiceFactory implements Factory<ConventionSearchHolder> {
    /**
     * This is the module that get() reads on each call. It is set once in the constructor and
     * never replaced.
     */
    public final CacheModule module;

    public ConventionCollectiveServiceFactory(CacheModule cacheModule) {
        this.module = cacheModule;
    }

    public static ConventionCollectiveServiceFactory create(CacheModule cacheModule) {
        return new ConventionCollectiveServiceFactory(cacheModule);
    }

    public static ConventionSearchHolder proxyProvideConventionCollectiveService(CacheModule cacheModule) {
        return Preconditions.checkNotNullFromProvides(cacheModule.provideInMemoryCache());
    }

    /**
     * Each call goes back to the module, so whether callers share one holder or get a new one
     * depends on provideInMemoryCache.
     */
    @Override
    public ConventionSearchHolder get() {
        return ConventionCollectiveServiceFactory.proxyProvideConventionCollectiveService(this.module);
    }
}
