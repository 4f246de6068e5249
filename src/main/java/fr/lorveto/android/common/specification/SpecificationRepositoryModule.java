/*
 * Builds the RepositoryProvider that creates SpecificationRepository instances, one accessor per
 * fixed ServiceEndpoint. Each accessor builds a new data source and a new
 * SpecificationRepositoryImpl on every call, so nothing is cached here. The data source kind is
 * chosen each time from the DataSourceFactory's enabled flag. The IBAN mapper, cache manager and
 * error reporter given to the module are captured and shared by every repository created.
 */
package fr.lorveto.android.common.specification;

import fr.lorveto.comptes.specification.repository.IbanMapper;
import fr.lorveto.comptes.specification.repository.SpecificationRepository;
import fr.lorveto.comptes.specification.repository.SpecificationRepositoryImpl;
import fr.lorveto.comptes.specification.repository.response.CaracteristiqueCommonResponse;
import fr.lorveto.comptes.specification.repository.response.ThalerAccountDataSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import org.jetbrains.annotations.NotNull;

public class SpecificationRepositoryModule {

    /**
     * The returned anonymous provider keeps references to all four arguments. Repositories created
     * later use these instances, not ones resolved at call time.
     */
    public SpecificationRepository.RepositoryProvider provideSpecificationRepositoryFactory(IbanMapper ibanMapper,
                                                                                     DataSourceFactory dataSourceFactory,
                                                                                     CacheManager cacheManager,
                                                                                     ErrorReporter errorReporter) {
        return new SpecificationRepository.RepositoryProvider() {

            // The cacheManager and errorReporter parameters shadow the captured ones. Every
            // accessor below passes the captured instances, so they are currently the same
            // objects.
            @NotNull
            public final SpecificationRepositoryImpl createRepository(ServiceEndpoint endpoint,
                                                                 CacheManager cacheManager,
                                                                 ErrorReporter errorReporter) {
                DataSource dataSource;
                // The flag is read on every call, so repositories created at different times can
                // use different data source kinds.
                if (dataSourceFactory.getEnabled()){
                    dataSource = dataSourceFactory.createForEndpoint(endpoint, CaracteristiqueCommonResponse.class);
                } else {
                    // When the flag is off, a new ThalerAccountDataSource is initialised for the
                    // endpoint instead of one created from the response class.
                    dataSource = dataSourceFactory.initForEndpoint(new ThalerAccountDataSource(), endpoint);
                }
                return new SpecificationRepositoryImpl(dataSource, cacheManager, ibanMapper, errorReporter);
            }

            @NotNull
            @Override
            public SpecificationRepository accountRepository() {
                // Each accessor differs only in the endpoint constant; the cache manager and error
                // reporter are identical across all seven.
                return createRepository(ServiceEndpoint.TERM_SAVING_PRO_SERVICE_NAME,
                        cacheManager,
                        errorReporter
                );
            }

            @NotNull
            @Override
            public SpecificationRepository detailRepository() {
                return createRepository(ServiceEndpoint.PEL_SERVICE_NAME,
                        cacheManager,
                        errorReporter
                );
            }

            @NotNull
            @Override
            public SpecificationRepository fixedRateRepository() {
                return createRepository(ServiceEndpoint.PROVISIO_CREDIT_SERVICE_NAME,
                        cacheManager,
                        errorReporter
                );
            }

            @NotNull
            @Override
            public SpecificationRepository pageRepository() {
                return createRepository(ServiceEndpoint.TERM_SAVING_SPECIFICATION,
                        cacheManager,
                        errorReporter
                );
            }

            @NotNull
            @Override
            public SpecificationRepository ratesRepository() {
                return createRepository(ServiceEndpoint.CREDIT_LOAN_PRO_SERVICE_NAME,
                        cacheManager,
                        errorReporter
                );
            }

            @NotNull
            @Override
            public SpecificationRepository statusRepository() {
                return createRepository(ServiceEndpoint.AVAILABLE_SAVING_SERVICE_NAME,
                        cacheManager,
                        errorReporter
                );
            }

            @NotNull
            @Override
            public SpecificationRepository summaryRepository() {
                return createRepository(ServiceEndpoint.CREDIT_LOAN_SERVICE_NAME,
                        cacheManager,
                        errorReporter
                );
            }


        };
    }

}
