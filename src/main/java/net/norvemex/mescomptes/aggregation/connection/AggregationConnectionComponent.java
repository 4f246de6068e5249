/*
 * Builds the object graph for AggregationConnectionActivity from a MainComponent plus two
 * connection modules, then writes it into the activity's fields. The builder gathers the inputs
 * and checks that the connection module and main component are present. It passes them to the
 * implementation, whose constructor runs initialize to set up two providers. Each create method
 * assembles a fresh object from a module factory and main-component getters, and injectActivity
 * calls these through the shared base, authenticated, themed, green and connection injectors. Only
 * the ValueHolder of the connection view is memoized, so the presenter's view and the activity's
 * executor view share one holder.
 */
package net.norvemex.mescomptes.aggregation.connection;

import fr.lorveto.aggregation.infrastructure.AggregationErrorMapper;
import fr.lorveto.aggregation.infrastructure.android.connection.AccountDetailsRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionCallbacksFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionCallbacksHolderFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionErrorMapperFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionExternalInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionInternalInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModule;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionPresenter;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionPresenterFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionView;
import fr.lorveto.aggregation.infrastructure.android.connection.ExternalConnectionRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.LoginRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.CredentialRepositoryFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnection;
import fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionFactory;
import fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionModule;
import fr.lorveto.aggregation.interactor.connection.external.ExternalConnectionInteractor;
import fr.lorveto.aggregation.interactor.connection.internal.InternalAccountInteractor;
import fr.lorveto.aggregation.repository.AccountDetailsRepository;
import fr.lorveto.aggregation.repository.CredentialRepository;
import fr.lorveto.aggregation.repository.ExternalConnectionRepository;
import fr.lorveto.aggregation.repository.LoginRepository;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Component injecting {@link AggregationConnectionActivity} with the content of the {@code MainComponent}.
 */
public final class AggregationConnectionComponent {

    /**
     * Passes null to the marker-typed constructor, which just chains to the no-argument one, so
     * the returned builder starts with every field null.
     */
    public static AggregationConnectionComponentBuilder builder() {
        return new AggregationConnectionComponentBuilder(null);
    }

    /**
     * Returned by build under the ConnectionMembersInjector type; one instance owns one memoized
     * view holder for as long as it lives.
     */
    public static final class AggregationConnectionComponentImpl implements ConnectionMembersInjector {
        public final AggregationConnectionComponentImpl selfComponent = this;
        public final MainComponent mainComponent;
        public final ConnectionModule connectionModule;
        public final ExternalConnectionModule externalConnectionModule;
        /**
         * Set in initialize; it reads the executor from mainComponent on every get and caches
         * nothing itself.
         */
        public Provider<MainThreadExecutor> sharedMainComponentProvider;
        /**
         * Memoized through DoubleCheck, so every get on this component returns the same
         * ValueHolder; createConnectionView and injectActivity both depend on receiving that one
         * holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ConnectionView>> executorProvider;

        /**
         * Assigns the module and component fields, then runs initialize; the create methods need
         * both, because executorProvider is only set inside initialize.
         */
        public AggregationConnectionComponentImpl(ConnectionModule connectionModule,
                                                  ExternalConnectionModule externalConnectionModule,
                                                  MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.connectionModule = connectionModule;
            this.externalConnectionModule = externalConnectionModule;

            initialize(connectionModule, externalConnectionModule, mainComponent);
        }

        /**
         * Chains to the three-argument constructor, so a component built this way is initialized
         * identically; build uses this form with a null marker.
         */
        public AggregationConnectionComponentImpl(ConnectionModule connectionModule,
                                                  ExternalConnectionModule externalConnectionModule,
                                                  MainComponent mainComponent,
                                                  ConnectionPlaceholder placeholder) {
            this(connectionModule, externalConnectionModule, mainComponent);
        }

        /**
         * Works from its parameters rather than the fields. Calling it a second time would replace
         * both providers and discard the holder memoized so far.
         */
        public final void initialize(final ConnectionModule connectionModule,
                                     final ExternalConnectionModule externalConnectionModule,
                                     final MainComponent mainComponent) {

            this.sharedMainComponentProvider = new ConnectionMainComponentProvider(mainComponent);
            // DoubleCheck.provider makes the first get create the holder and every later get
            // return it; with the bare factory, each caller would receive a separate holder.
            executorProvider = dagger.internal.DoubleCheck.provider(ConnectionCallbacksHolderFactory.create(connectionModule,
                    sharedMainComponentProvider));
        }

        /**
         * Creates a new login repository on each call from the endpoint configuration, HTTP client
         * and JSON mapper; checkNotNullFromComponent throws NullPointerException if any of those
         * getters returns null.
         */
        public final LoginRepository createLoginRepository() {
            return LoginRepositoryFactory.create(connectionModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndPointConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHttpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getJsonMapper()));
        }

        /**
         * Follows the same pattern as the login repository and adds the account context; here the
         * factory takes the external connection module instead of the connection module.
         */
        public final CredentialRepository createCredentialRepository() {
            return CredentialRepositoryFactory.create(
                    externalConnectionModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndPointConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAccountContext()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHttpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getJsonMapper()));
        }

        /**
         * Every external connection gets its own newly created credential repository.
         */
        public final ExternalConnection createExternalConnection() {
            return ExternalConnectionFactory.create(externalConnectionModule,
                    createCredentialRepository());
        }

        /**
         * Wraps the memoized holder, so every view built here refers to the same ValueHolder that
         * injectActivity later places on the activity.
         */
        public final ConnectionView createConnectionView() {
            return ConnectionCallbacksFactory.create(connectionModule, executorProvider.get());
        }

        public final AccountDetailsRepository createAccountDetailsRepository() {
            return AccountDetailsRepositoryFactory.create(
                    connectionModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHttpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndPointConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getJsonMapper()));
        }

        /**
         * In this factory call and in createAccountDetailsRepository, the HTTP client comes before
         * the endpoint configuration, the reverse of createLoginRepository.
         */
        public final ExternalConnectionRepository createExternalConnectionRepository() {
            return ExternalConnectionRepositoryFactory.create(connectionModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getHttpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndPointConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAccountContext()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getJsonMapper()));
        }

        public final ExternalConnectionInteractor createExternalConnectionInteractor() {
            return ConnectionExternalInteractorFactory.create(connectionModule,
                    createExternalConnectionRepository());
        }

        /**
         * Combines a new account details repository with a new login repository.
         */
        public final InternalAccountInteractor createInternalAccountInteractor() {
            return ConnectionInternalInteractorFactory.create(connectionModule,
                    createAccountDetailsRepository(),
                    createLoginRepository());
        }

        public final AggregationErrorMapper createAggregationErrorMapper() {
            return ConnectionErrorMapperFactory.create(connectionModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorCatalog()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()));
        }

        /**
         * Assembles the complete ConnectionPresenter: the view over the shared holder, the
         * internal and external interactors, a new external connection, the resource provider, the
         * tracker and the error mapper. Each call rebuilds every repository underneath; the view
         * holder is the only shared piece.
         */
        public final ConnectionPresenter createConnectionInteractor() {
            return ConnectionPresenterFactory.create(connectionModule, createConnectionView(),
                    createInternalAccountInteractor(), createExternalConnection(),
                    createExternalConnectionInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResourceProvider()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getTracker()),
                    createAggregationErrorMapper());
        }

        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds a RatingPresenter over a new NotationInteractor, the two executors and the
         * feature flipper.
         */
        public final RatingPresenter createRatingPresenter() {
            return new RatingPresenter(createRatingInteractor(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values are
         * passed as returned. Each call creates a distinct BatchManager, so the two calls in
         * injectActivity produce two separate instances.
         */
        public final BatchManager createBatchExecutor() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Fills the activity's fields in a fixed sequence: base activity, authenticated, themed,
         * green, then connection-specific. A null from any checked getter throws
         * NullPointerException partway through and leaves the earlier fields already set. Returns
         * the same instance it was given.
         */
        public final AggregationConnectionActivity injectActivity(AggregationConnectionActivity instance) {

            BaseActivityInjector.injectBatch(instance, createBatchExecutor());
            BaseActivityInjector.injectAnalytics(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchExecutor());
            GreenActivityInjector.injectFeatureFlipper(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // The presenter receives a view that wraps the memoized holder, and the next line
            // injects that same holder, so both point at one ValueHolder.
            ConnectionActivityInjector.injectPresenter(instance, createConnectionInteractor());
            ConnectionActivityInjector.injectExecutorView(instance, executorProvider.get());
            return instance;
        }

        /**
         * Entry point of the injector interface; delegates to injectActivity and drops the
         * returned instance.
         */
        @Override
        public void injectMembers(AggregationConnectionActivity arg0) {
            injectActivity(arg0);
        }

        /**
         * Delays reading the main thread executor until get is called and reads it again on each
         * call; a null result raises NullPointerException.
         */
        public static final class ConnectionMainComponentProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public ConnectionMainComponentProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Collects the inputs for one component; each setter rejects null at once and returns the
     * builder so calls can be chained.
     */
    public static final class AggregationConnectionComponentBuilder {
        public ConnectionModule connectionModule;
        public ExternalConnectionModule externalConnectionModule;
        public MainComponent mainComponent;

        public AggregationConnectionComponentBuilder() {
        }

        public AggregationConnectionComponentBuilder(ConnectionPlaceholderAlt placeholder) {
            this();
        }

        public AggregationConnectionComponentBuilder setConnectionModule(
                ConnectionModule connectionModule) {
            // checkNotNull throws NullPointerException at set time, so a null module cannot reach
            // build.
            this.connectionModule = dagger.internal.Preconditions.checkNotNull(connectionModule);
            return this;
        }

        public AggregationConnectionComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * The connection module is checked first, so when both required inputs are missing the
         * IllegalStateException names ConnectionModule. A null external connection module is
         * replaced by a new instance, so that input never causes a failure.
         */
        public ConnectionMembersInjector build() {
            dagger.internal.Preconditions.checkBuilderRequirement(connectionModule, ConnectionModule.class);
            if (externalConnectionModule == null) {
                this.externalConnectionModule = new ExternalConnectionModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The null marker selects the four-argument constructor, which delegates to the
            // three-argument one.
            return new AggregationConnectionComponentImpl(connectionModule,
                    externalConnectionModule, mainComponent, null);
        }
    }
}
