/*
 * Produces a VersioningUrlRepository. get() takes a DataSourceFactory from its Provider and passes
 * it to CommonModule.provideSessionRepository, then returns the non-null result. A null return
 * raises a NullPointerException from Dagger's Preconditions. Nothing is cached, so each get() runs
 * the Provider and the module method again.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory<VersioningUrlRepository> {
    public final CommonModule module;
    public final Provider<DataSourceFactory> dataSourceProvider;

    public RepositoryProvider(CommonModule module, Provider<DataSourceFactory> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public VersioningUrlRepository get() {
        return provideRepository(module, dataSourceProvider.get());
    }

    public static RepositoryProvider create(CommonModule module, Provider<DataSourceFactory> dataSourceProvider) {
        return new RepositoryProvider(module, dataSourceProvider);
    }

    /**
     * The module method called here is provideSessionRepository, so changes to how this repository
     * is built belong in that method, not under a versioning name.
     */
    public static VersioningUrlRepository provideRepository(CommonModule instance, DataSourceFactory factory) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(factory));
    }
}
