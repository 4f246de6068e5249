/*
 * Builds the RpimInitRepository used by the Af90 login flow. Providers for a boolean flag, a
 * DataSourceFactory, a CacheManager and an ErrorReporter are stored together with an
 * Af90LoginModule. Each get call resolves all four in that order and passes them to provide.
 * provide delegates to the module's createInitRepository and throws NullPointerException on a null
 * result.
 */
package fr.lorveto.authentication.rpim.af90.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class Af90LoginInitRepositoryFactory implements Factory<RpimInitRepository> {
    public final Provider<CacheManager> cacheProvider;
    public final Provider<ErrorReporter> exceptionHandlerProvider;
    public final Af90LoginModule module;
    /**
     * Its value is forwarded unchanged as the first argument to createInitRepository.
     */
    public final Provider<Boolean> booleanProvider;
    public final Provider<DataSourceFactory> dataSourceProvider;

    /**
     * The constructor's parameter order differs from the order the fields are declared in. create
     * and get follow the constructor order, so keep all three aligned when adding a dependency.
     */
    public Af90LoginInitRepositoryFactory(Af90LoginModule af90LoginModule, Provider<Boolean> booleanProvider, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
        this.module = af90LoginModule;
        this.booleanProvider = booleanProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionHandlerProvider = exceptionHandlerProvider;
    }

    public static Af90LoginInitRepositoryFactory create(Af90LoginModule af90LoginModule, Provider<Boolean> booleanProvider, Provider<DataSourceFactory> dataSourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
        return new Af90LoginInitRepositoryFactory(af90LoginModule, booleanProvider, dataSourceProvider, cacheProvider, exceptionHandlerProvider);
    }

    public static RpimInitRepository provide(Af90LoginModule af90LoginModule, boolean flag, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(af90LoginModule.createInitRepository(flag, dataSourceFactory, cacheManager, errorReporter));
    }

    @Override
    public RpimInitRepository get() {
        // Unboxing the Boolean fails with NullPointerException if the provider yields null, before
        // any of the other three providers is queried.
        return provide(this.module, this.booleanProvider.get().booleanValue(), this.dataSourceProvider.get(), this.cacheProvider.get(), this.exceptionHandlerProvider.get());
    }
}
