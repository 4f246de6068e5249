/*
 * Wires the extra banking services screens into their activities: a Builder takes one
 * MainComponent, and build() wraps it in ExtraBankingServicesComponentImpl. That component hands
 * out one injector each for the hub screen and three detail screens. Each injector's inject or
 * attachToActivity call fills the activity's fields in a fixed order. Shared dependencies are
 * fetched from MainComponent through getMainDependency at the moment they are needed, and the
 * screen's own service graph is built through the injector's create methods. Nothing built here is
 * cached: every create call makes new objects, and only the small factory and helper fields live
 * for the whole injector instance.
 */
package net.norvemex.mescomptes.extrabankingservices;

import static net.norvemex.mescomptes.extrabankingservices.DaggerExtraBankingServicesComponent.ExtraBankingServicesComponentImpl.getMainDependency;

import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.authentication.AggregationRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.carbonfootprint.consent.interactor.CarbonConsentInteractor;
import fr.lorveto.carbonfootprint.validation.ApplicationCodeMapper;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationMessageFactory;
import fr.lorveto.carbonfootprint.validation.CarbonFootprintValidationTitleFactory;
import fr.lorveto.carbonfootprint.validation.DashboardNameProvider;
import fr.lorveto.carbonfootprint.validation.OneTrustDashboardRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.OneTrustDetailRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.PreferencesMarketingReadRepositoryFactory;
import fr.lorveto.carbonfootprint.validation.PreferencesMarketingWriteRepositoryFactory;
import fr.lorveto.cashback.core.client.ClientDeleteRepositoryFactory;
import fr.lorveto.cashback.core.client.ClientRepositoryFactory;
import fr.lorveto.cashback.core.client.repository.delete.DeleteClientRepository;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory;
import fr.lorveto.cashback.core.eligibility.EligibilityRepositoryFactory2;
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository;
import fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory;
import fr.lorveto.cashback.core.onetrust.OneTrustRepositoryFactory2;
import fr.lorveto.cashback.core.onetrust.repository.OneTrustConsentRepository;
import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory;
import fr.lorveto.cashback.core.statistics.StatisticsRepositoryFactory2;
import fr.lorveto.cashback.core.statistics.repository.StatisticsRepository;
import fr.lorveto.cashback.enlisted.eligibility.interactor.EligibilityInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintInfrastructureFactory;
import fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintViewHolder;
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintInteractorAdapter;
import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintPresenter;
import fr.lorveto.extrabankingservices.details.carbonfootprint.interactor.CarbonFootprintConsentInteractor;
import fr.lorveto.extrabankingservices.details.cashback.CashbackInfrastructureFactory;
import fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory;
import fr.lorveto.extrabankingservices.details.cashback.CashbackInteractorFactory2;
import fr.lorveto.extrabankingservices.details.cashback.CashbackPresenter;
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackDetailPresenter;
import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackSubscriptionBridge;
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackStatusInteractor;
import fr.lorveto.extrabankingservices.details.cashback.interactor.CashbackSubscriptionInteractor;
import fr.lorveto.extrabankingservices.details.papernest.PapernestInfrastructureFactory;
import fr.lorveto.extrabankingservices.details.papernest.PapernestSecondaryInfrastructureFactory;
import fr.lorveto.extrabankingservices.details.papernest.PapernestViews;
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.DisclaimersPresenter;
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestCoordinator;
import fr.lorveto.extrabankingservices.details.papernest.infrastructure.PapernestPresenter;
import fr.lorveto.extrabankingservices.details.papernest.interactor.PapernestEligibilityInteractor;
import fr.lorveto.extrabankingservices.details.papernest.interactor.PapernestInteractor;
import fr.lorveto.extrabankingservices.hub.infrastructure.ExtraBankingServicesHubViewModel;
import fr.lorveto.extrabankingservices.hub.interactor.DefaultHubEntriesInteractor;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferenceMarketingMapper;
import fr.lorveto.onetrust.preferencemarketing.dashboard.repository.PreferencesMarketingRepository;
import fr.lorveto.onetrust.preferencemarketing.detail.repository.PreferencesMarketingWriteRepository;
import fr.lorveto.papernest.activation.ActivationConfig;
import fr.lorveto.papernest.activation.PreferencesMarketingDashboardFactory;
import fr.lorveto.papernest.activation.ActivationDashboardRepositoryFactory;
import fr.lorveto.papernest.activation.PreferencesMarketingDetailFactory;
import fr.lorveto.papernest.activation.ActivationDetailRepositoryFactory;
import fr.lorveto.papernest.activation.ActivationSecondaryTextFactory;
import fr.lorveto.papernest.activation.ActivationTextFactory;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.ActivityInjector;
import net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.ExtraBankingServicesCarbonFootprintActivity;
import net.norvemex.mescomptes.extrabankingservices.details.cashback.ExtraBankingServicesCashbackActivity;
import net.norvemex.mescomptes.extrabankingservices.details.cashback.CashbackActivityInjector2;
import net.norvemex.mescomptes.extrabankingservices.details.papernest.ExtraBankingServicesPapernestActivity;
import net.norvemex.mescomptes.extrabankingservices.details.papernest.PapernestActivityBinder;
import net.norvemex.mescomptes.extrabankingservices.details.papernest.PapernestActivityInjector;
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubActivity;
import net.norvemex.mescomptes.extrabankingservices.hub.ExtraBankingServicesHubInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Has only static members. builder() is the entry point, and the nested classes are the root
 * component and its four per-screen injectors. Each injector holds a reference to the root
 * component, not to MainComponent itself, and reads MainComponent through it every time.
 */
public final class DaggerExtraBankingServicesComponent {

    /**
     * Each call returns a new, independent Builder, so two builders never share a MainComponent
     * unless the caller passes the same one to both.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required MainComponent. The field is public, so it can also be assigned
     * directly; that bypasses the null check in setMainDependency, but build() still rejects an
     * unset value.
     */
    public static final class Builder {
        public MainComponent mainDependency;

        public Builder() {
        }

        /**
         * A null argument is rejected here through Preconditions.checkNotNull, so the field only ever holds a
         * MainComponent or stays unset.
         */
        public Builder setMainDependency(MainComponent mainComponent) {
            mainDependency = Preconditions.checkNotNull(mainComponent);
            // Returning the builder itself lets setMainDependency be chained straight into
            // build().
            return this;
        }

        public ExtraBankingServicesComponent build() {
            // checkBuilderRequirement throws IllegalStateException when no MainComponent was set,
            // so a component can never be created without one. Calling build() twice on one
            // builder yields two separate components wrapping the same MainComponent.
            Preconditions.checkBuilderRequirement(mainDependency, MainComponent.class);
            return new ExtraBankingServicesComponentImpl(mainDependency);
        }
    }

    /**
     * Root component. It holds the MainComponent and creates a new subcomponent on every injector
     * call, passing itself along. Subcomponents from repeated calls therefore share only this root
     * and the MainComponent; their factory fields and everything they build are separate.
     */
    public static final class ExtraBankingServicesComponentImpl implements ExtraBankingServicesComponent {
        public final MainComponent mainDependency;

        public final ExtraBankingServicesComponentImpl self = this;

        @Override
        public ExtraBankingServicesHubInjector hubInjector() {
            // The hub injector is the only one that takes no module argument. Every hub dependency
            // comes either from MainComponent or from the factory fields of HubSubcomponentImpl.
            return new HubSubcomponentImpl(this);
        }

        public ExtraBankingServicesComponentImpl(MainComponent mainComponent) {
            // There is no null check here; build() in the Builder is the path that guarantees a
            // non-null MainComponent before this constructor runs.
            this.mainDependency = mainComponent;
        }

        /**
         * The module passed in must not be null; Preconditions.checkNotNull rejects it before the
         * subcomponent captures it. The subcomponent keeps that exact instance, and later
         * infrastructure is built from it.
         */
        @Override
        public net.norvemex.mescomptes.extrabankingservices.details.cashback.CashbackActivityInjector2 cashbackInjector(CashbackPresenter cashbackModule) {
            Preconditions.checkNotNull(cashbackModule);
            return new CashbackSubcomponentImpl(this, cashbackModule);
        }

        @Override
        public ActivityInjector carbonFootprintInjector(CarbonFootprintViewHolder carbonFootprintModule) {
            // Same contract as cashbackInjector: a null view holder throws before any subcomponent
            // exists. The returned injector keeps this exact instance for every carbon footprint
            // presenter it builds.
            Preconditions.checkNotNull(carbonFootprintModule);
            return new CarbonFootprintSubcomponentImpl(this, carbonFootprintModule);
        }

        @Override
        public PapernestActivityBinder papernestInjector(PapernestViews papernestModule) {
            // The views module is read later by two different factories, one feeding
            // PapernestPresenter and one feeding DisclaimersPresenter, so both presenters draw on
            // this same instance.
            Preconditions.checkNotNull(papernestModule);
            return new PapernestSubcomponentImpl(this, papernestModule);
        }

        /**
         * The subcomponents reach this static accessor through the static import at the top of the
         * file. It reads the field on each call and performs no check of its own, so every lookup
         * sees the component's one MainComponent.
         */
        public static MainComponent getMainDependency(ExtraBankingServicesComponentImpl component) {
            return component.mainDependency;
        }
    }

    /**
     * Builds the hub activity's graph. injectActivity sets the shared base fields and then calls
     * createHubInfrastructure. That builds the view model, which pulls in createHubInteractor,
     * which in turn pulls in createCashbackInteractor along with new eligibility and consent
     * repositories.
     */
    public static final class HubSubcomponentImpl implements ExtraBankingServicesHubInjector {
        public final ExtraBankingServicesComponentImpl componentImpl;

        public final HubSubcomponentImpl self = this;

        @Override
        public void inject(ExtraBankingServicesHubActivity activity) {
            injectActivity(activity);
        }

        public HubSubcomponentImpl(ExtraBankingServicesComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        public final CashbackStatusInteractor createCashbackInteractor() {
            // Java evaluates the arguments left to right, so the eligibility interactor and its
            // repository are built before the consent repository. Both repositories are new
            // objects on every call, because nothing here stores them.
            return CashbackInteractorFactory2.provideInteractor(cashbackFactory, createEligibilityInteractor(), createOnetrustRepository());
        }

        /**
         * Created once by the field initializer when the hub subcomponent is constructed. The same
         * instance is passed to CashbackInteractorFactory2 on every call of
         * createCashbackInteractor.
         */
        public final CashbackInteractorFactory cashbackFactory = new CashbackInteractorFactory();

        public final EligibilityInteractor createEligibilityInteractor() {
            // getFeatureFlipper is asked for again here instead of reusing a stored value. Whether
            // this is the same flipper instance injected into the activity is decided by
            // MainComponent, not by this code.
            return new EligibilityInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()), createEligibilityRepository());
        }

        /**
         * isFeatureEnabled() is passed without a Preconditions.checkNotNullFromComponent check, unlike the object
         * dependencies around it. It is the only argument here not checked for null by this code.
         */
        public final EligibilityRepository createEligibilityRepository() {
            return EligibilityRepositoryFactory2.provideRepository(eligibilityFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()));
        }

        /**
         * One factory instance per hub subcomponent; every createEligibilityRepository call passes
         * this same object as its first argument.
         */
        public final EligibilityRepositoryFactory eligibilityFactory = new EligibilityRepositoryFactory();

        public final OneTrustConsentRepository createOnetrustRepository() {
            // The positional order differs from createEligibilityRepository. After the cache
            // manager come the getApimDataSource result, then the data source factory, then the
            // error reporter. When editing, keep each call matched to its own factory's parameter
            // list rather than copying the order from a neighbouring method.
            return OneTrustRepositoryFactory2.createRepository(onetrustFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()));
        }

        /**
         * Like eligibilityFactory, it is created once per subcomponent and shared by every
         * createOnetrustRepository call.
         */
        public final OneTrustRepositoryFactory onetrustFactory = new OneTrustRepositoryFactory();

        public final ExtraBankingServicesHubViewModel createHubInfrastructure() {
            // The coroutine scope is supplied by MainComponent, not created here. Because
            // arguments evaluate left to right, a null scope throws before the interactor chain
            // behind createHubInteractor is built at all.
            return new ExtraBankingServicesHubViewModel(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCoroutineScope()), createHubInteractor());
        }

        public final DefaultHubEntriesInteractor createHubInteractor() {
            // The hub entries interactor receives a complete cashback status interactor. Building
            // the hub view model therefore also builds the eligibility and consent repositories,
            // each fetching its six values from MainComponent.
            return new DefaultHubEntriesInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()), createCashbackInteractor());
        }

        public final BatchManager createBatchParams() {
            // Only the environment is checked with Preconditions.checkNotNullFromComponent. The app code, cache size,
            // retry count and maximum retries are passed through exactly as MainComponent returns
            // them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEnvironment()), getMainDependency(componentImpl).getAppCode(), getMainDependency(componentImpl).getMaxCacheSize(), getMainDependency(componentImpl).getRetryCount(), getMainDependency(componentImpl).getMaxRetries());
        }

        public final NotationInteractor createRatingInteractor() {
            // Both notation repositories are null-checked. In this subcomponent the resulting
            // NotationInteractor is consumed only by createRatingHelper.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationSaveRepository()));
        }

        public final RatingPresenter createRatingHelper() {
            // A new NotationInteractor is built for every RatingPresenter. The two executors and
            // the feature flipper follow it in this fixed positional order.
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenHelper() {
            // Combines the data source factory with MainComponent's endpoint resolver. Each call
            // makes a new EndPointResolver, so the one passed to injectBellaRen belongs to that
            // injection alone.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEndpointResolver()));
        }

        /**
         * Fields are filled from the most general base injector to the most specific one: base
         * activity, then authenticated, then green themed, then green, and finally the screen's
         * own service. Each Preconditions.checkNotNullFromComponent call fails fast if MainComponent returns null for a
         * required dependency.
         */
        public final ExtraBankingServicesHubActivity injectActivity(ExtraBankingServicesHubActivity instance) {
            // createBatchParams runs here and again for injectBatchClient below, so the activity
            // receives two distinct BatchManager objects built from the same values. With five
            // MainComponent getters per build, that makes ten getter calls per injection.
            BaseActivityInjector.injectBatch(instance, this.createBatchParams());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createRatingHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCelebrus()));
            // Each argument is evaluated and checked before its inject call runs. If a getter such
            // as getSessionStore returns null, the fields set on the preceding lines stay set, and
            // the activity is left partly injected when the exception propagates.
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchParams());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getLoginFeature()));
            // The screen's own service is injected last, and creating it runs the whole hub graph.
            // A null from MainComponent anywhere inside that graph surfaces here, after every base
            // field has already been set.
            net.norvemex.mescomptes.extrabankingservices.hub.HubActivityInjector.injectService(instance, this.createHubInfrastructure());
            return instance;
        }
    }

    /**
     * Builds the cashback detail activity from the root component plus the CashbackPresenter
     * module. Its final service is a CashbackSubscriptionBridge over a subscription interactor.
     * That interactor combines the client presenter, the cashback status interactor, and the
     * delete and statistics repositories.
     */
    public static final class CashbackSubcomponentImpl implements net.norvemex.mescomptes.extrabankingservices.details.cashback.CashbackActivityInjector2 {
        public final ExtraBankingServicesComponentImpl componentImpl;

        public final fr.lorveto.extrabankingservices.details.cashback.CashbackPresenter cashbackModule;

        public final CashbackSubcomponentImpl self = this;

        @Override
        public void inject(ExtraBankingServicesCashbackActivity activity) {
            injectActivity(activity);
        }

        public CashbackSubcomponentImpl(ExtraBankingServicesComponentImpl componentImpl, CashbackPresenter cashbackModule) {
            this.componentImpl = componentImpl;
            // The module is kept exactly as given, and createCashbackClientInfrastructure reads it
            // on every run.
            this.cashbackModule = cashbackModule;
        }

        public final BatchManager createBatchParams() {
            // Uses the same five values and the same single null check as the hub's
            // createBatchParams. Each subcomponent has its own copy of this method, so editing one
            // does not change the others.
            return new BatchManager(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEnvironment()), getMainDependency(componentImpl).getAppCode(), getMainDependency(componentImpl).getMaxCacheSize(), getMainDependency(componentImpl).getRetryCount(), getMainDependency(componentImpl).getMaxRetries());
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationSaveRepository()));
        }

        public final RatingPresenter createRatingHelper() {
            // Identical wiring to the hub's createRatingHelper. Changes to how rating presenters
            // are built must be repeated in every subcomponent.
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEndpointResolver()));
        }

        public final CashbackSubscriptionInteractor createCashbackUseCase() {
            // Left-to-right evaluation fixes the build order: first the client presenter, then the
            // status interactor with its eligibility and consent repositories, then the delete
            // repository, then the statistics repository. A single call therefore builds four new
            // repositories.
            return new CashbackSubscriptionInteractor(createCashbackClientInfrastructure(), createCashbackInteractor(), createDeleteRepository(), createStatisticsRepository());
        }

        public final DeleteClientRepository createDeleteRepository() {
            // ClientDeleteRepositoryFactory.provideRepository takes the clientFactory field, a
            // ClientRepositoryFactory created once per subcomponent. The six MainComponent values
            // follow it in the same order as createEligibilityRepository.
            return ClientDeleteRepositoryFactory.provideRepository(clientFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()));
        }

        public final ClientRepositoryFactory clientFactory = new ClientRepositoryFactory();

        public final StatisticsRepository createStatisticsRepository() {
            // Within this subcomponent, the statistics repository is the only one that also takes
            // getClock, placed right after the factory. The remaining values follow the
            // eligibility order.
            return StatisticsRepositoryFactory2.provideRepository(statisticsFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getClock()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()));
        }

        public final StatisticsRepositoryFactory statisticsFactory = new StatisticsRepositoryFactory();

        /**
         * Wraps the module captured at construction. The endpoint resolver passed here is a
         * different instance from the one injected into the activity through injectBellaRen.
         */
        public final CashbackDetailPresenter createCashbackClientInfrastructure() {
            return new CashbackDetailPresenter(createBellaRenHelper(), CashbackInfrastructureFactory.provideInfrastructure(cashbackModule));
        }

        public final CashbackSubscriptionBridge createCashbackInfrastructure() {
            // This bridge is what injectActivity hands to injectService, so creating it triggers
            // the whole cashback chain in one call.
            return new CashbackSubscriptionBridge(createCashbackUseCase());
        }

        public final CashbackStatusInteractor createCashbackInteractor() {
            // Repeats the hub's status interactor wiring, but uses this subcomponent's own
            // cashbackFactory, eligibilityFactory and onetrustFactory fields.
            return CashbackInteractorFactory2.provideInteractor(cashbackFactory, createEligibilityInteractor(), createOnetrustRepository());
        }

        public final CashbackInteractorFactory cashbackFactory = new CashbackInteractorFactory();

        public final EligibilityInteractor createEligibilityInteractor() {
            return new EligibilityInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()), createEligibilityRepository());
        }

        public final EligibilityRepository createEligibilityRepository() {
            return EligibilityRepositoryFactory2.provideRepository(eligibilityFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()));
        }

        public final EligibilityRepositoryFactory eligibilityFactory = new EligibilityRepositoryFactory();

        public final OneTrustConsentRepository createOnetrustRepository() {
            return OneTrustRepositoryFactory2.createRepository(onetrustFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()));
        }

        public final OneTrustRepositoryFactory onetrustFactory = new OneTrustRepositoryFactory();

        /**
         * Runs the same base sequence as the hub's injectActivity, written with fully qualified
         * injector names. Only the last step differs: it injects the cashback bridge.
         */
        public final ExtraBankingServicesCashbackActivity injectActivity(ExtraBankingServicesCashbackActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.createBatchParams());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.createBellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.createRatingHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, this.createBatchParams());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getLoginFeature()));
            // Two injector types share the cashback name. CashbackActivityInjector2 is the
            // interface this subcomponent implements, while CashbackActivityInjector here only
            // supplies the static injectService call.
            net.norvemex.mescomptes.extrabankingservices.details.cashback.CashbackActivityInjector.injectService(instance, this.createCashbackInfrastructure());
            return instance;
        }
    }

    /**
     * Builds the carbon footprint detail activity. Its service is an adapter around
     * CarbonFootprintConsentInteractor, which combines the presenter from the module, a consent
     * interactor, a marketing write repository, a marketing read repository, the feature flipper
     * and the session store.
     */
    public static final class CarbonFootprintSubcomponentImpl implements ActivityInjector {
        public final ExtraBankingServicesComponentImpl componentImpl;

        public final fr.lorveto.extrabankingservices.details.carbonfootprint.CarbonFootprintViewHolder carbonFootprintModule;

        public final CarbonFootprintSubcomponentImpl self = this;

        @Override
        public void inject(ExtraBankingServicesCarbonFootprintActivity activity) {
            injectActivity(activity);
        }

        public CarbonFootprintSubcomponentImpl(ExtraBankingServicesComponentImpl componentImpl, CarbonFootprintViewHolder carbonFootprintModule) {
            this.componentImpl = componentImpl;
            this.carbonFootprintModule = carbonFootprintModule;
        }

        public final BatchManager createBatchParams() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEnvironment()), getMainDependency(componentImpl).getAppCode(), getMainDependency(componentImpl).getMaxCacheSize(), getMainDependency(componentImpl).getRetryCount(), getMainDependency(componentImpl).getMaxRetries());
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationSaveRepository()));
        }

        public final RatingPresenter createRatingHelper() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEndpointResolver()));
        }

        public final CarbonFootprintInteractorAdapter createCarbonFootprintInteractorAdapter() {
            // The adapter is the only object injected as this screen's service, and it wraps a
            // freshly built interactor on every call.
            return new CarbonFootprintInteractorAdapter(createCarbonFootprintInteractor());
        }

        public final CarbonFootprintConsentInteractor createCarbonFootprintInteractor() {
            // createConsentRepository runs twice per call: once inside createConsentInteractor and
            // once for the fourth argument here. The consent interactor and this interactor
            // therefore hold two separate read repository objects built from the same inputs.
            return new CarbonFootprintConsentInteractor(createCarbonFootprintInfrastructure(), createConsentInteractor(), createDetailRepository(), createConsentRepository(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
        }

        public final CarbonFootprintPresenter createCarbonFootprintInfrastructure() {
            // Reads the view holder captured at construction, so every presenter this subcomponent
            // builds wraps infrastructure from that same holder.
            return new CarbonFootprintPresenter(CarbonFootprintInfrastructureFactory.provideInfrastructure(carbonFootprintModule));
        }

        public final CarbonConsentInteractor createConsentInteractor() {
            // The session store is fetched and checked again here, even though
            // createCarbonFootprintInteractor passes it as well; each check calls getSessionStore
            // afresh.
            return new CarbonConsentInteractor(createConsentRepository(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
        }

        public final PreferencesMarketingRepository createConsentRepository() {
            // Here isFeatureEnabled leads the MainComponent values, before the data source factory
            // and the API URL, unlike the cashback repositories. The message and title strings are
            // recomputed on each call, and a new PreferenceMarketingMapper is created every time.
            return OneTrustDashboardRepositoryFactory.provideDashboardRepository(validationFactory, getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()), createValidationMessage(), createValidationTitle(), new PreferenceMarketingMapper());
        }

        /**
         * The read repository factory is created once per subcomponent and passed as the first
         * argument of provideDashboardRepository.
         */
        public final PreferencesMarketingReadRepositoryFactory validationFactory = new PreferencesMarketingReadRepositoryFactory();

        public final String createValidationMessage() {
            // Both strings derive from getVersioning through a helper field. Nothing stores them,
            // so one carbon footprint injection computes each string three times: twice through
            // createConsentRepository and once through createDetailRepository.
            return CarbonFootprintValidationMessageFactory.provideValidationMessage(consentValidator, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioning()));
        }

        /**
         * consentValidator feeds only the message factory and detailValidator only the title
         * factory. Both are created once per subcomponent and reused for every string of their
         * kind.
         */
        public final ApplicationCodeMapper consentValidator = new ApplicationCodeMapper();

        public final String createValidationTitle() {
            return CarbonFootprintValidationTitleFactory.provideValidationTitle(detailValidator, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioning()));
        }

        public final DashboardNameProvider detailValidator = new DashboardNameProvider();

        public final PreferencesMarketingWriteRepository createDetailRepository() {
            // Takes the same positional MainComponent values as createConsentRepository, but uses
            // its own detailFactory and no mapper. The message comes before the title, as in the
            // read repository.
            return OneTrustDetailRepositoryFactory.provideDetailRepository(detailFactory, getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()), createValidationMessage(), createValidationTitle());
        }

        public final PreferencesMarketingWriteRepositoryFactory detailFactory = new PreferencesMarketingWriteRepositoryFactory();

        /**
         * Runs the same base sequence as the other activities. The final injectService hands over
         * the adapter, whose construction builds both marketing repositories and the consent
         * interactor.
         */
        public final ExtraBankingServicesCarbonFootprintActivity injectActivity(ExtraBankingServicesCarbonFootprintActivity instance) {
            BaseActivityInjector.injectBatch(instance, this.createBatchParams());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, this.createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, this.createRatingHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, this.createBatchParams());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getLoginFeature()));
            net.norvemex.mescomptes.extrabankingservices.details.carbonfootprint.CarbonFootprintActivityInjector.injectService(instance, this.createCarbonFootprintInteractorAdapter());
            return instance;
        }
    }

    /**
     * Builds the third detail screen from the PapernestViews module. Its service is a
     * PapernestCoordinator that pairs two interactors. PapernestInteractor uses the main presenter
     * and the marketing repositories; PapernestEligibilityInteractor uses the disclaimers
     * presenter and an authentication repository.
     */
    public static final class PapernestSubcomponentImpl implements PapernestActivityBinder {
        public final ExtraBankingServicesComponentImpl componentImpl;

        public final fr.lorveto.extrabankingservices.details.papernest.PapernestViews papernestModule;

        public final PapernestSubcomponentImpl self = this;

        /**
         * The binder interface names its method attachToActivity rather than inject, but it still
         * only runs injectActivity.
         */
        @Override
        public void attachToActivity(ExtraBankingServicesPapernestActivity activity) {
            injectActivity(activity);
        }

        public PapernestSubcomponentImpl(ExtraBankingServicesComponentImpl componentImpl, PapernestViews papernestModule) {
            this.componentImpl = componentImpl;
            this.papernestModule = papernestModule;
        }

        public final BatchManager createBatchParams() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEnvironment()), getMainDependency(componentImpl).getAppCode(), getMainDependency(componentImpl).getMaxCacheSize(), getMainDependency(componentImpl).getRetryCount(), getMainDependency(componentImpl).getMaxRetries());
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationTagRepository()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNotationSaveRepository()));
        }

        public final RatingPresenter createRatingHelper() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAppExecutor()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getEndpointResolver()));
        }

        public final PapernestCoordinator createPapernestCoordinator() {
            // The main interactor is built before the eligibility interactor. A null from
            // MainComponent in the first chain stops the second chain from being built at all.
            return new PapernestCoordinator(createPapernestInteractor(), createRepositoryInteractor());
        }

        public final PapernestInteractor createPapernestInteractor() {
            // getVersioning is passed directly here and is also read by getActivationKey and
            // getActivationSecret. Each of those runs once for each of the two repositories, so
            // one build of this interactor reads getVersioning five times.
            return new PapernestInteractor(createPapernestInfrastructure(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()), createDashboardRepository(), createDetailRepository(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioning()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
        }

        public final PapernestPresenter createPapernestInfrastructure() {
            // Applies PapernestInfrastructureFactory to the module, while
            // createDisclaimersPresenter applies PapernestSecondaryInfrastructureFactory to the
            // same module.
            return new PapernestPresenter(PapernestInfrastructureFactory.provideInfrastructure(papernestModule));
        }

        public final PreferencesMarketingRepository createDashboardRepository() {
            // The argument order matches the carbon footprint dashboard repository.
            // getActivationKey and then getActivationSecret fill the two string slots, and a new
            // mapper comes last.
            return ActivationDashboardRepositoryFactory.create(activationFactory, getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()), getActivationKey(), getActivationSecret(), new PreferenceMarketingMapper());
        }

        public final PreferencesMarketingDashboardFactory activationFactory = new PreferencesMarketingDashboardFactory();

        /**
         * One ActivationConfig per subcomponent is shared by both string getters, which differ
         * only in the factory they call.
         */
        public final ActivationConfig activationHelper = new ActivationConfig();

        public final String getActivationKey() {
            // getActivationKey uses ActivationSecondaryTextFactory, while getActivationSecret
            // below uses ActivationTextFactory. Keep that pairing when reordering: both return
            // plain Strings, so the compiler can't catch a swap.
            return ActivationSecondaryTextFactory.create(activationHelper, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioning()));
        }

        public final String getActivationSecret() {
            return ActivationTextFactory.create(activationHelper, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioning()));
        }

        public final PreferencesMarketingWriteRepository createDetailRepository() {
            // Mirrors createDashboardRepository with the write factory and no mapper. The two
            // strings are computed again rather than shared with the dashboard repository.
            return ActivationDetailRepositoryFactory.create(detailActivationFactory, getMainDependency(componentImpl).isFeatureEnabled(), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApiUrl()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getApimDataSource()), getActivationKey(), getActivationSecret());
        }

        public final PreferencesMarketingDetailFactory detailActivationFactory = new PreferencesMarketingDetailFactory();

        public final AuthenticationRepository createAuthenticationRepository() {
            // Needs only three MainComponent values: the data source factory, the cache manager
            // and the error reporter. No API URL or isFeatureEnabled flag is passed.
            return AggregationRepositoryFactory.provideAggregationRepository(authenticationFactory, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDataSourceFactory()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCacheManager()), Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorReporter()));
        }

        public final AuthRepositoryProvider authenticationFactory = new AuthRepositoryProvider();

        public final DisclaimersPresenter createDisclaimersPresenter() {
            return new DisclaimersPresenter(PapernestSecondaryInfrastructureFactory.provideInfrastructure(papernestModule));
        }

        public final PapernestEligibilityInteractor createRepositoryInteractor() {
            // The disclaimers presenter and the authentication repository are built fresh for each
            // eligibility interactor.
            return new PapernestEligibilityInteractor(createDisclaimersPresenter(), createAuthenticationRepository());
        }

        /**
         * Runs the same base sequence as the other screens. The coordinator is injected last
         * through PapernestActivityInjector, a different type from the PapernestActivityBinder
         * interface this class implements.
         */
        public final ExtraBankingServicesPapernestActivity injectActivity(ExtraBankingServicesPapernestActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, this.createBatchParams());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, this.createBellaRenHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, this.createRatingHelper());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getSessionStore()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getResettableCache()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getDeviceInfoManager()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getVerifyPasswordRepository()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getNavigator()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(instance, this.createBatchParams());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(getMainDependency(componentImpl).getLoginFeature()));
            // Building the coordinator here constructs both presenters from the module, both
            // marketing repositories and the authentication repository, all before the service is
            // set.
            PapernestActivityInjector.injectService(instance, this.createPapernestCoordinator());
            return instance;
        }
    }
}
