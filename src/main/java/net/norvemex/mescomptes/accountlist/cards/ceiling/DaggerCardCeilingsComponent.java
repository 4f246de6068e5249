/*
 * Wires the card ceilings screen's dependency graph with Dagger: a builder collects a required
 * MainComponent plus five optional module objects, and the component turns them into providers,
 * many of which read their values lazily from MainComponent. initialize() chains these providers:
 * the repository provider feeds the interactor provider, which goes with the view, executor, error
 * provider, date formatter and strings into a memoized CeilingListener provider. inject() then
 * fills a CardCeilingsActivity in a fixed order, from base activity members down to the ceiling
 * and KYC objects. Helper methods such as kycIpeService() assemble their object chain again on
 * each call, while the KYC executor decorator inside it comes from a memoized provider.
 */
package net.norvemex.mescomptes.accountlist.cards.ceiling;

import android.content.res.Resources;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.card.CardCeilingRepositoryFactory;
import fr.lorveto.android.common.card.CardRepositoryModule;
import fr.lorveto.android.common.card.ceiling.CardCeilingView;
import fr.lorveto.android.common.card.ceiling.CeilingDecoratorFactory;
import fr.lorveto.android.common.card.ceiling.CeilingInteractorFactory;
import fr.lorveto.android.common.card.ceiling.CeilingListener;
import fr.lorveto.android.common.card.ceiling.CeilingListenerFactory;
import fr.lorveto.android.common.card.ceiling.CeilingModule;
import fr.lorveto.android.common.card.ceiling.CeilingViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.kyc.KycRepositoryFactory;
import fr.lorveto.kyc.ipe.IpeDecoratedGatewayFactory;
import fr.lorveto.kyc.ipe.IpeDispatcherFactory;
import fr.lorveto.kyc.ipe.IpeExecutorDecoratorFactory;
import fr.lorveto.kyc.ipe.IpeRepositoryFactory;
import fr.lorveto.kyc.ipe.PresenterFactory;
import fr.lorveto.kyc.ipe.RepositoryFactory;
import fr.lorveto.kyc.ipe.infrastructure.CoercionScreenNavigator;
import fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter;
import fr.lorveto.kyc.ipe.infrastructure.ScreenOriginHandler;
import fr.lorveto.kyc.ipe.interactor.IpeOriginInteractor;
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository;
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatterFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.kyc.gsk.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Has no instance state; builder() is the way in, and everything else lives in the two nested
 * classes.
 */
public final class DaggerCardCeilingsComponent {

    /**
     * Collects the inputs for one component; each build() creates a new CardCeilingsComponentImpl,
     * and the default modules an earlier build() wrote into these fields stay there and are reused
     * by later builds from the same builder.
     */
    public static final class CardCeilingsComponentBuilder {
        public MainComponent mainComponent;
        /**
         * Only setMainComponent has a setter; these five module fields are public, so a caller
         * that needs a non-default module assigns the field directly before build().
         */
        public CeilingModule ceilingsHelper;
        public CardRepositoryModule notificationHelper;
        public PresenterFactory kycIpeModule;
        public RepositoryFactory kycIpeHelper;
        public InteractorFactory gskModule;

        public CardCeilingsComponentBuilder() {
        }

        /**
         * The tag argument is ignored; builder() passes null here, so this behaves exactly like
         * the no-argument constructor.
         */
        public CardCeilingsComponentBuilder(CardCeilingsModule tag) {
            this();
        }

        /**
         * The given MainComponent is passed through Preconditions.checkNotNull before being stored, so
         * build() sees whatever that call returns.
         */
        public CardCeilingsComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Kept for callers that still set it: the argument goes through Preconditions.checkNotNull but is
         * never stored, so it has no effect on the built component.
         */
        @SuppressWarnings("deprecation")
        @Deprecated
        public CardCeilingsComponentBuilder setKycModule(KycRepositoryFactory kycModule) {
            dagger.internal.Preconditions.checkNotNull(kycModule);
            return this;
        }

        /**
         * Each module left unset gets a fresh default instance, so a builder may be used with only
         * setMainComponent called. MainComponent has no default and is handed to
         * Preconditions.checkBuilderRequirement together with its class before construction.
         */
        public CardCeilingsComponent build() {
            if (ceilingsHelper == null) {
                ceilingsHelper = new CeilingModule();
            }
            if (notificationHelper == null) {
                notificationHelper = new CardRepositoryModule();
            }
            if (kycIpeModule == null) {
                kycIpeModule = new PresenterFactory();
            }
            if (kycIpeHelper == null) {
                kycIpeHelper = new RepositoryFactory();
            }
            if (gskModule == null) {
                gskModule = new InteractorFactory();
            }
            // Throws IllegalStateException when mainComponent is still null, after the defaults
            // above have already been written into the builder's fields.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null is the ignored CardCeilingsModule tag of the seven-argument
            // constructor, which just delegates to the six-argument one.
            return new CardCeilingsComponentImpl(ceilingsHelper,
                    notificationHelper, kycIpeModule, kycIpeHelper, gskModule, mainComponent, null);
        }
    }

    /**
     * One instance serves one object graph: providers wrapped in DoubleCheck hand out the same
     * object for the lifetime of this component, while the other providers and the helper methods
     * fetch or build again on each request.
     */
    public static final class CardCeilingsComponentImpl implements CardCeilingsComponent {

        public final CardCeilingsComponentImpl self;
        public final MainComponent mainComponent;
        /**
         * Kept after construction because the helper methods call into these modules on every
         * request; ceilingsHelper and notificationHelper are used only inside initialize() and are
         * not stored.
         */
        public final PresenterFactory kycIpeModule;
        public final RepositoryFactory kycIpeHelper;
        public final InteractorFactory gskModule;
        /**
         * Every provider field is assigned in initialize(), so each is null until the constructor
         * has run it; none is reassigned elsewhere in this class.
         */
        public Provider<CardCeilingInteractor> cardCeilingsInteractorsProvider;
        public Provider<SessionStore> sessionProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<CardCeilingView>> cardCeilingsExecutorProvider;
        public Provider<MainThreadExecutor> sharedAndroidProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<CoercionScreenNavigator>> kycIpeExecutorProvider;
        /**
         * Built around cardCeilingsExecutorProvider, which, being memoized, always returns the
         * same value holder.
         */
        public Provider<CardCeilingView> cardCeilingsPresenterProvider;
        public Provider<DataSourceFactory> networkDatasourceProvider;
        public Provider<CardCeilingConfigurer> cardCeilingsRepositoryProvider;
        public Provider<CacheManager> networkCacheProvider;
        public Provider<ErrorReporter> networkExceptionProvider;
        public Provider<ErrorProvider> coreCommonProvider;
        public Provider<Resources> resourcesProvider;
        /**
         * Unscoped, so each get() creates a new CeilingsCardStrings over whatever Resources
         * mainComponent returns at that moment.
         */
        public Provider<CeilingsCardStrings> cardCeilingsStringsProvider;
        public Provider<CeilingListener> cardCeilingsAdapterProvider;
        public Provider<Executor> executorProvider;
        public Provider<FeatureFlipper> featureFlipperProvider;

        public CardCeilingsComponentImpl(CeilingModule ceilingsHelper,
                CardRepositoryModule notificationHelper,
                PresenterFactory kycIpeModule,
                RepositoryFactory kycIpeHelper,
                InteractorFactory gskModule,
                MainComponent mainComponent) {

            this.self = this;
            this.mainComponent = mainComponent;
            this.kycIpeModule = kycIpeModule;
            this.kycIpeHelper = kycIpeHelper;
            this.gskModule = gskModule;
            // Builds every provider field; inject() and the KYC gateway helper read these
            // providers, so they depend on this having completed.
            initialize(ceilingsHelper, notificationHelper, kycIpeModule, kycIpeHelper, gskModule,
                    mainComponent);

        }

        /**
         * Seven-argument form used by the builder; the tag is discarded and construction is
         * delegated unchanged.
         */
        public CardCeilingsComponentImpl(CeilingModule ceilingsHelper,
                CardRepositoryModule notificationHelper,
                PresenterFactory kycIpeModule,
                RepositoryFactory kycIpeHelper,
                InteractorFactory gskModule,
                MainComponent mainComponent,
                CardCeilingsModule tag) {
            this(ceilingsHelper, notificationHelper, kycIpeModule, kycIpeHelper, gskModule, mainComponent);
        }

        /**
         * Runs once, from the constructor; statements depend on providers assigned earlier in this
         * method, so their order matters. The suppression covers the raw Provider cast near the
         * end.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final CeilingModule ceilingsHelper,
                final CardRepositoryModule notificationHelper,
                final PresenterFactory kycIpeModule,
                final RepositoryFactory kycIpeHelper,
                final InteractorFactory gskModule,
                final MainComponent mainComponent) {
            // sharedAndroidProvider is assigned inside this call and the next statement passes it
            // to the KYC decorator, so this statement must stay first; moving the KYC line above
            // it would hand that factory a null provider. DoubleCheck.provider makes the decorator
            // be created once, on its first get().
            this.cardCeilingsExecutorProvider = dagger.internal.DoubleCheck.provider(
                            CeilingDecoratorFactory.create(ceilingsHelper,
                                    sharedAndroidProvider = new CardCeilingsComponentImpl.SharedAndroidProvider(mainComponent)));
            // Shares the same main-thread executor provider as the ceiling decorator; memoized, so
            // kycIpeGateway() passes one decorator instance on every call.
            this.kycIpeExecutorProvider = dagger.internal.DoubleCheck.provider(IpeExecutorDecoratorFactory.create(kycIpeModule, sharedAndroidProvider));
            this.executorProvider = new CardCeilingsComponentImpl.ExecutorProvider(mainComponent);
            // Must follow the ceiling decorator provider it receives, since the factory captures
            // that field's value at this point and a null would be captured if the order changed.
            this.cardCeilingsPresenterProvider = dagger.internal.DoubleCheck.provider(
                            CeilingViewFactory.create(ceilingsHelper, cardCeilingsExecutorProvider));
            // These forwarding providers fetch nothing from mainComponent now; each getter is
            // called only when get() is made on them.
            this.networkDatasourceProvider = new CardCeilingsComponentImpl.NetworkDatasourceProvider(mainComponent);
            this.sessionProvider = new CardCeilingsComponentImpl.SessionProvider(mainComponent);
            this.networkCacheProvider = new CardCeilingsComponentImpl.NetworkCacheProvider(mainComponent);
            this.networkExceptionProvider = new CardCeilingsComponentImpl.NetworkExceptionProvider(mainComponent);
            this.featureFlipperProvider = new CardCeilingsComponentImpl.FeatureFlipperProvider(mainComponent);
            // No DoubleCheck wraps this or the interactor provider below, so no caching is added
            // at this level; the session, cache, error reporter and feature flipper are fetched
            // from mainComponent whenever the factory asks.
            this.cardCeilingsRepositoryProvider =
                    CardCeilingRepositoryFactory.create(notificationHelper, networkDatasourceProvider,
                            sessionProvider, networkCacheProvider, networkExceptionProvider, featureFlipperProvider);
            this.cardCeilingsInteractorsProvider =
                    CeilingInteractorFactory.create(ceilingsHelper, cardCeilingsRepositoryProvider);
            this.coreCommonProvider = new CardCeilingsComponentImpl.CoreCommonProvider(mainComponent);
            this.resourcesProvider = new CardCeilingsComponentImpl.ResourcesProvider(mainComponent);
            // Receives the forwarding resourcesProvider, so Resources are read from mainComponent
            // each time a strings object is made.
            this.cardCeilingsStringsProvider = CeilingsCardStringsFactory.create(resourcesProvider);
            // Memoized, so every injection through this component receives the same
            // CeilingListener. The raw (Provider) cast on the strings provider is the unchecked
            // conversion that the annotation on initialize() suppresses.
            this.cardCeilingsAdapterProvider = dagger.internal.DoubleCheck.provider(
                            CeilingListenerFactory.create(ceilingsHelper, executorProvider, cardCeilingsPresenterProvider,
                                    cardCeilingsInteractorsProvider, coreCommonProvider, DateFormatterFactory.create(),
                                    (Provider) cardCeilingsStringsProvider));


        }

        @Override
        public void inject(CardCeilingsActivity target) {
            injectActivity(target);
        }

        /**
         * Fills the activity through the static injector helpers, from the general activity types
         * down to CardCeilingsActivity; each checkNotNullFromComponent throws NullPointerException
         * when mainComponent returns null for that getter, leaving the activity partly injected.
         */
        public final CardCeilingsActivity injectActivity(CardCeilingsActivity instance) {
            // batchHelper() is called again further down, so the batch and batch-client members
            // receive two separate BatchManager instances.
            BaseActivityInjector.injectBatch(instance, batchHelper());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenHelper());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationHelper());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchHelper());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // These three values come from memoized providers, so repeated injections through one
            // component share them; the KYC navigator below is assembled by kycIpeService() on
            // each call.
            CardCeilingsActivityInjector.injectCeilingViewPresenter(instance, cardCeilingsExecutorProvider.get());
            CardCeilingsActivityInjector.injectKycPresenter(instance, kycIpeExecutorProvider.get());
            CardCeilingsActivityInjector.injectCeilingInteractor(instance, cardCeilingsAdapterProvider.get());
            CardCeilingsActivityInjector.injectKycNavigator(instance, kycIpeService());
            return instance;
        }

        /**
         * Creates a new BatchManager per call; only the environment is null-checked, while the app
         * code, cache size and retry values are passed as mainComponent returns them.
         */
        public final BatchManager batchHelper() {
            return new BatchManager(
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * New repository per call with a fresh ResponseMessageCodeTransformer; the four values
         * from mainComponent are each null-checked as the arguments are evaluated, left to right.
         */
        public final GlobalSolicitationsRepository kycIpeRepository() {
            return IpeRepositoryFactory.provideRepository(kycIpeHelper,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    new ResponseMessageCodeTransformer(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl())
            );
        }

        /**
         * Each call runs the whole chain again: kycIpeInteractor() calls kycIpeRepository() and
         * kycIpeInfrastructure(), which calls kycIpeGateway(); the gateway's KYC decorator still
         * comes from the memoized provider.
         */
        public final ScreenOriginHandler kycIpeService() {
            return IpeDispatcherFactory.provideDispatcher(kycIpeModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    kycIpeInteractor()
            );
        }

        /**
         * Each call asks the module again, always passing the same memoized KYC decorator.
         */
        public final CoercionScreenNavigator kycIpeGateway() {
            return IpeDecoratedGatewayFactory
                    .provideDecoratedGateway(kycIpeModule,
                            kycIpeExecutorProvider.get());
        }

        /**
         * New presenter per call around whatever kycIpeGateway() returns.
         */
        public final PrioritySolicitationPresenter kycIpeInfrastructure() {
            return new PrioritySolicitationPresenter(kycIpeGateway());
        }

        /**
         * Built fresh per call from the tag and save repositories, each of which must be non-null.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getNotationSaveRepository())
            );
        }

        /**
         * New resolver per call; it receives the same getDataSourceFactory() value source that the
         * KYC repository and the network datasource provider use.
         */
        public final EndPointResolver bellaRenHelper() {
            return new EndPointResolver(
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getEndpointResolver())
            );
        }

        /**
         * checkNotNullFromProvides throws NullPointerException if gskModule.createInteractor()
         * returns null; arguments are evaluated left to right, so the repository is already built
         * before that check can fail.
         */
        public final IpeOriginInteractor kycIpeInteractor() {
            return new IpeOriginInteractor(kycIpeRepository(),
                    dagger.internal.Preconditions.checkNotNullFromProvides(gskModule.createInteractor()),
                    kycIpeInfrastructure(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Combines a new NotationInteractor with two executors from mainComponent, getExecutor()
         * and getAppExecutor(), plus the feature flipper, all null-checked.
         */
        public final RatingPresenter notationHelper() {
            return new RatingPresenter(notationInteractor(),
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions
                            .checkNotNullFromComponent(mainComponent.getFeatureFlipper())
            );
        }

        /**
         * Forwarding provider: stores only the component and calls getMainThreadExecutor() on
         * every get(), so it hands out whatever MainComponent returns at that moment; a null
         * result throws NullPointerException.
         */
        public static final class SharedAndroidProvider implements Provider<MainThreadExecutor> {

            public final MainComponent mainComponent;

            public SharedAndroidProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        /**
         * Same forwarding pattern over getExecutor(); this is the executor given to the
         * CeilingListener factory.
         */
        public static final class ExecutorProvider implements Provider<Executor> {

            public final MainComponent mainComponent;

            public ExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Executor get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getExecutor());
            }
        }

        /**
         * Forwards getDataSourceFactory() at call time; it feeds the card ceiling repository
         * provider.
         */
        public static final class NetworkDatasourceProvider implements Provider<DataSourceFactory> {

            public final MainComponent mainComponent;

            public NetworkDatasourceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DataSourceFactory get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getDataSourceFactory());
            }
        }

        /**
         * Forwards getSessionStore(); the activity's session member is fetched from mainComponent
         * directly instead, so the two match only if that getter returns the same object each
         * time.
         */
        public static final class SessionProvider implements Provider<SessionStore> {

            public final MainComponent mainComponent;

            public SessionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public SessionStore get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getSessionStore());
            }
        }

        /**
         * Forwards getCacheManager() to the repository provider; kycIpeRepository() calls the same
         * getter directly.
         */
        public static final class NetworkCacheProvider implements Provider<CacheManager> {

            public final MainComponent mainComponent;

            public NetworkCacheProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public CacheManager get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getCacheManager());
            }
        }

        /**
         * Forwards getErrorReporter() to the card ceiling repository provider.
         */
        public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {

            public final MainComponent mainComponent;

            public NetworkExceptionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ErrorReporter get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getErrorReporter());
            }
        }

        /**
         * Forwards getErrorProvider(), the error source handed to the CeilingListener factory.
         */
        public static final class CoreCommonProvider implements Provider<ErrorProvider> {

            public final MainComponent mainComponent;

            public CoreCommonProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ErrorProvider get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getErrorProvider());
            }
        }

        /**
         * Forwards getResources(); CeilingsCardStringsFactory calls it once per strings object it
         * creates.
         */
        public static final class ResourcesProvider implements Provider<Resources> {
            public final MainComponent mainComponent;

            public ResourcesProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Resources get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getResources());
            }
        }

        /**
         * Forwards getFeatureFlipper() for the repository; the activity and the KYC interactor
         * call that getter directly instead.
         */
        public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
            public final MainComponent mainComponent;

            public FeatureFlipperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public FeatureFlipper get() {
                return dagger.internal.Preconditions
                        .checkNotNullFromComponent(mainComponent.getFeatureFlipper());
            }
        }

    }

    /**
     * Returns a new, empty builder on each call; the null tag has no effect.
     */
    public static CardCeilingsComponentBuilder builder() {
        return new CardCeilingsComponentBuilder(null);
    }

}
