/*
 * Builds the AttendanceCrcRepository by handing a CacheManager, a DataSourceFactory and an
 * ErrorReporter to the module's createRepository. get() pulls one value from each provider on
 * every call and passes them in that order. provideRepository wraps the module call and rejects a
 * null result. The static provideRepository can also be used directly with resolved values,
 * bypassing the providers.
 */
package fr.lorveto.android.common.contact.attendancecrc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.repository.bnp.AttendanceCrcRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class AttendanceCrcRepositoryFactory
        implements Factory<AttendanceCrcRepository> {

    private final AttendanceCrcModule module;
    private final javax.inject.Provider<CacheManager> cacheManagerProvider;
    private final javax.inject.Provider<DataSourceFactory> dataSourceProvider;
    private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

    public AttendanceCrcRepositoryFactory(AttendanceCrcModule module,
                                  Provider<CacheManager> cacheManagerProvider,
                                  Provider<DataSourceFactory> dataSourceProvider,
                                  Provider<ErrorReporter> errorReporterProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public AttendanceCrcRepository get() {
        // All three providers are read afresh on each call, so whether repositories are shared
        // depends on the module and on how the providers are scoped, not on this factory.
        return provideRepository(module, cacheManagerProvider.get(), dataSourceProvider.get(), errorReporterProvider.get());
    }

    public static AttendanceCrcRepository provideRepository(AttendanceCrcModule instance,
                                                   CacheManager cacheManager, DataSourceFactory dataSourceFactory,
                                                   ErrorReporter errorReporter) {
        // Throws NullPointerException when createRepository returns null.
        return Preconditions.<AttendanceCrcRepository>checkNotNullFromProvides(instance.createRepository(cacheManager,
                dataSourceFactory, errorReporter));
    }

}
