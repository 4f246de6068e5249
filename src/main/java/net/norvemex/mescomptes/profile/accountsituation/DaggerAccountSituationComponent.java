/*
 * Builds the object graph that injects an AccountSituationActivity. A builder collects six modules
 * and a required MainComponent, and the component wires providers for the presenter, its view and
 * view decorator, the account, profile, aggregation and weather repositories, and the interactor
 * that combines them. Outside objects such as the session store, caches, executors and resources
 * are read from the MainComponent, either through small provider classes or by direct calls while
 * injecting. Callers obtain a builder, set the MainComponent, call build, then call inject for
 * each activity.
 */
package net.norvemex.mescomptes.profile.accountsituation;

import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileCacheRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileDataRepositoryFactory;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.accountsituation.AccountInteractorFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationModule;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationPresenter;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationPresenterFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationView;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationViewDecoratorFactory;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationViewFactory;
import fr.lorveto.android.common.profile.weather.WeatherCacheRepositoryFactory;
import fr.lorveto.android.common.profile.weather.WeatherRepositoryFactory2;
import fr.lorveto.android.common.profile.weather.WeatherServiceFactory;
import fr.lorveto.android.common.profile.weather.WeatherUrlFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.WeatherPrefInteractor;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.ConverterFactory;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatterFactory;
import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.helpers.LocalDateConverter;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.repository.DeviceRepository;
import fr.lorveto.shared.repository.ConfigurationRepository;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;
import fr.lorveto.shared.repository.weather.WeatherRepository;
import fr.lorveto.shared.repository.weather.WeatherCache;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Has no state of its own; it only holds the builder, the component implementation and the static
 * builder() entry point.
 */
public final class DaggerAccountSituationComponent {

    /**
     * Only the MainComponent has to be supplied, because build replaces any module left null with
     * a fresh default instance.
     */
    public static final class ComponentBuilder {

        /**
         * The module fields have no setters, so a caller can override a module only by assigning
         * its field before build.
         */
        public AccountSituationModule accountSituationModule;

        public AccountModule accountModule;

        public ProfileModule profileModule;

        public HomeInteractorModule homeModule;

        public AccountInteractorModule accountDataModule;

        public DataSourceRepositoryFactory aggregationModule;

        /**
         * Required: build throws if this is still null, and every parent-backed provider and
         * injection call reads from it.
         */
        public MainComponent mainComponent;

        /**
         * Leaves every field null, so all six modules take their defaults unless assigned before
         * build.
         */
        public ComponentBuilder() {
        }

        // Overload used by builder(); the marker argument is always null.
        public ComponentBuilder(BuilderMarker marker) {
            // Delegates so both constructors start from the same all-null state; the marker
            // carries no data and only selects this overload.
            this();
        }

        public ComponentBuilder setMainComponent(MainComponent mainComponent) {
            // checkNotNull throws a NullPointerException right away, so a null parent fails here
            // rather than being reported later as unset by build; returning this allows chaining
            // into build.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * For example, a builder on which only setMainComponent was called yields a component
         * backed by six newly created default modules.
         */
        public AccountSituationComponent build() {
            if (accountSituationModule == null) {
                this.accountSituationModule = new AccountSituationModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (homeModule == null) {
                this.homeModule = new HomeInteractorModule();
            }
            if (accountDataModule == null) {
                this.accountDataModule = new AccountInteractorModule();
            }
            if (aggregationModule == null) {
                this.aggregationModule = new DataSourceRepositoryFactory();
            }
            // Runs after the defaulting steps, so the default modules are already stored on the
            // builder even when this throws an IllegalStateException for a missing MainComponent.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The trailing null selects the eight-argument constructor, which forwards to the
            // seven-argument one.
            return new AccountSituationComponentImpl(accountSituationModule, accountModule, profileModule, homeModule, accountDataModule, aggregationModule, mainComponent, null);
        }
    }

    /**
     * Holds one provider per binding, all assigned once in initialize. The three DoubleCheck
     * providers are memoized per instance, so activities injected by one component share one
     * presenter, view and view decorator, while a new component builds new ones.
     */
    public static final class AccountSituationComponentImpl implements AccountSituationComponent {
        /**
         * Kept for injectActivity and the get helpers, which read from the parent on each call
         * instead of going through the provider fields.
         */
        public final MainComponent mainComponent;

        public final AccountSituationComponentImpl self = this;

        /**
         * Memoized and first resolved by injectActivity, which is when the whole chain below it is
         * actually created.
         */
        public Provider<AccountSituationPresenter> accountSituationPresenter;

        /**
         * Memoized so the view factory and injectActivity draw the same value holder from this
         * provider.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<AccountSituationView>> presenterExecutor;

        /**
         * Memoized view built from presenterExecutor; it is passed to the presenter factory.
         */
        public Provider<AccountSituationView> presenter;

        /**
         * This provider and the ones after it are not wrapped in DoubleCheck, so this component
         * adds no caching to what they return; each get goes to the underlying factory or to the
         * MainComponent.
         */
        public Provider<NotificationDataSource> notificationDatasource;

        public Provider<DataSourceFactory> datasource;

        public Provider<SessionStore> session;

        public Provider<CacheManager> networkCache;

        public Provider<ErrorReporter> exceptionMapper;

        public Provider<AccountRepository> accountRepository;

        public Provider<Resources> resources;

        public Provider<ErrorProvider> commonCore;

        public Provider<WeatherPrefInteractor> accountSituationInteractor;

        public Provider<Executor> executor;

        public Provider<WeatherCache> weatherInteractor;

        public Provider<WeatherRepository> weatherRefresh;

        public Provider<WeatherRemoteSource> weatherRepository;

        public Provider<AccountsInteractor2> homeInteractor;

        public Provider<String> appVersion;

        public Provider<ConfigurationRepository> profileRepository;

        public Provider<UserRepository> userRepository;

        public Provider<UserCredentialsRepository> userPreferences;

        public Provider<TermsRepository> aggregationRepository;

        public Provider<BudgetInsightAccountMapper> transformer;

        public Provider<LocalDateConverter> networkHelpers;

        public Provider<RequestFactory> aggregationCache;

        public Provider<MaskedNumberFormatter> formatter;

        public Provider<DeviceRepository> profileCache;

        public Provider<QuickActionsConfig> accountDetails;

        public Provider<FeatureFlipper> featureFlipper;

        /**
         * The only parent-backed provider here whose result is not checked for null.
         */
        public Provider<Boolean> featureEnabled;

        public Provider<MainThreadExecutor> mainThreadExecutor;

        /**
         * Stores the parent before initialize so that, once the constructor returns,
         * injectActivity and the helpers can read it and every provider field is set.
         */
        public AccountSituationComponentImpl(AccountSituationModule accountSituationModuleParam, AccountModule accountModuleParam, ProfileModule profileModuleParam, HomeInteractorModule homeModuleParam, AccountInteractorModule accountDataModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;

            initialize(accountSituationModuleParam, accountModuleParam, profileModuleParam, homeModuleParam, accountDataModuleParam, aggregationModuleParam, mainComponentParam);

        }

        // Overload used by the builder; the marker argument is always null.
        public AccountSituationComponentImpl(AccountSituationModule accountSituationModuleParam, AccountModule accountModuleParam, ProfileModule profileModuleParam, HomeInteractorModule homeModuleParam, AccountInteractorModule accountDataModuleParam, DataSourceRepositoryFactory aggregationModuleParam, MainComponent mainComponentParam, ComponentMarker marker) {
            // Only forwards; the marker is ignored.
            this(accountSituationModuleParam, accountModuleParam, profileModuleParam, homeModuleParam, accountDataModuleParam, aggregationModuleParam, mainComponentParam);
        }

        /**
         * Order matters. Each create call captures the provider references passed at that moment,
         * so a field must be assigned before any line that passes it. Moving a line above the
         * assignment of one of its arguments would hand that factory a null provider. For example,
         * accountRepository needs datasource, session, networkCache and exceptionMapper, all set
         * on the lines just above it.
         */
        public final void initialize(final AccountSituationModule accountSituationModuleParam, final AccountModule accountModuleParam, final ProfileModule profileModuleParam, final HomeInteractorModule homeModuleParam, final AccountInteractorModule accountDataModuleParam, final DataSourceRepositoryFactory aggregationModuleParam, final MainComponent mainComponentParam) {
            // Assigned first because the view decorator below depends on it.
            this.mainThreadExecutor = new MainThreadExecutorProvider(mainComponentParam);
            // Memoized so that one decorator value serves both the view provider on the next line
            // and the activity.
            this.presenterExecutor = DoubleCheck.provider(AccountSituationViewDecoratorFactory.create(accountSituationModuleParam, mainThreadExecutor));
            this.presenter = DoubleCheck.provider(AccountSituationViewFactory.create(accountSituationModuleParam, presenterExecutor));
            // These four network providers feed the account, aggregation, profile and weather
            // factories below.
            this.datasource = new NetworkDatasourceProvider(mainComponentParam);
            this.session = new SessionProvider(mainComponentParam);
            this.networkCache = new NetworkCacheProvider(mainComponentParam);
            this.exceptionMapper = new NetworkExceptionProvider(mainComponentParam);
            // All four arguments are assigned on the preceding lines.
            this.accountRepository = AccountRepositoryFactory.create(accountModuleParam, datasource, session, networkCache, exceptionMapper);
            this.aggregationCache = new RequestFactoryProvider(mainComponentParam);
            this.networkHelpers = new NetworkHelpersProvider(mainComponentParam);
            // Needs networkHelpers from the previous line; aggregationRepository in turn needs
            // this transformer.
            this.transformer = BellaRenTransformerFactory.create(aggregationModuleParam, networkHelpers);
            // Combines aggregationCache, networkCache, transformer, datasource and
            // exceptionMapper, all assigned above.
            this.aggregationRepository = AggregationRepositoryFactory.create(aggregationModuleParam, aggregationCache, networkCache, transformer, datasource, exceptionMapper);
            this.featureFlipper = new FeatureFlipperProvider(mainComponentParam);
            // Needs featureFlipper from the line above; homeInteractor consumes the result.
            this.accountDetails = InteractorFactory.create(accountDataModuleParam, featureFlipper);
            // Joins the account repository, session, aggregation repository and accountDetails
            // into one interactor for the account situation interactor.
            this.homeInteractor = AccountDetailsInteractorFactory.create(homeModuleParam, accountRepository, session, aggregationRepository, accountDetails);
            this.profileRepository = ProfileCacheRepositoryFactory.create(profileModuleParam, datasource, networkCache, exceptionMapper);
            this.userRepository = new UserRepositoryProvider(mainComponentParam);
            // DateFormatterFactory.create() is evaluated once here, so the factory receives that
            // single result rather than a provider.
            this.profileCache = ProfileDataRepositoryFactory.create(profileModuleParam, datasource, networkCache, exceptionMapper, DateFormatterFactory.create());
            this.userPreferences = new UserCredentialsRepositoryProvider(mainComponentParam);
            this.appVersion = new AppVersionProvider(mainComponentParam);
            this.featureEnabled = new FeatureEnabledProvider(mainComponentParam);
            this.notificationDatasource = new NotificationDatasourceProvider(mainComponentParam);
            // The three weather factories share the same providers, but each receives its own
            // WeatherUrlFactory.create() result, evaluated during initialize. Their argument
            // orders differ, and this one also takes ConverterFactory.getInstance(), so argument
            // positions must be kept when editing.
            this.weatherInteractor = WeatherServiceFactory.create(appVersion, datasource, featureEnabled, exceptionMapper, networkCache, ConverterFactory.getInstance(), WeatherUrlFactory.create(), notificationDatasource);
            this.weatherRefresh = WeatherRepositoryFactory2.create(featureEnabled, datasource, appVersion, exceptionMapper, networkCache, WeatherUrlFactory.create(), notificationDatasource);
            this.weatherRepository = WeatherCacheRepositoryFactory.create(featureEnabled, datasource, appVersion, exceptionMapper, networkCache, WeatherUrlFactory.create(), notificationDatasource);
            // Takes the module plus ten providers, so it must come after the home, profile, user
            // and weather assignments.
            this.accountSituationInteractor = AccountInteractorFactory.create(accountSituationModuleParam, homeInteractor, profileRepository, session, userRepository, featureFlipper, profileCache, userPreferences, weatherInteractor, weatherRefresh, weatherRepository);
            this.commonCore = new CommonCoreProvider(mainComponentParam);
            this.formatter = new FormatterProvider(mainComponentParam);
            this.executor = new ExecutorProvider(mainComponentParam);
            this.resources = new ResourcesProvider(mainComponentParam);
            // Assigned last because it consumes the view, the interactor and the four
            // parent-backed providers set just above; DoubleCheck makes it one presenter per
            // component.
            this.accountSituationPresenter = DoubleCheck.provider(AccountSituationPresenterFactory.create(accountSituationModuleParam, presenter, accountSituationInteractor, commonCore, formatter, executor, resources, featureFlipper));
        }

        /**
         * This and each provider class below read the MainComponent on every get rather than at
         * construction, so the result reflects the parent at call time. checkNotNullFromComponent
         * throws a NullPointerException if the parent returns null.
         */
        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }

        }

        /**
         * Feeds the account, aggregation, both profile and all three weather factories.
         */
        public static final class NetworkDatasourceProvider implements Provider<DataSourceFactory> {
            public final MainComponent mainComponent;

            public NetworkDatasourceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public DataSourceFactory get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
            }

        }

        /**
         * Used by the account repository, the home interactor and the account situation
         * interactor.
         */
        public static final class SessionProvider implements Provider<SessionStore> {
            public final MainComponent mainComponent;

            public SessionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public SessionStore get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore());
            }

        }

        /**
         * Shared by the account, aggregation, both profile and all three weather factories.
         */
        public static final class NetworkCacheProvider implements Provider<CacheManager> {
            public final MainComponent mainComponent;

            public NetworkCacheProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
            }

        }

        /**
         * Passed to the same factories as networkCache.
         */
        public static final class NetworkExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent mainComponent;

            public NetworkExceptionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public ErrorReporter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
            }

        }

        /**
         * Consumed only by the account situation interactor.
         */
        public static final class UserRepositoryProvider implements Provider<UserRepository> {
            public final MainComponent mainComponent;

            public UserRepositoryProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository());
            }

        }

        /**
         * Consumed only by the account situation interactor.
         */
        public static final class UserCredentialsRepositoryProvider implements Provider<UserCredentialsRepository> {
            public final MainComponent mainComponent;

            public UserCredentialsRepositoryProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public UserCredentialsRepository get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository());
            }

        }

        /**
         * Supplies the parent's version name to the three weather factories.
         */
        public static final class AppVersionProvider implements Provider<String> {
            public final MainComponent mainComponent;

            public AppVersionProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public String get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getVersionName());
            }

        }

        /**
         * Returns whatever isFeatureEnabled gives without a null check; the three weather
         * factories use it.
         */
        public static final class FeatureEnabledProvider implements Provider<Boolean> {
            public final MainComponent mainComponent;

            public FeatureEnabledProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public Boolean get() {
                return mainComponent.isFeatureEnabled();
            }

        }

        /**
         * Feeds the three weather factories.
         */
        public static final class NotificationDatasourceProvider implements Provider<NotificationDataSource> {
            public final MainComponent mainComponent;

            public NotificationDatasourceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public NotificationDataSource get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getNotificationDataSource());
            }

        }

        /**
         * Used only by the presenter factory.
         */
        public static final class CommonCoreProvider implements Provider<ErrorProvider> {
            public final MainComponent mainComponent;

            public CommonCoreProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public ErrorProvider get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider());
            }

        }

        /**
         * Used only by the presenter factory.
         */
        public static final class FormatterProvider implements Provider<MaskedNumberFormatter> {
            public final MainComponent mainComponent;

            public FormatterProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public MaskedNumberFormatter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter());
            }

        }

        /**
         * Used only by the presenter factory.
         */
        public static final class ExecutorProvider implements Provider<Executor> {
            public final MainComponent mainComponent;

            public ExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public Executor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getExecutor());
            }

        }

        /**
         * Used only by the presenter factory.
         */
        public static final class ResourcesProvider implements Provider<Resources> {
            public final MainComponent mainComponent;

            public ResourcesProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public Resources get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getResources());
            }

        }

        /**
         * Shared by accountDetails, the account situation interactor and the presenter.
         */
        public static final class FeatureFlipperProvider implements Provider<FeatureFlipper> {
            public final MainComponent mainComponent;

            public FeatureFlipperProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public FeatureFlipper get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper());
            }

        }

        /**
         * Used only to build the transformer.
         */
        public static final class NetworkHelpersProvider implements Provider<LocalDateConverter> {
            public final MainComponent mainComponent;

            public NetworkHelpersProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public LocalDateConverter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
            }

        }

        /**
         * Used only by the aggregation repository.
         */
        public static final class RequestFactoryProvider implements Provider<RequestFactory> {
            public final MainComponent mainComponent;

            public RequestFactoryProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;

            }

            @Override
            public RequestFactory get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory());
            }

        }

        /**
         * The activity returned by injectActivity is not needed here and is discarded.
         */
        @Override
        public void inject(AccountSituationActivity activity) {
            injectActivity(activity);
        }

        /**
         * Fills fields in base-to-subclass order: base activity, authenticated, themed, green,
         * then this screen's presenter and executor. Parent values are fetched directly on each
         * call, each checked for null except the values passed inside getBatchManager.
         */
        public final AccountSituationActivity injectActivity(AccountSituationActivity instance) {
            // getBatchManager builds a new object on every call, so this injector and
            // injectBatchClient below receive two separate BatchManager instances built from the
            // same parent values.
            BaseActivityInjector.injectBatch(instance, getBatchManager());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            // A new EndPointResolver is built for each injected activity.
            BaseActivityInjector.injectBellaRen(instance, getEndPointResolver());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            // Builds a new RatingPresenter, and with it a new NotationInteractor, on each
            // injection.
            BaseActivityInjector.injectNotation(instance, getRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, getBatchManager());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The first get here creates the memoized presenter and, through its factory, the
            // view, decorator and interactor graph; later injections with this component reuse
            // that presenter.
            AccountSituationInjector.injectPresenter(instance, accountSituationPresenter.get());
            // Returns the memoized holder that was also available to the view factory.
            AccountSituationInjector.injectPresenterExecutor(instance, presenterExecutor.get());
            return instance;
        }

        /**
         * Builds a new resolver on each call from the parent's data source factory and endpoint
         * resolver, both checked for null.
         */
        public final EndPointResolver getEndPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Combines a fresh NotationInteractor with the parent's two executors (getExecutor and
         * getAppExecutor) and its feature flipper.
         */
        public final RatingPresenter getRatingPresenter() {
            return new RatingPresenter(getNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Uses the parent's notation tag and save repositories, both checked for null.
         */
        public final NotationInteractor getNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values are
         * passed on exactly as the parent returns them.
         */
        public final BatchManager getBatchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

    }

    /**
     * Entry point for callers; the null marker only selects the constructor, and the returned
     * builder starts with every field null.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder(null);
    }
}
