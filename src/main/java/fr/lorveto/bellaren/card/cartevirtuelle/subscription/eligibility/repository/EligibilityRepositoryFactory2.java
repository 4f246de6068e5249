/*
 * Wires the virtual-card subscription eligibility repository into the injection graph. get()
 * resolves seven providers: mock flag, Android Context, cache manager, data source factory, error
 * reporter, media header generator and token. It passes them with the module to the static
 * createRepository, which forwards them to the module's createRepository and throws
 * NullPointerException on a null result. The factory holds no state beyond the module and
 * providers, so each get() builds through the module again.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.repository;

import android.content.Context;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class EligibilityRepositoryFactory2 implements dagger.internal.Factory<VirtualCardSubscriptionEligibilityRepository> {
    /**
     * Module whose createRepository does the real construction; this class only gathers its
     * arguments.
     */
    private final EligibilityRepositoryFactory module;
    /**
     * Unboxed in get(). Arguments are evaluated left to right and this flag comes first, so a null
     * Boolean throws NullPointerException before the Context or any other provider is asked.
     */
    private final Provider<Boolean> virtualCardMockEnabledProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    /**
     * Passed as the DataSourceFactory argument of createRepository; nothing here chooses between
     * data source factories.
     */
    private final Provider<DataSourceFactory> apigeeDataSourceFactoryProvider;
    private final Provider<ErrorReporter> reporterProvider;
    private final Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider;
    private final Provider<String> tokenProvider;

    @Override
    public VirtualCardSubscriptionEligibilityRepository get() {
        return createRepository(this.module, this.virtualCardMockEnabledProvider.get().booleanValue(), this.contextProvider.get(), this.cacheManagerProvider.get(), this.apigeeDataSourceFactoryProvider.get(), this.reporterProvider.get(), this.mediaHeaderGeneratorProvider.get(), this.tokenProvider.get());
    }

    public static EligibilityRepositoryFactory2 create(EligibilityRepositoryFactory eligibilityRepositoryFactory, Provider<Boolean> virtualCardMockEnabledProvider, Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> apigeeDataSourceFactoryProvider, Provider<ErrorReporter> reporterProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<String> tokenProvider) {
        return new EligibilityRepositoryFactory2(eligibilityRepositoryFactory, virtualCardMockEnabledProvider, contextProvider, cacheManagerProvider, apigeeDataSourceFactoryProvider, reporterProvider, mediaHeaderGeneratorProvider, tokenProvider);
    }

    /**
     * Static and taking the module as first argument, so a caller with already-resolved values can
     * build the repository without providers; the values keep the same order as in get().
     */
    public static VirtualCardSubscriptionEligibilityRepository createRepository(EligibilityRepositoryFactory eligibilityRepositoryFactory, boolean virtualCardMockEnabled, Context context, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, MediaHeaderGenerator mediaHeaderGenerator, String token) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(eligibilityRepositoryFactory.createRepository(virtualCardMockEnabled, context, cacheManager, dataSourceFactory, errorReporter, mediaHeaderGenerator, token));
    }

    private EligibilityRepositoryFactory2(EligibilityRepositoryFactory eligibilityRepositoryFactory, Provider<Boolean> virtualCardMockEnabledProvider, Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> apigeeDataSourceFactoryProvider, Provider<ErrorReporter> reporterProvider, Provider<MediaHeaderGenerator> mediaHeaderGeneratorProvider, Provider<String> tokenProvider) {
        this.module = eligibilityRepositoryFactory;
        this.virtualCardMockEnabledProvider = virtualCardMockEnabledProvider;
        this.contextProvider = contextProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.apigeeDataSourceFactoryProvider = apigeeDataSourceFactoryProvider;
        this.reporterProvider = reporterProvider;
        this.mediaHeaderGeneratorProvider = mediaHeaderGeneratorProvider;
        this.tokenProvider = tokenProvider;
    }
}
