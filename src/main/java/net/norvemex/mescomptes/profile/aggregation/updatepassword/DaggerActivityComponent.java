package net.norvemex.mescomptes.profile.aggregation.updatepassword;

import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileModule;
import fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordView;
import fr.lorveto.aggregation.repository.AggregationCredentialsRepository;
import fr.lorveto.aggregation.repository.ExternalConnectionRepository;
import fr.lorveto.aggregationrepository.AggregationAccountRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationAccountsListRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationCredentialsRepositoryFactory;
import fr.lorveto.aggregationrepository.AggregationRepositoryModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.apim.ApimModule;

/**
 * Per-activity dependency graph for the update-password screen. Shared services come from
 * MainComponent, and screen-level objects are built here.
 */
public final class DaggerActivityComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only viewDecoratorProvider is set up once per component instance. Every other accessor below
     * constructs a new object each time it is called.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {
        public javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public javax.inject.Provider<com.elnovex.executordecorator.a<UpdatePasswordView>> viewDecoratorProvider;
        public final ActivityComponentImpl activityComponentImpl = this;
        public final net.norvemex.mescomptes.main.MainComponent mainComponent;
        public final fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule;
        public final ProfileModule profileModule;
        public final AggregationRepositoryModule repositoryModule;
        public final fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule;
        public final ApimModule apimModule;
        public final fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionModule externalConnectionModule;

        /**
         * Fields are assigned before initialize runs, so the accessors can use the modules as soon
         * as construction ends.
         */
        public ActivityComponentImpl(
                fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule,
                ProfileModule profileModule,
                fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule, ApimModule apimModule,
                AggregationRepositoryModule repositoryModule,
                fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionModule externalConnectionModule,
                net.norvemex.mescomptes.main.MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.updatePasswordModule = updatePasswordModule;
            this.profileModule = profileModule;
            this.repositoryModule = repositoryModule;
            this.cguModule = cguModule;
            this.apimModule = apimModule;
            this.externalConnectionModule = externalConnectionModule;
            initialize(updatePasswordModule, profileModule, cguModule, apimModule, repositoryModule,
                    externalConnectionModule, mainComponent);
        }

        public final void initialize(
                fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule,
                ProfileModule profileModule,
                fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule, ApimModule apimModule,
                AggregationRepositoryModule repositoryModule,
                fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionModule externalConnectionModule,
                net.norvemex.mescomptes.main.MainComponent mainComponent) {
            // mainThreadExecutorProvider is assigned inside the argument list, so it exists before
            // the executor factory receives it.
            viewDecoratorProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordExecutorFactory.create(
                            updatePasswordModule,
                            mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Injection follows the class hierarchy: base-activity fields first, then authenticated,
         * themed and green-activity fields. This screen's presenter and viewHolder come last.
         */
        public final AggregationProfileUpdatePasswordActivity injectActivity(AggregationProfileUpdatePasswordActivity activity) {
            // batchManager() returns a new instance on every call, so this call and the
            // GreenActivityInjector call below hand the activity two distinct BatchManager
            // objects.
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchManager());
            fr.lorveto.android.common.BaseActivityInjector.injectAppNavigator(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.appNavigator()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, ratingPresenter());
            fr.lorveto.android.common.BaseActivityInjector.injectDeviceInfoProvider(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.deviceInfoProvider()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectBackgroundExecutor(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectUserPreferences(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getUserPreferences()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectGreenThemeProvider(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.greenThemeProvider()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectTrackingManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.trackingManager()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlags(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.featureFlags()));
            // updatePasswordActions() rebuilds the whole interactor and repository chain. It runs
            // once per injection, so every activity instance gets its own presenter graph.
            ActivityMembersInjector.injectPresenter(activity, updatePasswordActions());
            // The presenter's view, from updatePasswordView(), and this viewHolder both come from
            // viewDecoratorProvider. This is how the presenter's callbacks are tied to the holder
            // the activity attaches to in onStart.
            ActivityMembersInjector.injectViewHolder(activity, viewDecoratorProvider.get());
            return activity;
        }

        @Override
        public void inject(AggregationProfileUpdatePasswordActivity activity) {
            injectActivity(activity);
        }

        /**
         * Repository accessors all draw network configuration, HTTP client, environment and JSON
         * parser from mainComponent. The argument order differs between factories, for example
         * environment comes first for the external-connection and CGU factories, so follow each
         * factory's own signature.
         */
        public final fr.lorveto.aggregation.repository.AggregationBankRepository aggregationBankRepository() {
            return fr.lorveto.aggregationrepository.AggregationBankRepositoryFactory.provide(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final ExternalConnectionRepository externalConnectionRepository() {
            return fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionRepositoryFactory.provide(
                    externalConnectionModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final fr.lorveto.aggregation.repository.AggregationAccountRepository aggregationAccountRepository() {
            return AggregationAccountRepositoryFactory.provide(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final AggregationCredentialsRepository aggregationCredentialsRepository() {
            return AggregationCredentialsRepositoryFactory.provide(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionService externalConnectionService() {
            return fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionServiceFactory.provide(
                    externalConnectionModule, externalConnectionRepository());
        }

        /**
         * Also needs a BudgetInsightAccountMapper, which is created fresh on each call.
         */
        public final fr.lorveto.aggregation.repository.AggregationAccountsListRepository aggregationAccountsListRepository() {
            return AggregationAccountsListRepositoryFactory.provide(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()), budgetInsightAccountMapper(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        /**
         * One call creates ten fresh dependencies directly, since only the background executor is
         * shared. The accounts-list repository and BudgetInsight interactor each create one more
         * object underneath, the mapper and the token repository, giving twelve new objects per
         * interactor.
         */
        public final fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor aggregationProfileInteractor() {
            return ProfileInteractorFactory.provide(profileModule, aggregationAccountsListRepository(),
                    aggregationProfileRepository(), bnpAggregationClient(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()), cguAcceptanceRepository(),
                    aggregationCredentialsRepository(), aggregationAccountRepository(), aggregationBankRepository(),
                    cguRepository(), apimTokenProvider(), budgetInsightInteractor());
        }

        /**
         * User session, error mapper and resource provider are shared from mainComponent. The
         * interactor and external-connection service are built fresh for this presenter.
         */
        public final fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordActions updatePasswordActions() {
            return fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordPresenterFactory.provide(
                    updatePasswordModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.userSession()),
                    updatePasswordView(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    aggregationProfileInteractor(), externalConnectionService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.resourceProvider()));
        }

        /**
         * Each call wraps the value from viewDecoratorProvider in a view object for the presenter.
         */
        public final UpdatePasswordView updatePasswordView() {
            return fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordViewFactory.provide(
                    updatePasswordModule, viewDecoratorProvider.get());
        }

        public final fr.lorveto.aggregation.repository.AggregationProfileRepository aggregationProfileRepository() {
            return fr.lorveto.aggregationrepository.AggregationProfileRepositoryFactory.provide(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final fr.lorveto.batch.BatchManager batchManager() {
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiKey()),
                    mainComponent.getAppCode(), mainComponent.batchUserProvider(),
                    mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Cookie manager and CGU storage are taken from mainComponent rather than created here.
         */
        public final fr.lorveto.aggregationrepository.infrastructure.http.bnp.BnpAggregationClient bnpAggregationClient() {
            return fr.lorveto.aggregation.infrastructure.android.cgu.BnpAggregationClientFactory.provide(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.cguApiService()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.cguStorage()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.cookieManager()));
        }

        /**
         * Both this provider and budgetInsightInteractor receive the same
         * mainComponent.tokenStorage().
         */
        public final fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider apimTokenProvider() {
            return fr.lorveto.shared.android.network.datasource.apim.ApimTokenProviderFactory.provide(apimModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.apimConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.tokenStorage()));
        }

        public final fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper budgetInsightAccountMapper() {
            return fr.lorveto.aggregationrepository.BudgetInsightAccountMapperFactory.provide(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.transformerConfiguration()));
        }

        /**
         * The token repository it depends on is built only here in this component.
         */
        public final fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightInteractor budgetInsightInteractor() {
            return fr.lorveto.aggregation.infrastructure.android.cgu.BudgetInsightInteractorFactory.provide(cguModule,
                    tokenRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.tokenStorage()));
        }

        public final fr.lorveto.aggregation.repository.cgu.CguRepository cguRepository() {
            return fr.lorveto.aggregation.infrastructure.android.cgu.CguRepositoryFactory.provide(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.cguPreferences()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final fr.lorveto.aggregation.repository.CguAcceptanceRepository cguAcceptanceRepository() {
            return fr.lorveto.aggregation.infrastructure.android.cgu.CguAcceptanceRepositoryFactory.provide(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.networkConfiguration()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final fr.lorveto.shared.repository.TokenRepository tokenRepository() {
            return fr.lorveto.aggregation.infrastructure.android.cgu.TokenRepositoryFactory.provide(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.tokenApiService()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.tokenCache()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.jsonParser()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call builds a new NotationInteractor. The tracking manager is the same
         * mainComponent object injected into the activity by GreenActivityInjector.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final fr.lorveto.bellaren.EndPointResolver endPointResolver() {
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * The executor is looked up in mainComponent on every get(), so none is captured when the
         * provider is created.
         */
        public static final class MainThreadExecutorProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final net.norvemex.mescomptes.main.MainComponent mainComponent;

            public MainThreadExecutorProvider(net.norvemex.mescomptes.main.MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Module fields left null are replaced with default instances in build. mainComponent is the
     * only dependency that must be supplied.
     */
    public static final class Builder {
        public fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule;
        public ProfileModule profileModule;
        public fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule;
        public ApimModule apimModule;
        public AggregationRepositoryModule repositoryModule;
        public fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionModule externalConnectionModule;
        public net.norvemex.mescomptes.main.MainComponent mainComponent;

        public Builder() {}

        /**
         * Every module has a no-argument constructor, so a builder with no module setters yields
         * fresh default modules.
         */
        public ActivityComponent build() {
            if (updatePasswordModule == null) {
                updatePasswordModule = new fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule();
            }
            if (profileModule == null) {
                profileModule = new ProfileModule();
            }
            if (cguModule == null) {
                cguModule = new fr.lorveto.aggregation.infrastructure.android.cgu.CguModule();
            }
            if (apimModule == null) {
                apimModule = new ApimModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new AggregationRepositoryModule();
            }
            if (externalConnectionModule == null) {
                externalConnectionModule = new fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionModule();
            }
            // mainComponent has no default, and build fails here when it was never set.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent,
                    net.norvemex.mescomptes.main.MainComponent.class);
            return new ActivityComponentImpl(updatePasswordModule, profileModule, cguModule, apimModule,
                    repositoryModule, externalConnectionModule, mainComponent);
        }

        /**
         * The only setter on this builder. The activity calls it with AppComponentHolder's
         * component, and it returns this for chaining.
         */
        public Builder mainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
