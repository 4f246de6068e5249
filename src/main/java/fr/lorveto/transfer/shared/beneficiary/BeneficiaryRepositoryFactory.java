/*
 * Assembles the BeneficiaryRepository for the Dagger graph from a BeneficiaryModule plus seven
 * Providers: data source factory, beneficiary-list DataSource, session store, cache manager, flag
 * checker, beneficiary mapper and error reporter. get() resolves all seven at call time.
 * provideRepository then forwards them in that order to createBeneficiaryRepository and, via
 * checkNotNullFromProvides, rejects a null result with a NullPointerException. The list source it
 * consumes has the same type that BeneficiaryListDatasourceFactory provides, so that factory's
 * output can feed this one.
 */
package fr.lorveto.transfer.shared.beneficiary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListResponse;
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository;
import fr.lorveto.transfer.shared.common.BeneficiaryMapper;
import fr.lorveto.transfer.shared.common.FlagChecker;

import javax.inject.Provider;

import kotlin.Unit;

public final class BeneficiaryRepositoryFactory implements Factory<BeneficiaryRepository> {
    public final BeneficiaryModule module;
    public final Provider<DataSourceFactory> datasourceFactoryProvider;
    /**
     * The repository receives a ready DataSource<Unit, BeneficiaryListResponse>, the type
     * BeneficiaryListDatasourceFactory produces, alongside the raw DataSourceFactory.
     */
    public final Provider<DataSource<Unit, BeneficiaryListResponse>> beneficiaryListDatasourceProvider;
    public final Provider<SessionStore> sessionStoreProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    /**
     * commonServiceProvider yields a FlagChecker and commonHelperProvider yields a
     * BeneficiaryMapper; when rewiring, match them by type, not by field name.
     */
    public final Provider<FlagChecker> commonServiceProvider;
    public final Provider<BeneficiaryMapper> commonHelperProvider;
    public final Provider<ErrorReporter> exceptionMapperProvider;

    public BeneficiaryRepositoryFactory(BeneficiaryModule beneficiaryModule, Provider<DataSourceFactory> datasourceFactoryProvider, Provider<DataSource<Unit, BeneficiaryListResponse>> beneficiaryListDatasourceProvider, Provider<SessionStore> sessionStoreProvider, Provider<CacheManager> cacheManagerProvider, Provider<FlagChecker> commonServiceProvider, Provider<BeneficiaryMapper> commonHelperProvider, Provider<ErrorReporter> exceptionMapperProvider) {
        this.module = beneficiaryModule;
        this.datasourceFactoryProvider = datasourceFactoryProvider;
        this.beneficiaryListDatasourceProvider = beneficiaryListDatasourceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.commonServiceProvider = commonServiceProvider;
        this.commonHelperProvider = commonHelperProvider;
        this.exceptionMapperProvider = exceptionMapperProvider;
    }

    @Override
    public BeneficiaryRepository get() {
        // Arguments are evaluated left to right, so the providers are asked in field order, and an
        // exception from one means the later ones are never asked.
        return provideRepository(this.module, this.datasourceFactoryProvider.get(), this.beneficiaryListDatasourceProvider.get(), this.sessionStoreProvider.get(), this.cacheManagerProvider.get(), this.commonServiceProvider.get(), this.commonHelperProvider.get(), this.exceptionMapperProvider.get());
    }

    /**
     * Static shortcut that does the same as the constructor, taking the same eight arguments in
     * the same order.
     */
    public static BeneficiaryRepositoryFactory create(BeneficiaryModule beneficiaryModule, Provider<DataSourceFactory> datasourceFactoryProvider, Provider<DataSource<Unit, BeneficiaryListResponse>> beneficiaryListDatasourceProvider, Provider<SessionStore> sessionStoreProvider, Provider<CacheManager> cacheManagerProvider, Provider<FlagChecker> commonServiceProvider, Provider<BeneficiaryMapper> commonHelperProvider, Provider<ErrorReporter> exceptionMapperProvider) {
        return new BeneficiaryRepositoryFactory(beneficiaryModule, datasourceFactoryProvider, beneficiaryListDatasourceProvider, sessionStoreProvider, cacheManagerProvider, commonServiceProvider, commonHelperProvider, exceptionMapperProvider);
    }

    /**
     * The module is the receiver of the call; the other seven parameters go through to
     * createBeneficiaryRepository in the order they arrive.
     */
    public static BeneficiaryRepository provideRepository(BeneficiaryModule beneficiaryModule, DataSourceFactory dataSourceFactory, DataSource<Unit, BeneficiaryListResponse> dataSource, SessionStore sessionStore, CacheManager cacheManager, FlagChecker flagChecker, BeneficiaryMapper beneficiaryMapper, ErrorReporter errorReporter) {
        return Preconditions.checkNotNullFromProvides(beneficiaryModule.createBeneficiaryRepository(dataSourceFactory, dataSource, sessionStore, cacheManager, flagChecker, beneficiaryMapper, errorReporter));
    }
}
