/*
 * Wires up the dependencies of the dashboard configuration screen. The Builder collects modules,
 * replaces any left null with a default, and requires a MainComponent. build() passes everything
 * to DashboardConfigurationComponentImpl, whose constructor keeps some modules as fields and runs
 * initialize to chain providers together. inject fills a DashboardConfigurationActivity by calling
 * the base-class injectors first and the screen's own setters last. Most objects are built anew on
 * each request by create* methods that call MainComponent getters directly. The view ValueHolder
 * and the dashboard widget interactor come from the two cached providers, so every injection done
 * by one component instance shares them.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import android.content.Context;
import android.content.res.Resources;

import com.fasterxml.jackson.databind.ObjectMapper;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.account.CardInteractorFactory;
import fr.lorveto.android.common.account.CardInteractorModule;
import fr.lorveto.android.common.card.CardClockRepositoryFactory;
import fr.lorveto.android.common.card.CardLocalRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.CardRepositoryProvider;
import fr.lorveto.android.common.card.CardSessionRepositoryFactory;
import fr.lorveto.android.common.conseilbpf.ConseilRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.recommendations.RecommendationInteractorFactory;
import fr.lorveto.android.common.recommendations.RecommendationLocalSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRemoteSourceFactory;
import fr.lorveto.android.common.recommendations.RecommendationRepositoryFactory;
import fr.lorveto.android.common.recommendations.RecommendationsModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.card.interactor.CardInteractor;
import fr.lorveto.card.interactor.DelayManager;
import fr.lorveto.card.interactor.DelayManagerFactory;
import fr.lorveto.card.repository.CardListSource;
import fr.lorveto.card.repository.CardTypeResolver;
import fr.lorveto.card.repository.OppositionListSource;
import fr.lorveto.card.repository.OppositionService;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetInteractor;
import fr.lorveto.core.interactors.dashboard.RecommendationsDashboardInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.conseilbpf.ConseilRepository;
import fr.lorveto.core.repository.dashboard.DashboardRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.network.transformer.TransformerFactory;
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore;
import fr.lorveto.recommendations.infrastructure.RecommendationRepository;
import fr.lorveto.recommendations.interactor.RecommendationInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.dashboard.ConseilBpfInteractorFactory;
import net.norvemex.mescomptes.dashboard.DashboardAggregateInteractorFactory;
import net.norvemex.mescomptes.dashboard.DashboardModule;
import net.norvemex.mescomptes.dashboard.DashboardRecommendationsFactory;
import net.norvemex.mescomptes.dashboard.DashboardRepositoryFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Has no state of its own. It only exposes builder() and the nested component and Builder types,
 * so a caller gets an injector through builder().mainComponent(...).build().
 */
public final class DashboardConfigurationComponent {
    /**
     * Returns a new Builder on each call. Two builds with the same MainComponent still give two
     * components, each with its own cached providers.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each instance owns its own provider graph. The provider fields are public and non-final, but
     * the factories in initialize capture them once. Reassigning an intermediate provider later
     * therefore changes nothing; only viewDecoratorProvider and dashboardWidgetInteractorProvider
     * are read again later, from injectActivity, createNotifier and createConfigurationPresenter.
     */
    public static final class DashboardConfigurationComponentImpl implements DashboardConfigurationInjector2 {
        /**
         * The module fields are kept because the create* methods need them after construction.
         * dashboardModule, recommendationRepositoryFactory and recommendationsModule are used only
         * inside initialize and are not stored.
         */
        public final HomeInteractorModule homeInteractorModule;

        public final DashboardConfigurationModule2 dashboardConfigurationModule2;

        public final AccountModule accountModule;

        public final CardInteractorModule cardInteractorModule;

        public final AccountInteractorModule accountInteractorModule;

        public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

        /**
         * Source of every app-wide dependency. The nested providers and the create* methods call
         * its getters when a value is needed and keep no copy, so each call gets whatever the
         * getter returns at that moment.
         */
        public final MainComponent mainComponent;

        public final CardRepositoryModule cardRepositoryModule;

        public final CardRepositoryProvider cardRepositoryProvider;

        public final DashboardConfigurationComponentImpl self = this;

        /**
         * Its only consumer is DashboardViewDecoratorFactory, in initialize.
         */
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;

        /**
         * Cached through DoubleCheck, so createNotifier and setExecutorDecorator in injectActivity
         * receive the same ValueHolder. The view handed to the presenter and the activity's
         * viewExecutor field therefore share one holder per component.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<DashboardConfigurationView>> viewDecoratorProvider;

        public Provider<DataSourceFactory> dataSourceFactoryProvider;

        public Provider<Context> contextProvider;

        public Provider<com.facebook.crypto.Crypto> cryptoProvider;

        public Provider<ObjectMapper> objectMapperProvider;

        /**
         * Consumed only by the aggregate dashboard widget interactor factory, so the repository
         * reaches the presenter only through that cached interactor.
         */
        public Provider<DashboardRepository> dashboardRepositoryProvider;

        public Provider<SessionStore> sessionStoreProvider;

        public Provider<CacheManager> cacheManagerProvider;

        public Provider<ErrorReporter> errorReporterProvider;

        public Provider<RecommendationRepository> recommendationRepositoryProvider;

        public Provider<RecommendationConfigurationStore> recommendationConfigurationStoreProvider;

        public Provider<RecommendationInteractor> recommendationInteractorProvider;

        public Provider<RecommendationsDashboardInteractor> recommendationsDashboardInteractorProvider;

        public Provider<ConseilRepository> conseilRepositoryProvider;

        /**
         * Fully qualified because the imported DashboardWidgetInteractor is a different type from
         * the core dashboard package. This one is the conseilbpf variant, built from
         * conseilRepositoryProvider.
         */
        public Provider<fr.lorveto.core.interactors.dashboard.conseilbpf.DashboardWidgetInteractor> conseilBpfWidgetInteractorProvider;

        public Provider<AccountRepository> accountRepositoryProvider;

        public Provider<RequestFactory> requestFactoryProvider;

        public Provider<LocalDateConverter> localDateConverterProvider;

        public Provider<BudgetInsightAccountMapper> budgetInsightAccountMapperProvider;

        public Provider<TermsRepository> termsRepositoryProvider;

        public Provider<FeatureFlipper> featureFlipperProvider;

        public Provider<QuickActionsConfig> quickActionsConfigProvider;

        /**
         * Feeds both cardInteractorProvider and the aggregate widget interactor. The presenter
         * does not use it; it receives a separately built interactor from createHomeInteractor
         * instead.
         */
        public Provider<AccountsInteractor2> accountsInteractorProvider;

        public Provider<CardTypeResolver> cardTypeResolverProvider;

        public Provider<CardListSource> cardListSourceProvider;

        public Provider<Resources> resourcesProvider;

        public Provider<OppositionListSource> oppositionListSourceProvider;

        public Provider<org.threeten.bp.Clock> clockProvider;

        public Provider<OppositionService> oppositionServiceProvider;

        /**
         * Used only as an input to dashboardWidgetInteractorProvider. The presenter's card
         * interactor comes from createCardInteractor instead.
         */
        public Provider<CardInteractor> cardInteractorProvider;

        /**
         * Cached through DoubleCheck. The first createConfigurationPresenter call builds the whole
         * chain behind it, and later calls on the same component reuse that one interactor.
         */
        public Provider<DashboardWidgetInteractor> dashboardWidgetInteractorProvider;

        /**
         * Stores nine of the twelve arguments for the create* methods, then hands all twelve to
         * initialize. initialize reads only its parameters, not these fields, so the order of the
         * assignments above it does not matter.
         */
        public DashboardConfigurationComponentImpl(DashboardModule dashboardModuleParam, AccountModule accountModuleParam, CardRepositoryModule cardRepositoryModuleParam, CardRepositoryProvider cardRepositoryProviderParam, RecommendationRepositoryFactory recommendationRepositoryFactoryParam, HomeInteractorModule homeInteractorModuleParam, CardInteractorModule cardInteractorModuleParam, RecommendationsModule recommendationsModuleParam, AccountInteractorModule accountInteractorModuleParam, DashboardConfigurationModule2 dashboardConfigurationModule2Param, DataSourceRepositoryFactory dataSourceRepositoryFactoryParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            this.dashboardConfigurationModule2 = dashboardConfigurationModule2Param;
            this.homeInteractorModule = homeInteractorModuleParam;
            this.accountModule = accountModuleParam;
            this.dataSourceRepositoryFactory = dataSourceRepositoryFactoryParam;
            this.accountInteractorModule = accountInteractorModuleParam;
            this.cardInteractorModule = cardInteractorModuleParam;
            this.cardRepositoryModule = cardRepositoryModuleParam;
            this.cardRepositoryProvider = cardRepositoryProviderParam;
            initialize(dashboardModuleParam, accountModuleParam, cardRepositoryModuleParam, cardRepositoryProviderParam, recommendationRepositoryFactoryParam, homeInteractorModuleParam, cardInteractorModuleParam, recommendationsModuleParam, accountInteractorModuleParam, dashboardConfigurationModule2Param, dataSourceRepositoryFactoryParam, mainComponentParam);
        }

        /**
         * The order here follows the dependencies: each factory receives providers assigned on
         * earlier lines. Moving a line above the provider it consumes would hand null to that
         * factory. Only the two providers wrapped in DoubleCheck.provider are cached; every other
         * one builds on each get(). Any new dependency must be assigned before the first line that
         * passes it on.
         */
        public final void initialize(final DashboardModule dashboardModuleParam, final AccountModule accountModuleParam, final CardRepositoryModule cardRepositoryModuleParam, final CardRepositoryProvider cardRepositoryProviderParam, final RecommendationRepositoryFactory recommendationRepositoryFactoryParam, final HomeInteractorModule homeInteractorModuleParam, final CardInteractorModule cardInteractorModuleParam, final RecommendationsModule recommendationsModuleParam, final AccountInteractorModule accountInteractorModuleParam, final DashboardConfigurationModule2 dashboardConfigurationModule2Param, final DataSourceRepositoryFactory dataSourceRepositoryFactoryParam, final MainComponent mainComponentParam) {
            // Each new XxxProvider(mainComponentParam) line wraps one MainComponent getter. The
            // getter runs again on every get(), and a null result throws from
            // checkNotNullFromComponent at that moment, not here.
            this.mainThreadExecutorProvider = new CommonProvider(mainComponentParam);
            // The ValueHolder is built at most once for this component, on the first get(). It
            // needs mainThreadExecutorProvider from the line above.
            this.viewDecoratorProvider = dagger.internal.DoubleCheck.provider(DashboardViewDecoratorFactory.create(dashboardConfigurationModule2Param, mainThreadExecutorProvider));
            this.dataSourceFactoryProvider = new DataSourceProvider(mainComponentParam);
            this.contextProvider = new ContextProvider(mainComponentParam);
            this.cryptoProvider = new CryptoProvider(mainComponentParam);
            this.objectMapperProvider = new ObjectMapperProvider(mainComponentParam);
            // Needs the data source, context, crypto and object mapper providers, all assigned on
            // the lines just above.
            this.dashboardRepositoryProvider = DashboardRepositoryFactory.create(dashboardModuleParam, dataSourceFactoryProvider, contextProvider, cryptoProvider, objectMapperProvider);
            this.sessionStoreProvider = new SessionProvider(mainComponentParam);
            this.cacheManagerProvider = new NetworkCacheProvider(mainComponentParam);
            this.errorReporterProvider = new NetworkExceptionProvider(mainComponentParam);
            // Both recommendation sources take the same module and the same three network
            // providers. RecommendationRemoteSourceFactory yields the RecommendationRepository and
            // RecommendationLocalSourceFactory yields the RecommendationConfigurationStore; the
            // next line combines the two.
            this.recommendationRepositoryProvider = RecommendationRemoteSourceFactory.create(recommendationRepositoryFactoryParam, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
            this.recommendationConfigurationStoreProvider = RecommendationLocalSourceFactory.create(recommendationRepositoryFactoryParam, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
            this.recommendationInteractorProvider = RecommendationInteractorFactory.create(recommendationsModuleParam, recommendationRepositoryProvider, recommendationConfigurationStoreProvider);
            this.recommendationsDashboardInteractorProvider = DashboardRecommendationsFactory.create(dashboardModuleParam, recommendationInteractorProvider);
            // TransformerFactory.getInstance() is called once, when this line runs, and its result
            // is passed as a plain value rather than through a provider.
            this.conseilRepositoryProvider = ConseilRepositoryFactory.create(dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider, TransformerFactory.getInstance());
            this.conseilBpfWidgetInteractorProvider = ConseilBpfInteractorFactory.create(dashboardModuleParam, conseilRepositoryProvider);
            this.accountRepositoryProvider = AccountRepositoryFactory.create(accountModuleParam, dataSourceFactoryProvider, sessionStoreProvider, cacheManagerProvider, errorReporterProvider);
            this.requestFactoryProvider = new AggregationRepositoryProvider(mainComponentParam);
            this.localDateConverterProvider = new NetworkHelpersProvider(mainComponentParam);
            // The mapper provider must exist before the terms repository factory on the next line,
            // which takes it together with requestFactoryProvider.
            this.budgetInsightAccountMapperProvider = BellaRenTransformerFactory.create(dataSourceRepositoryFactoryParam, localDateConverterProvider);
            this.termsRepositoryProvider = AggregationRepositoryFactory.create(dataSourceRepositoryFactoryParam, requestFactoryProvider, cacheManagerProvider, budgetInsightAccountMapperProvider, dataSourceFactoryProvider, errorReporterProvider);
            this.featureFlipperProvider = new FeatureFlipperProvider(mainComponentParam);
            // QuickActionsConfig depends only on feature flags here and feeds the accounts
            // interactor on the next line.
            this.quickActionsConfigProvider = InteractorFactory.create(accountInteractorModuleParam, featureFlipperProvider);
            this.accountsInteractorProvider = AccountDetailsInteractorFactory.create(homeInteractorModuleParam, accountRepositoryProvider, sessionStoreProvider, termsRepositoryProvider, quickActionsConfigProvider);
            // The type resolver comes from the CardRepositoryProvider module alone. It must
            // precede the card list source, which takes it as its last argument.
            this.cardTypeResolverProvider = CardLocalRepositoryFactory.create(cardRepositoryProviderParam);
            this.cardListSourceProvider = CardRepositoryFactory.create(cardRepositoryModuleParam, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider, featureFlipperProvider, cardTypeResolverProvider);
            this.resourcesProvider = new ResourcesProvider(mainComponentParam);
            // Beyond the shared data source, cache and error reporter, the three card sources
            // differ in their extras: this opposition list source adds resources and session
            // store, the opposition service adds session store and clock, and the card list source
            // adds feature flags and the type resolver.
            this.oppositionListSourceProvider = CardSessionRepositoryFactory.create(cardRepositoryModuleParam, dataSourceFactoryProvider, resourcesProvider, sessionStoreProvider, cacheManagerProvider, errorReporterProvider);
            this.clockProvider = new ClockProvider(mainComponentParam);
            this.oppositionServiceProvider = CardClockRepositoryFactory.create(cardRepositoryModuleParam, dataSourceFactoryProvider, sessionStoreProvider, clockProvider, cacheManagerProvider, errorReporterProvider);
            // Takes DelayManagerFactory.getInstance(), whereas createCardInteractor builds a new
            // DelayManager(). The other arguments match that method's order: accounts interactor,
            // card list, opposition list, opposition service and session store.
            this.cardInteractorProvider = CardInteractorFactory.create(cardInteractorModuleParam, accountsInteractorProvider, cardListSourceProvider, oppositionListSourceProvider, oppositionServiceProvider, DelayManagerFactory.getInstance(), sessionStoreProvider);
            // Comes last because it consumes the dashboard module and seven earlier providers,
            // including the accounts and card interactors built just above.
            this.dashboardWidgetInteractorProvider = dagger.internal.DoubleCheck.provider(DashboardAggregateInteractorFactory.create(dashboardModuleParam, dashboardRepositoryProvider, sessionStoreProvider, recommendationsDashboardInteractorProvider, conseilBpfWidgetInteractorProvider, cardInteractorProvider, accountsInteractorProvider, featureFlipperProvider));
        }

        /**
         * Delegates to injectActivity and drops its return value; the activity is filled in place.
         */
        @Override
        public void inject(DashboardConfigurationActivity target) {
            injectActivity(target);
        }

        /**
         * The injector calls run from the base activity layer to the most specific one: base,
         * authenticated, green-themed, green, then this screen. createBatch() runs twice, so
         * injectBatch and injectBatchClient receive two separate BatchManager instances. Each
         * value obtained from mainComponent goes through Preconditions.checkNotNullFromComponent before it is
         * injected.
         */
        public final DashboardConfigurationActivity injectActivity(DashboardConfigurationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRen());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationPresenter());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            // getDeviceInfoManager is read twice, once here for injectManager and again at the end
            // for setPreferences; each call's result is checked separately.
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatch());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the presenter here triggers the first get() on
            // dashboardWidgetInteractorProvider unless an earlier injection already did. The whole
            // cached chain from initialize can therefore be instantiated during this call.
            DashboardConfigurationInjector.setPresenter(instance, createConfigurationPresenter());
            // The same cached holder that createNotifier just passed into the presenter's view.
            DashboardConfigurationInjector.setExecutorDecorator(instance, viewDecoratorProvider.get());
            DashboardConfigurationInjector.setPreferences(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            return instance;
        }

        /**
         * Builds a new AccountsInteractor2 on every call from a new account repository, terms
         * repository and QuickActionsConfig, with the session store taken straight from
         * MainComponent. The argument order matches accountsInteractorProvider in initialize.
         */
        public final AccountsInteractor2 createHomeInteractor() {
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(homeInteractorModule, createAccountRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), createAggregationRepository(), createSessionInteractor());
        }

        /**
         * Returns a new repository on each call. A null among the four MainComponent values throws
         * before the factory runs, because arguments are evaluated first.
         */
        public final AccountRepository createAccountRepository() {
            return AccountRepositoryFactory.provideRepository(accountModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Calls createBellaRenTransformer each time, so every terms repository gets its own
         * mapper. The other inputs come from MainComponent and the stored
         * dataSourceRepositoryFactory.
         */
        public final TermsRepository createAggregationRepository() {
            return AggregationRepositoryFactory.provideTermsRepository(dataSourceRepositoryFactory, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), createBellaRenTransformer(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Runs twice per injection. Only the environment is null-checked; app code, cache size,
         * retry count and max retries are passed exactly as MainComponent returns them.
         */
        public final BatchManager createBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Builds a new mapper from the stored factory and the current LocalDateConverter. Its only
         * caller is createAggregationRepository.
         */
        public final BudgetInsightAccountMapper createBellaRenTransformer() {
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(dataSourceRepositoryFactory, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Builds everything anew, including an AccountsInteractor2 through createHomeInteractor
         * and a new DelayManager. Because createConfigurationPresenter calls both this method and
         * createHomeInteractor, each presenter creation builds two home interactors.
         */
        public final CardInteractor createCardInteractor() {
            return CardInteractorFactory.provideCardInteractor(cardInteractorModule, createHomeInteractor(), createCardRepository(), createCardDataRepository(), createCardSummaryRepository(), new DelayManager(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * The opposition list source needs resources and the session store in addition to the data
         * source, cache and error reporter.
         */
        public final OppositionListSource createCardDataRepository() {
            return CardSessionRepositoryFactory.provide(cardRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The card list source is the only card source that takes feature flags. Its type resolver
         * is rebuilt on each call from the stored cardRepositoryProvider.
         */
        public final CardListSource createCardRepository() {
            return CardRepositoryFactory.provide(cardRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()), CardLocalRepositoryFactory.provide(cardRepositoryProvider));
        }

        /**
         * The opposition service takes the clock from MainComponent along with the session store
         * and the network trio.
         */
        public final OppositionService createCardSummaryRepository() {
            return CardClockRepositoryFactory.provide(cardRepositoryModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getClock()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Arguments are evaluated left to right: the executor check, createNotifier (which builds
         * the cached holder on first use), the cached widget interactor, a new home interactor,
         * MainComponent values, and finally a new card interactor. Only the widget interactor is
         * shared between calls.
         */
        public final DashboardConfigurationPresenter createConfigurationPresenter() {
            return DashboardPresenterFactory.proxyProvidePresenter(dashboardConfigurationModule2, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createNotifier(), dashboardWidgetInteractorProvider.get(), createHomeInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), createCardInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * The view wraps the cached ValueHolder, so the presenter's view and the activity's
         * executor decorator point at one holder.
         */
        public final DashboardConfigurationView createNotifier() {
            return DashboardViewFactory.proxyProvideView(dashboardConfigurationModule2, viewDecoratorProvider.get());
        }

        /**
         * Calls the module directly, with the same input as quickActionsConfigProvider, so each
         * call gives a new QuickActionsConfig.
         */
        public final QuickActionsConfig createSessionInteractor() {
            return InteractorFactory.provideInteractor(accountInteractorModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Builds a new interactor on each call, pairing the tag and save repositories from
         * MainComponent. Its only caller is createNotationPresenter.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Built once per injectActivity call, with a new notation interactor, both executors and
         * the feature flipper from MainComponent.
         */
        public final RatingPresenter createNotationPresenter() {
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * A new EndPointResolver per injection, built from the data source factory and the
         * resolver supplied by MainComponent.
         */
        public final EndPointResolver createBellaRen() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Adapters like this one turn a MainComponent getter into a Provider, so the factories in
         * initialize can ask for the value when they need it. None caches: each get() calls the
         * getter again and throws if it returns null.
         */
        public static final class CommonProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public CommonProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        /**
         * The most widely shared adapter: most of the repository and data source factories in
         * initialize take it.
         */
        public static final class DataSourceProvider implements Provider<DataSourceFactory> {
            public final MainComponent mainComponent;

            public DataSourceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public DataSourceFactory get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
            }
        }

        /**
         * Read only by the dashboard repository factory, together with the crypto and object
         * mapper adapters.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final MainComponent mainComponent;

            public ContextProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public Context get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getContext());
            }
        }

        /**
         * Used only for the dashboard repository.
         */
        public static final class CryptoProvider implements Provider<com.facebook.crypto.Crypto> {
            public final MainComponent mainComponent;

            public CryptoProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public com.facebook.crypto.Crypto get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCrypto());
            }
        }

        /**
         * Used only for the dashboard repository.
         */
        public static final class ObjectMapperProvider implements Provider<ObjectMapper> {
            public final MainComponent mainComponent;

            public ObjectMapperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public ObjectMapper get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper());
            }
        }

        /**
         * Shared by the account repository, the accounts interactor, the opposition sources, the
         * card interactor and the aggregate widget interactor.
         */
        public static final class SessionProvider implements Provider<SessionStore> {
            public final MainComponent mainComponent;

            public SessionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public SessionStore get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
            }
        }

        /**
         * Passed to the recommendation, conseil, account, terms and card source factories.
         */
        public static final class NetworkCacheProvider implements Provider<CacheManager> {
            public final MainComponent mainComponent;

            public NetworkCacheProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public CacheManager get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
            }
        }

        /**
         * Goes to the same factories as the cache manager adapter.
         */
        public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent mainComponent;

            public NetworkExceptionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public ErrorReporter get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
            }
        }

        /**
         * Only the terms repository factory uses it.
         */
        public static final class AggregationRepositoryProvider implements Provider<RequestFactory> {
            public final MainComponent mainComponent;

            public AggregationRepositoryProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public RequestFactory get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
            }
        }

        /**
         * Feeds only the BudgetInsightAccountMapper factory.
         */
        public static final class NetworkHelpersProvider implements Provider<LocalDateConverter> {
            public final MainComponent mainComponent;

            public NetworkHelpersProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public LocalDateConverter get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
            }
        }

        /**
         * Read by the quick actions config, the card list source and the aggregate widget
         * interactor.
         */
        public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
            public final MainComponent mainComponent;

            public FeatureFlipperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public FeatureFlipper get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
            }
        }

        /**
         * Only the opposition list source takes it.
         */
        public static final class ResourcesProvider implements Provider<Resources> {
            public final MainComponent mainComponent;

            public ResourcesProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public Resources get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources());
            }
        }

        /**
         * Only the opposition service takes it.
         */
        public static final class ClockProvider implements Provider<org.threeten.bp.Clock> {
            public final MainComponent mainComponent;

            public ClockProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override()
            public org.threeten.bp.Clock get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getClock());
            }
        }
    }

    /**
     * Any module field left null is replaced with a new default in build(). Only mainComponent has
     * a setter and is required; the other fields are public, so a caller can set a module directly
     * before calling build().
     */
    public static final class Builder {
        public DashboardModule dashboardModule;

        public AccountModule accountModule;

        public CardRepositoryModule cardRepositoryModule;

        public CardRepositoryProvider cardRepositoryProvider;

        public RecommendationRepositoryFactory recommendationRepositoryFactory;

        public HomeInteractorModule homeInteractorModule;

        public CardInteractorModule cardInteractorModule;

        public RecommendationsModule recommendationsModule;

        public AccountInteractorModule accountInteractorModule;

        public DashboardConfigurationModule2 dashboardConfigurationModule2;

        public DataSourceRepositoryFactory dataSourceRepositoryFactory;

        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * Defaults never overwrite a module that is already set. If mainComponent(...) was never
         * called, checkBuilderRequirement throws once all the defaults are in place.
         */
        public DashboardConfigurationInjector2 build() {
            if (dashboardModule == null) {
                dashboardModule = new DashboardModule();
            }
            if (accountModule == null) {
                accountModule = new AccountModule();
            }
            if (cardRepositoryModule == null) {
                cardRepositoryModule = new CardRepositoryModule();
            }
            if (cardRepositoryProvider == null) {
                cardRepositoryProvider = new CardRepositoryProvider();
            }
            if (recommendationRepositoryFactory == null) {
                recommendationRepositoryFactory = new RecommendationRepositoryFactory();
            }
            if (homeInteractorModule == null) {
                homeInteractorModule = new HomeInteractorModule();
            }
            if (cardInteractorModule == null) {
                cardInteractorModule = new CardInteractorModule();
            }
            if (recommendationsModule == null) {
                recommendationsModule = new RecommendationsModule();
            }
            if (accountInteractorModule == null) {
                accountInteractorModule = new AccountInteractorModule();
            }
            if (dashboardConfigurationModule2 == null) {
                dashboardConfigurationModule2 = new DashboardConfigurationModule2();
            }
            if (dataSourceRepositoryFactory == null) {
                dataSourceRepositoryFactory = new DataSourceRepositoryFactory();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Each build returns a new component with its own cached providers, even when the same
            // modules are reused.
            return new DashboardConfigurationComponentImpl(dashboardModule, accountModule, cardRepositoryModule, cardRepositoryProvider, recommendationRepositoryFactory, homeInteractorModule, cardInteractorModule, recommendationsModule, accountInteractorModule, dashboardConfigurationModule2, dataSourceRepositoryFactory, mainComponent);
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // Rejects null here with checkNotNull, so the failure points at this call rather than
            // at build().
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
