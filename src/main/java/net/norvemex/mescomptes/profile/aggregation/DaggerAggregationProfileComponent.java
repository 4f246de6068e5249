/*
 * Builds the object graph for the aggregation profile screen and injects it into
 * AggregationProfileActivity. builder() returns a builder that must receive the app-wide
 * MainComponent. build() fills in default modules and creates AggregationProfileComponentImpl. The
 * impl takes shared dependencies from MainComponent, null-checking each one, and builds the rest
 * through factory methods that call one another. For example, presenter() needs profileView() and
 * interactor(), and interactor() needs eleven repositories, providers and the session store. Only
 * viewWrapperProvider caches its object; every other factory method calls its factory again on
 * each call.
 */
package net.norvemex.mescomptes.profile.aggregation;

import dagger.internal.Preconditions;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.cgu.AggregationRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.BnpHttpClientFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.BudgetInsightInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguModule;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguRemoteRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.cgu.SharedRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileModule;
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfilePresenterContract;
import fr.lorveto.aggregation.infrastructure.android.profile.AggregationProfileView;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileDecoratorFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory2;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfilePresenterFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileViewFactory;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.aggregation.repository.AddAccountRepository;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregation.repository.DeleteAccountRepository;
import fr.lorveto.aggregation.repository.DeleteBankRepository;
import fr.lorveto.aggregation.repository.HiddenAccountsRepository;
import fr.lorveto.aggregation.repository.UpdatePasswordRepository;
import fr.lorveto.aggregation.repository.cgu.CguRefresher;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.DeleteAccountRepositoryFactory;
import fr.lorveto.aggregationrepository.DeleteBankRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.HiddenAccountsRepositoryFactory;
import fr.lorveto.aggregationrepository.ProfileRepositoryFactory;
import fr.lorveto.aggregationrepository.UpdatePasswordRepositoryFactory;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.apim.ApimApiServiceFactory;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProviderFactory;
import fr.lorveto.shared.repository.TokenRepository;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerAggregationProfileComponent {

  /**
   * The null marker only picks the overload, which delegates to the no-argument constructor.
   */
  public static AggregationProfileComponentBuilder builder() {
    return new AggregationProfileComponentBuilder(null);
  }

  public static final class AggregationProfileComponentBuilder {

    /**
     * Module fields still null when build() runs are replaced by default instances there;
     * appComponent is the only input without a default.
     */
    public AggregationProfileModule profileModule;

    public ProfileInteractorFactory presenterModule;

    public CguModule cguModule;

    public ApimTokenProviderFactory apimModule;

    public DataSourceRepositoryFactory repositoryModule;

    public MainComponent appComponent;

    public AggregationProfileComponentBuilder() {}

    public AggregationProfileComponentBuilder(BuilderConstructorMarker marker) {
      this();
    }

    /**
     * Fails immediately with a null pointer error on null, rather than later in build().
     */
    public AggregationProfileComponentBuilder setAppComponent(MainComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Modules are defaulted first and appComponent is checked last, so a missing app component
     * still fails before any object is built.
     */
    public AggregationProfileComponent build() {
      if (profileModule == null) {
        this.profileModule = new AggregationProfileModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new ProfileInteractorFactory();
      }
      if (cguModule == null) {
        this.cguModule = new CguModule();
      }
      if (apimModule == null) {
        this.apimModule = new ApimTokenProviderFactory();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new DataSourceRepositoryFactory();
      }
      // Throws an IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, MainComponent.class);
      return new AggregationProfileComponentImpl(profileModule, presenterModule, cguModule, apimModule, repositoryModule, appComponent, null);
    }
  }

  public static final class AggregationProfileComponentImpl implements AggregationProfileComponent {
    /**
     * Refers to this same instance.
     */
    public final AggregationProfileComponentImpl self = this;

    public final MainComponent appComponent;

    /**
     * Looks up the main-thread executor in the app component on each get() and keeps no copy.
     */
    public javax.inject.Provider<MainThreadExecutor> sharedProvider;

    public javax.inject.Provider<ValueHolder<AggregationProfileView>> viewWrapperProvider;

    public final AggregationProfileModule profileModule;

    public final ProfileInteractorFactory presenterModule;

    public final CguModule cguModule;

    public final ApimTokenProviderFactory apimModule;

    public final DataSourceRepositoryFactory repositoryModule;

    /**
     * Fields are stored before initialize runs; the providers created there use the parameters
     * passed in.
     */
    public AggregationProfileComponentImpl(AggregationProfileModule profileModuleParam, ProfileInteractorFactory presenterModuleParam, CguModule cguModuleParam, ApimTokenProviderFactory apimModuleParam, DataSourceRepositoryFactory repositoryModuleParam, MainComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.profileModule = profileModuleParam;
      this.presenterModule = presenterModuleParam;
      this.cguModule = cguModuleParam;
      this.apimModule = apimModuleParam;
      this.repositoryModule = repositoryModuleParam;
      initialize(profileModuleParam, presenterModuleParam, cguModuleParam, apimModuleParam, repositoryModuleParam, appComponentParam);
    }

    /**
     * Marker overload used by build(); it only forwards to the main constructor.
     */
    public AggregationProfileComponentImpl(AggregationProfileModule profileModuleParam, ProfileInteractorFactory presenterModuleParam, CguModule cguModuleParam, ApimTokenProviderFactory apimModuleParam, DataSourceRepositoryFactory repositoryModuleParam, MainComponent appComponentParam, ComponentConstructorMarker marker) {
      this(profileModuleParam, presenterModuleParam, cguModuleParam, apimModuleParam, repositoryModuleParam, appComponentParam);
    }

    /**
     * Feeds transactionRepository with an account mapper built from the repository module and the
     * app's date converter.
     */
    public final BudgetInsightAccountMapper bellaRenTransformer() {
      return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getLocalDateConverter()));
    }

    public final void initialize(final AggregationProfileModule profileModuleParam, final ProfileInteractorFactory presenterModuleParam, final CguModule cguModuleParam, final ApimTokenProviderFactory apimModuleParam, final DataSourceRepositoryFactory repositoryModuleParam, final MainComponent appComponentParam) {
      // Created before the view wrapper provider, which takes it as input.
      this.sharedProvider = new SharedInstanceProvider(appComponentParam);
      // Wrapping with DoubleCheck.provider keeps one view wrapper per component instance, so the
      // activity and profileView() get the same object.
      this.viewWrapperProvider = dagger.internal.DoubleCheck.provider(ProfileDecoratorFactory.create(profileModuleParam, sharedProvider));
    }

    /**
     * Entry point called from the activity's onCreate, before super.onCreate.
     */
    @Override
    public void inject(AggregationProfileActivity aggregationProfileActivity) {
      injectAggregationProfileActivity(aggregationProfileActivity);
    }

    public final AggregationProfileActivity injectAggregationProfileActivity(AggregationProfileActivity instance) {
      // Fields are set in order from the most general activity base class down to this screen.
      // batchScheduler() is called here and again for injectBatchClient, so the two fields get two
      // separate BatchManager objects.
      BaseActivityInjector.injectBatch(instance, batchScheduler());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationHelper());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(appComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigator()));
      GreenActivityInjector.injectBatchClient(instance, batchScheduler());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoginFeature()));
      // Each inject call builds a new presenter with its whole chain of interactor, repositories
      // and token providers.
      AggregationProfileActivityInjector.injectPresenter(instance, presenter());
      AggregationProfileActivityInjector.injectViewWrapper(instance, viewWrapperProvider.get());
      return instance;
    }

    /**
     * Only the environment is null-checked; the app code, cache size and retry values are passed
     * as returned.
     */
    public final BatchManager batchScheduler() {
      return new BatchManager(
          Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()),
          appComponent.getAppCode(),
          appComponent.getMaxCacheSize(),
          appComponent.getRetryCount(),
          appComponent.getMaxRetries());
    }

    /**
     * This and the following repository methods each pass the request factory, cache manager, data
     * source factory and error reporter from the app component to their factory.
     */
    public final AddAccountRepository aggregationRepository() {
      return ProfileRepositoryFactory.create(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Uses the data source factory from the app component for two arguments, together with the API
     * URL, cache, error reporter and API data source.
     */
    public final AggregationCguRepository cguApi() {
      return BnpHttpClientFactory.provideBnpHttpClient(cguModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(appComponent.getApimDataSource()));
    }

    /**
     * Combines the app repository, session store and network client into the API token provider
     * given to the interactor.
     */
    public final ApimTokenProvider apimTokenProvider() {
      return ApimApiServiceFactory.provideApiService(apimModule, Preconditions.checkNotNullFromComponent(appComponent.getRepository()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getNetworkClient()));
    }

    /**
     * Takes its token repository from repository() on each call, so each call also builds a new
     * TokenRepository.
     */
    public final BudgetInsightTokenProvider budgetInsightTokenProvider() {
      return BudgetInsightInteractorFactory.provideBudgetInsightInteractor(cguModule, repository(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), Preconditions.checkNotNullFromComponent(appComponent.getNetworkClient()));
    }

    public final CguRefresher cguRefresher() {
      return CguRemoteRepositoryFactory.provideCguRemoteRepository(cguModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getClock()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Used only by budgetInsightTokenProvider in the shown code. It needs the API URL and key
     * besides the usual data source, cache and error reporter.
     */
    public final TokenRepository repository() {
      return SharedRepositoryFactory.provideSharedRepository(cguModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getApiUrl()), Preconditions.checkNotNullFromComponent(appComponent.getApiKey()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Every argument is rebuilt on each call, so two interactors never share a repository created
     * here.
     */
    public final AggregationProfileInteractor interactor() {
      return ProfileInteractorFactory2.provide(presenterModule, transactionRepository(), bankAccountRepository(), cguApi(), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()), cguDataSource(), userRepository(), bankRepository(), aggregationRepository(), cguRefresher(), apimTokenProvider(), budgetInsightTokenProvider());
    }

    /**
     * Returns a CleanUserDataRepository built through the terms module, despite the method name.
     */
    public final CleanUserDataRepository cguDataSource() {
      return AggregationRepositoryFactory.provideAggregationRepository(cguModule, Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * The bank and user method names are swapped relative to their types: this one returns the
     * account-deletion repository, and userRepository returns the bank-deletion one.
     */
    public final DeleteAccountRepository bankRepository() {
      return DeleteAccountRepositoryFactory.create(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final DeleteBankRepository userRepository() {
      return DeleteBankRepositoryFactory.create(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * Combines the background executor, the view from profileView(), the error mapper, the
     * interactor, a masked-number formatter, resources and the session store.
     */
    public final AggregationProfilePresenterContract presenter() {
      return ProfilePresenterFactory.provide(profileModule, Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), profileView(), Preconditions.checkNotNullFromComponent(appComponent.getErrorMapper()), interactor(), Preconditions.checkNotNullFromComponent(appComponent.getMaskedNumberFormatter()), Preconditions.checkNotNullFromComponent(appComponent.getResources()), Preconditions.checkNotNullFromComponent(appComponent.getSessionStore()));
    }

    /**
     * Wraps the cached holder, so the presenter's view forwards to whatever activity the holder
     * contains at that moment.
     */
    public final AggregationProfileView profileView() {
      return ProfileViewFactory.provide(profileModule, viewWrapperProvider.get());
    }

    /**
     * The only repository that needs the account mapper from bellaRenTransformer.
     */
    public final HiddenAccountsRepository transactionRepository() {
      return HiddenAccountsRepositoryFactory.create(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), bellaRenTransformer(), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    public final UpdatePasswordRepository bankAccountRepository() {
      return UpdatePasswordRepositoryFactory.create(repositoryModule, Preconditions.checkNotNullFromComponent(appComponent.getRequestFactory()), Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter()));
    }

    /**
     * The rating presenter takes a new NotationInteractor, two executors and the feature flipper.
     */
    public final RatingPresenter notationHelper() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(appComponent.getExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlipper()));
    }

    public final EndPointResolver bellaRenHelper() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(appComponent.getEndpointResolver()));
    }

    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(appComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(appComponent.getNotationSaveRepository()));
    }

    /**
     * Adapts the app component's main-thread executor to the Provider interface that the view
     * wrapper factory expects.
     */
    public static final class SharedInstanceProvider implements javax.inject.Provider<MainThreadExecutor> {
      public final MainComponent appComponent;

      public SharedInstanceProvider(MainComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainThreadExecutor get() {
        // Throws a null pointer error when the app component returns no executor.
        return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
      }
    }
  }
}
