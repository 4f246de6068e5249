/*
 * Builds the object graph for the marketing-preferences additional-information activity. A Builder
 * collects the main component and the screen, fills in default factories and the module, and
 * produces a component whose inject() runs the shared activity injectors and then hands the
 * activity its facade. Nothing is cached: each provider method constructs a new object on every
 * call, drawing shared services from the main component and null-checking most of them with
 * Dagger's Preconditions. The screen-specific chain runs from the facade to the interactor, then
 * to the repository, presenter and legal URL provider, and the repository takes the client id and
 * session token derived from the module. Callers must set the main component and the screen before
 * build().
 */
package net.norvemex.mescomptes.preferencesmarketing.additionalinformation;

import dagger.internal.Preconditions;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.AdditionalInformationsInfrastructureFactory;
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.AdditionalInformationsScreen;
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsFacade;
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.infrastructure.AdditionalInformationsPresenter;
import fr.lorveto.onetrust.preferencemarketing.additionalinformations.interactor.AdditionalInformationsInteractor;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardRepositoryFactory;
import fr.lorveto.onetrust.preferencemarketing.dashboard.DashboardRepositoryFactory2;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.shared.android.helper.LegalUrlProvider;
import fr.lorveto.shared.android.helper.LegalUrlProviderFactory;

import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;
import net.norvemex.mescomptes.preferencesmarketing.ClientIdProvider;
import net.norvemex.mescomptes.preferencesmarketing.PreferencesMarketingModule;
import net.norvemex.mescomptes.preferencesmarketing.SessionTokenProvider;

// Wires the additional information screen from its modules and the main component.
public final class DaggerAdditionalInformationComponent {
    /**
     * Returns a fresh Builder each time, so components built from different builders share nothing
     * but what their main components return.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the five inputs fixed at build time and derives everything else on demand from them,
     * so two calls to the same provider method return distinct objects.
     */
    public static final class AdditionalInformationComponentImpl implements AdditionalInformationComponent {
        public final AdditionalInformationComponentImpl additionalInformationComponentImpl = this;
        public final MainComponent mainComponent;
        public final DashboardRepositoryFactory dashboardRepositoryFactory;
        public final PreferencesMarketingModule preferencesMarketingModule;
        public final AdditionalInformationsScreen additionalInformationsScreen;
        public final LegalUrlProviderFactory legalUrlProviderFactory;

        /**
         * Stores its arguments without checks, because the Builder has already rejected a missing
         * screen or main component and substituted defaults for the two factories and the module.
         */
        public AdditionalInformationComponentImpl(DashboardRepositoryFactory dashboardRepositoryFactory,
                PreferencesMarketingModule preferencesMarketingModule,
                AdditionalInformationsScreen additionalInformationsScreen,
                LegalUrlProviderFactory legalUrlProviderFactory, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.dashboardRepositoryFactory = dashboardRepositoryFactory;
            this.preferencesMarketingModule = preferencesMarketingModule;
            this.additionalInformationsScreen = additionalInformationsScreen;
            this.legalUrlProviderFactory = legalUrlProviderFactory;
        }

        /**
         * Runs the base, authenticated, themed and green injectors in that order, then the screen
         * injector, and returns the same activity it received. Each getter wrapped in
         * checkNotNullFromComponent throws a NullPointerException if the main component returns
         * null, which stops injection part way with the earlier fields already set.
         */
        public final PreferencesMarketingAdditionalInformationActivity injectPreferencesMarketingAdditionalInformationActivity(
                PreferencesMarketingAdditionalInformationActivity activity) {
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            // ratingPresenter() builds a new NotationInteractor and RatingPresenter for this
            // activity on every injection.
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // This is a second call to batchManager(), so the activity receives a different
            // BatchManager instance here than the one passed to injectBatch above.
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the facade triggers the whole screen chain: the interactor, then the
            // repository, presenter and legal URL provider in argument order, each created anew.
            AdditionalInformationActivityInjector.injectInfrastructure(activity, additionalInformationsFacade());
            return activity;
        }

        /**
         * Interface entry point; the injection method's return value is discarded because the
         * activity is modified in place.
         */
        @Override
        public void inject(PreferencesMarketingAdditionalInformationActivity activity) {
            injectPreferencesMarketingAdditionalInformationActivity(activity);
        }

        /**
         * Only the environment is null-checked; app code, cache size, retry count and max retries
         * are passed on exactly as the main component returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Delegates to the factory with the main component's endpoint resolver and data source
         * factory; a null from either getter throws before create() is reached.
         */
        public final LegalUrlProvider legalUrlProvider() {
            return legalUrlProviderFactory.create(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()));
        }

        /**
         * Recomputed on every call rather than stored, so the repository gets whatever
         * provideSessionToken returns from the module and session store at the moment the
         * repository is built.
         */
        public final String marketingId() {
            return SessionTokenProvider.provideSessionToken(preferencesMarketingModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Combines the main component's tag and save repositories; in this component only
         * ratingPresenter() uses it.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Pairs a fresh notation interactor with the main component's two executors and its
         * feature flipper, all null-checked.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Wraps a new interactor; this facade is the object injectInfrastructure stores in the
         * activity's controller field.
         */
        public final AdditionalInformationsFacade additionalInformationsFacade() {
            return new AdditionalInformationsFacade(additionalInformationsInteractor());
        }

        /**
         * Java evaluates arguments left to right, so the session store is checked first and a null
         * there stops construction before any repository or presenter is built.
         */
        public final AdditionalInformationsInteractor additionalInformationsInteractor() {
            return new AdditionalInformationsInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    preferencesMarketingRepository(), additionalInformationsPresenter(), legalUrlProvider());
        }

        /**
         * The presenter gets the app resources and an infrastructure object that
         * AdditionalInformationsInfrastructureFactory derives from the screen given to the
         * Builder.
         */
        public final AdditionalInformationsPresenter additionalInformationsPresenter() {
            return new AdditionalInformationsPresenter(Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    AdditionalInformationsInfrastructureFactory.provideInfrastructure(additionalInformationsScreen));
        }

        /**
         * Builds the read repository through the dashboard factory. The feature flag is passed as
         * is, the client id comes from the module, the token from marketingId(), and each
         * repository gets its own new PreferenceMarketingMapper.
         */
        public final PreferencesMarketingRepository preferencesMarketingRepository() {
            return DashboardRepositoryFactory2.provideDashboardRepository(dashboardRepositoryFactory,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()),
                    ClientIdProvider.provideClientId(preferencesMarketingModule), marketingId(),
                    new PreferenceMarketingMapper());
        }

        /**
         * Builds a new resolver per call from the main component's data source factory and
         * endpoint resolver.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * Only the screen and the main component have setters; the two factories and the module can be
     * supplied by writing their public fields, otherwise build() creates defaults.
     */
    public static final class Builder {
        public DashboardRepositoryFactory dashboardRepositoryFactory;
        public PreferencesMarketingModule preferencesMarketingModule;
        public AdditionalInformationsScreen additionalInformationsScreen;
        public LegalUrlProviderFactory legalUrlProviderFactory;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Fills defaults first, then checks the requirements in field order, so the screen is
         * checked before the main component. For example, a builder with only setMainComponent
         * called throws IllegalStateException naming AdditionalInformationsScreen; with neither
         * set, the same screen error is the one that surfaces.
         */
        public AdditionalInformationComponent build() {
            if (dashboardRepositoryFactory == null) {
                dashboardRepositoryFactory = new DashboardRepositoryFactory();
            }
            if (preferencesMarketingModule == null) {
                preferencesMarketingModule = new PreferencesMarketingModule();
            }
            Preconditions.checkBuilderRequirement(additionalInformationsScreen, AdditionalInformationsScreen.class);
            if (legalUrlProviderFactory == null) {
                legalUrlProviderFactory = new LegalUrlProviderFactory();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new AdditionalInformationComponentImpl(dashboardRepositoryFactory, preferencesMarketingModule,
                    additionalInformationsScreen, legalUrlProviderFactory, mainComponent);
        }

        /**
         * Null is rejected here with a NullPointerException rather than later in build(); calling
         * it again replaces the earlier value.
         */
        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Stores the given screen and rejects null at once; build() later requires this field to
         * be set.
         */
        public Builder setAdditionalInformationModule(AdditionalInformationsScreen additionalInformationModule) {
            additionalInformationsScreen = Preconditions.checkNotNull(additionalInformationModule);
            return this;
        }
    }
}
