/*
 * Provides the ClientInformationConfirmationRepository built by the PersonalInfoRepositoryProvider
 * module. get() resolves seven providers: data source factory, cache manager, token, a boxed flag,
 * error reporter, media header generator and ClientTypeMapper. It unboxes the flag and passes
 * everything to the static createPersonalInfoRepository. That method calls the module's method of
 * the same name with the same argument order and throws NullPointerException if it returns null.
 * No state beyond the module and providers is kept, so each get() repeats the whole resolution.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription;

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientInformationConfirmationRepository;
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation.ClientTypeMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class PersonalInformationFactory implements dagger.internal.Factory<ClientInformationConfirmationRepository> {
    private final PersonalInfoRepositoryProvider module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<String> tokenProvider;
    /**
     * Boxed flag; get() unboxes it with booleanValue(), so a null Boolean throws
     * NullPointerException after the first three providers have been resolved and before the rest
     * are asked.
     */
    private final Provider<Boolean> isCdpEnabledProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
    /**
     * Mapper passed straight to the module; this class never calls it.
     */
    private final Provider<ClientTypeMapper> clientTypeMapperProvider;

    @Override
    public ClientInformationConfirmationRepository get() {
        // Resolution order is data source factory, cache manager, token, flag, error reporter,
        // media header generator, then mapper, and the module receives them in exactly that order.
        return createPersonalInfoRepository(this.module, this.dataSourceFactoryProvider.get(), this.cacheManagerProvider.get(), this.tokenProvider.get(), this.isCdpEnabledProvider.get().booleanValue(), this.errorReporterProvider.get(), this.mediaHeaderGeneratorProvider.get(), this.clientTypeMapperProvider.get());
    }

    public static PersonalInformationFactory create(PersonalInfoRepositoryProvider personalInfoRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<Boolean> isCdpEnabledProvider, Provider<ErrorReporter> errorReporterProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<ClientTypeMapper> clientTypeMapperProvider) {
        return new PersonalInformationFactory(personalInfoRepositoryProvider, dataSourceFactoryProvider, cacheManagerProvider, tokenProvider, isCdpEnabledProvider, errorReporterProvider, mediaHeaderGeneratorProvider, clientTypeMapperProvider);
    }

    /**
     * Lets a caller with resolved values skip the providers; the inputs are passed through without
     * null checks.
     */
    public static ClientInformationConfirmationRepository createPersonalInfoRepository(PersonalInfoRepositoryProvider personalInfoRepositoryProvider, DataSourceFactory dataSourceFactory, CacheManager cacheManager, String token, boolean isCdpEnabled, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, ClientTypeMapper clientTypeMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(personalInfoRepositoryProvider.createPersonalInfoRepository(dataSourceFactory, cacheManager, token, isCdpEnabled, errorReporter, mediaHeaderGenerator, clientTypeMapper));
    }

    /**
     * Stores references only; no provider is consulted until the first get().
     */
    private PersonalInformationFactory(PersonalInfoRepositoryProvider personalInfoRepositoryProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> tokenProvider, Provider<Boolean> isCdpEnabledProvider, Provider<ErrorReporter> errorReporterProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<ClientTypeMapper> clientTypeMapperProvider) {
        this.module = personalInfoRepositoryProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.tokenProvider = tokenProvider;
        this.isCdpEnabledProvider = isCdpEnabledProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
        this.clientTypeMapperProvider = clientTypeMapperProvider;
    }
}
