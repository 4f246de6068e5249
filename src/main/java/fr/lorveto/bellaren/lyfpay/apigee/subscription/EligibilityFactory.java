/*
 * Builds an EligibilityRepository for the injection graph. get() resolves seven providers: data
 * source factory, cache manager, token, error reporter, EligibilityErrorMapper, media header
 * generator and ApplicationName. It passes them with the EligibilityRepositoryProvider module to
 * the static createEligibilityRepository. That method forwards them in the same order to the
 * module's method of that name and throws NullPointerException if it returns null. Only references
 * are stored, so every get() asks every provider and the module again.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityErrorMapper;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import javax.inject.Provider;

public final class EligibilityFactory implements dagger.internal.Factory<EligibilityRepository> {
    /**
     * Module that performs the actual construction; swapping it changes what get() yields without
     * touching this class.
     */
    private final EligibilityRepositoryProvider module;
    /**
     * Forwarded as the DataSourceFactory argument of createEligibilityRepository; no other data
     * source factory is consulted here.
     */
    private final Provider<DataSourceFactory> sandboxDataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<String> tokenProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    /**
     * Mapper handed to the module alongside the error reporter; this class never invokes it.
     */
    private final Provider<EligibilityErrorMapper> errorMapperProvider;
    private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
    /**
     * ApplicationName is the last value resolved in get(), so a failure in any earlier provider
     * means this one is never asked.
     */
    private final Provider<ApplicationName> appNameProvider;

    @Override
    public EligibilityRepository get() {
        // Left-to-right evaluation asks the data source factory provider first; a provider that
        // throws aborts the build before the module runs.
        return createEligibilityRepository(this.module, this.sandboxDataSourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.tokenProvider.get(), this.errorReporterProvider.get(), this.errorMapperProvider.get(), this.mediaHeaderGeneratorProvider.get(), this.appNameProvider.get());
    }

    public static EligibilityFactory create(EligibilityRepositoryProvider eligibilityRepositoryProvider, Provider<DataSourceFactory> sandboxDataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider, Provider<EligibilityErrorMapper> errorMapperProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<ApplicationName> appNameProvider) {
        return new EligibilityFactory(eligibilityRepositoryProvider, sandboxDataSourceFactoryProvider, cacheManagerProvider, tokenProvider, errorReporterProvider, errorMapperProvider, mediaHeaderGeneratorProvider, appNameProvider);
    }

    /**
     * Static path for callers holding resolved values; the inputs are not null-checked, only the
     * returned repository.
     */
    public static EligibilityRepository createEligibilityRepository(EligibilityRepositoryProvider eligibilityRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, String token, ErrorReporter errorReporter, EligibilityErrorMapper eligibilityErrorMapper, MediaHeaderGenerator mediaHeaderGenerator, ApplicationName applicationName) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(eligibilityRepositoryProvider.createEligibilityRepository(dataSourceFactory, cacheManager, token, errorReporter, eligibilityErrorMapper, mediaHeaderGenerator, applicationName));
    }

    private EligibilityFactory(EligibilityRepositoryProvider eligibilityRepositoryProvider, Provider<DataSourceFactory> sandboxDataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<ErrorReporter> errorReporterProvider, Provider<EligibilityErrorMapper> errorMapperProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<ApplicationName> appNameProvider) {
        this.module = eligibilityRepositoryProvider;
        this.sandboxDataSourceFactoryProvider = sandboxDataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.tokenProvider = tokenProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
        this.appNameProvider = appNameProvider;
    }
}
