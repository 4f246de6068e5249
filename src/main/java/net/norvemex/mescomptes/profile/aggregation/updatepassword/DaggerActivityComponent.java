/*
 * Builds the object graph for the update-password screen from a required MainComponent and six
 * optional modules, and injects it into the activity. Builder.build fills in default modules and
 * creates ActivityComponentImpl, whose initialize step sets up one cached view holder per
 * component. injectActivity then sets the base-class fields and finally the presenter and holder,
 * and the presenter's view wraps that same holder. Apart from that holder, each accessor calls its
 * factory or constructor again on every call, reading shared services from mainComponent through
 * null checks.
 */
package net.norvemex.mescomptes.profile.aggregation.updatepassword;

import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory2;
import fr.lorveto.aggregation.infrastructure.android.profile.ProfileInteractorFactory;
import fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordView;
import fr.lorveto.aggregation.repository.DeleteBankRepository;
import fr.lorveto.aggregation.repository.AccountDetailsRepository;
import fr.lorveto.aggregationrepository.DeleteAccountRepositoryFactory;
import fr.lorveto.aggregationrepository.HiddenAccountsRepositoryFactory;
import fr.lorveto.aggregationrepository.DeleteBankRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProviderFactory;

public final class DaggerActivityComponent {
    /**
     * Each call returns a new, empty builder, and mainComponent must be set on it before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds the modules and mainComponent for one activity instance. The activity builds a new
     * component in every onCreate, so a recreated activity, after a rotation for example, gets a
     * new holder, presenter and interactor graph, and nothing here outlives the activity that
     * built it.
     */
    public static final class ActivityComponentImpl implements AggregationUpdatePasswordInjector {
        /**
         * Assigned as a side effect inside initialize, in the middle of creating
         * viewDecoratorProvider.
         */
        public javax.inject.Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * Wrapped in DoubleCheck, so the first get() builds the holder and every later get() on
         * this component returns that same object. injectActivity and updatePasswordView both read
         * it, which makes the activity's viewHolder and the holder inside the presenter's view one
         * instance.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<UpdatePasswordView>> viewDecoratorProvider;
        public final ActivityComponentImpl activityComponentImpl = this;
        /**
         * Source of every shared service; each read is a method call on it at the moment an
         * accessor runs, not at construction.
         */
        public final net.norvemex.mescomptes.main.MainComponent mainComponent;
        public final fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule;
        /**
         * Each stored module is passed as the first argument of its factories; with the default
         * builder they are fresh no-argument instances.
         */
        public final ProfileInteractorFactory profileModule;
        public final DataSourceRepositoryFactory repositoryModule;
        public final fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule;
        public final ApimTokenProviderFactory apimModule;
        public final fr.lorveto.aggregation.infrastructure.android.connection.external.ConnectionModule externalConnectionModule;

        /**
         * Stores the modules before calling initialize, which takes the same values as parameters
         * rather than reading the fields.
         */
        public ActivityComponentImpl(
                fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule,
                ProfileInteractorFactory profileModule,
                fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule, ApimTokenProviderFactory apimModule,
                DataSourceRepositoryFactory repositoryModule,
                fr.lorveto.aggregation.infrastructure.android.connection.external.ConnectionModule externalConnectionModule,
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
                ProfileInteractorFactory profileModule,
                fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule, ApimTokenProviderFactory apimModule,
                DataSourceRepositoryFactory repositoryModule,
                fr.lorveto.aggregation.infrastructure.android.connection.external.ConnectionModule externalConnectionModule,
                net.norvemex.mescomptes.main.MainComponent mainComponent) {
            // DoubleCheck.provider adds lazy, thread-safe caching around the factory, which
            // receives the module and an executor provider that fetches from mainComponent.
            // Without the wrapper each get() could yield a different holder, and onStart could
            // register the activity in a holder other than the presenter's.
            viewDecoratorProvider = dagger.internal.DoubleCheck.provider(
                    fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordExecutorFactory.create(
                            updatePasswordModule,
                            mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Runs the injectors from the most basic activity class up to this one and finishes with
         * the screen's own presenter and holder, returning the same activity it received.
         */
        public final AggregationProfileUpdatePasswordActivity injectActivity(AggregationProfileUpdatePasswordActivity activity) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(activity, batchManager());
            fr.lorveto.android.common.BaseActivityInjector.injectRepository(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            fr.lorveto.android.common.BaseActivityInjector.injectAnalytics(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(activity, ratingPresenter());
            fr.lorveto.android.common.BaseActivityInjector.injectCelebrus(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            fr.lorveto.android.common.BaseAuthenticatedActivityInjector.injectSession(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectManager(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            net.norvemex.mescomptes.GreenThemedActivityInjector.injectThemeSource(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            net.norvemex.mescomptes.AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            net.norvemex.mescomptes.GreenActivityInjector.injectBatchClient(activity, batchManager());
            net.norvemex.mescomptes.GreenActivityInjector.injectFeatureFlipper(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectErrorHandler(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            net.norvemex.mescomptes.GreenActivityInjector.injectPrehomeLogin(activity,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // updatePasswordActions runs before the holder injection, but both read the one cached
            // holder, so swapping these two lines would not change what is shared.
            ActivityMembersInjector.injectPresenter(activity, updatePasswordActions());
            ActivityMembersInjector.injectViewHolder(activity, viewDecoratorProvider.get());
            return activity;
        }

        @Override
        public void inject(AggregationProfileUpdatePasswordActivity activity) {
            // Discards the returned activity; the instance passed in is filled in place.
            injectActivity(activity);
        }

        /**
         * Repository accessors all draw the request factory, cache manager, data source factory and
         * error reporter from mainComponent. The argument order differs between factories, for
         * example the data source factory comes first for the CGU and external-connection
         * factories, so follow each factory's own signature.
         */
        public final fr.lorveto.aggregation.repository.AddAccountRepository aggregationBankRepository() {
            return fr.lorveto.aggregationrepository.ProfileRepositoryFactory.create(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Calls its factory on every invocation. externalConnectionService calls this itself, so
         * each service is built over its own freshly obtained repository.
         */
        public final AccountDetailsRepository externalConnectionRepository() {
            return fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalRepositoryFactory.create(
                    externalConnectionModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Takes the same four mainComponent services in the same order as
         * aggregationBankRepository; only the factory differs.
         */
        public final fr.lorveto.aggregation.repository.DeleteAccountRepository aggregationAccountRepository() {
            return DeleteAccountRepositoryFactory.create(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final DeleteBankRepository aggregationCredentialsRepository() {
            return DeleteBankRepositoryFactory.create(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * Called once per updatePasswordActions call, and no other accessor shares its result.
         */
        public final fr.lorveto.aggregation.infrastructure.android.connection.external.BankInfoService externalConnectionService() {
            return fr.lorveto.aggregation.infrastructure.android.connection.external.ExternalConnectionFactory.create(
                    externalConnectionModule, externalConnectionRepository());
        }

        public final fr.lorveto.aggregation.repository.HiddenAccountsRepository aggregationAccountsListRepository() {
            // Unlike the other repository factories, this one also takes the account mapper, built
            // here on each call, between the cache manager and the data source factory.
            return HiddenAccountsRepositoryFactory.create(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), budgetInsightAccountMapper(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * One call creates ten fresh dependencies directly, since only the session store is
         * shared. The hidden-accounts repository and BudgetInsight token provider each create one
         * more object underneath, the mapper and the token repository, giving twelve new objects
         * per interactor.
         */
        public final fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor aggregationProfileInteractor() {
            return ProfileInteractorFactory2.provide(profileModule, aggregationAccountsListRepository(),
                    aggregationProfileRepository(), bnpAggregationClient(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()), cguAcceptanceRepository(),
                    aggregationCredentialsRepository(), aggregationAccountRepository(), aggregationBankRepository(),
                    cguRepository(), apimTokenProvider(), budgetInsightInteractor());
        }

        /**
         * Executor, error mapper and resources are shared from mainComponent. The interactor and
         * bank info service are built fresh for this presenter.
         */
        public final fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordActions updatePasswordActions() {
            // The executor here is mainComponent.getExecutor, not the main-thread executor that
            // the holder's factory receives; injectActivity calls this once per activity.
            return fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordPresenterFactory.create(
                    updatePasswordModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    updatePasswordView(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()),
                    aggregationProfileInteractor(), externalConnectionService(),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Calls the view factory on each call, but always around the single cached holder from
         * viewDecoratorProvider.
         */
        public final UpdatePasswordView updatePasswordView() {
            return fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordViewFactory.create(
                    updatePasswordModule, viewDecoratorProvider.get());
        }

        public final fr.lorveto.aggregation.repository.UpdatePasswordRepository aggregationProfileRepository() {
            // Reached only through aggregationProfileInteractor, which passes it second, right
            // after the hidden-accounts repository.
            return fr.lorveto.aggregationrepository.UpdatePasswordRepositoryFactory.create(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.batch.BatchManager batchManager() {
            // Only the environment passes through the component null check; app code, cache size,
            // retry count and max retries are handed over exactly as mainComponent returns them.
            // Each call makes a new BatchManager, and injectActivity calls this twice, so the
            // BaseActivity and Green batch injectors receive two distinct instances.
            return new fr.lorveto.batch.BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * The API URL and the APIM data source are taken from mainComponent rather than created here.
         */
        public final fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository bnpAggregationClient() {
            // Called once per interactor from aggregationProfileInteractor, and hands the CGU
            // module's HTTP client factory six mainComponent services.
            return fr.lorveto.aggregation.infrastructure.android.cgu.BnpHttpClientFactory.provideBnpHttpClient(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApimDataSource()));
        }

        /**
         * Both this provider and budgetInsightInteractor receive the same
         * mainComponent.getNetworkClient().
         */
        public final fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider apimTokenProvider() {
            // Built from the APIM module and three mainComponent services only, so unlike
            // budgetInsightInteractor it creates no nested object in this component.
            return fr.lorveto.shared.android.network.datasource.apim.ApimApiServiceFactory.provideApiService(apimModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNetworkClient()));
        }

        public final fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper budgetInsightAccountMapper() {
            // The only input beyond the module is mainComponent's date converter, and
            // aggregationAccountsListRepository is its sole caller.
            return fr.lorveto.aggregationrepository.BellaRenTransformerFactory.provideBudgetInsightAccountMapper(repositoryModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        public final fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider budgetInsightInteractor() {
            // Calls tokenRepository() on every invocation, so each interactor graph gets its own
            // token repository, while the session store and network client come from
            // mainComponent.
            return fr.lorveto.aggregation.infrastructure.android.cgu.BudgetInsightInteractorFactory.provideBudgetInsightInteractor(cguModule,
                    tokenRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNetworkClient()));
        }

        public final fr.lorveto.aggregation.repository.cgu.CguRefresher cguRepository() {
            // The only accessor that passes mainComponent's clock.
            return fr.lorveto.aggregation.infrastructure.android.cgu.CguRemoteRepositoryFactory.provideCguRemoteRepository(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getClock()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.aggregation.repository.CleanUserDataRepository cguAcceptanceRepository() {
            // Its arguments match cguRepository's in the same order, except that the clock is left
            // out.
            return fr.lorveto.aggregation.infrastructure.android.cgu.AggregationRepositoryFactory.provideAggregationRepository(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.shared.repository.TokenRepository tokenRepository() {
            // Takes the API URL and the API key, the only place in this component where the key is
            // read.
            return fr.lorveto.aggregation.infrastructure.android.cgu.SharedRepositoryFactory.provideSharedRepository(cguModule,
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiUrl()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getApiKey()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final fr.lorveto.core.interactors.notation.NotationInteractor notationInteractor() {
            // Built with new on every call, and ratingPresenter is its only caller.
            return new fr.lorveto.core.interactors.notation.NotationInteractor(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // Receives mainComponent's executor, app executor and feature flipper; injectActivity
            // hands the result to the base notation injector.
            return new RatingPresenter(notationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final fr.lorveto.bellaren.EndPointResolver endPointResolver() {
            // Combines the data source factory and mainComponent's own endpoint resolver into a
            // new resolver on each call.
            return new fr.lorveto.bellaren.EndPointResolver(
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Defers mainComponent.getMainThreadExecutor until get(), and repeats that call and its
         * null check on every get rather than keeping the first result. The holder factory
         * receives this provider, not an executor, so a null executor shows up when the provider
         * is read, not when the component is built.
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
     * Module fields are public and build only replaces those still null, so a module assigned
     * beforehand is kept. In the activity, builder() is followed only by mainComponent(...), so
     * all six modules take their defaults.
     */
    public static final class Builder {
        public fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule updatePasswordModule;
        public ProfileInteractorFactory profileModule;
        public fr.lorveto.aggregation.infrastructure.android.cgu.CguModule cguModule;
        public ApimTokenProviderFactory apimModule;
        public DataSourceRepositoryFactory repositoryModule;
        public fr.lorveto.aggregation.infrastructure.android.connection.external.ConnectionModule externalConnectionModule;
        public net.norvemex.mescomptes.main.MainComponent mainComponent;

        public Builder() {}

        public AggregationUpdatePasswordInjector build() {
            // Each missing module is created with its no-argument constructor.
            if (updatePasswordModule == null) {
                updatePasswordModule = new fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordModule();
            }
            if (profileModule == null) {
                profileModule = new ProfileInteractorFactory();
            }
            if (cguModule == null) {
                cguModule = new fr.lorveto.aggregation.infrastructure.android.cgu.CguModule();
            }
            if (apimModule == null) {
                apimModule = new ApimTokenProviderFactory();
            }
            if (repositoryModule == null) {
                repositoryModule = new DataSourceRepositoryFactory();
            }
            if (externalConnectionModule == null) {
                externalConnectionModule = new fr.lorveto.aggregation.infrastructure.android.connection.external.ConnectionModule();
            }
            // Throws IllegalStateException when mainComponent was never set, the one input that
            // has no default.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent,
                    net.norvemex.mescomptes.main.MainComponent.class);
            return new ActivityComponentImpl(updatePasswordModule, profileModule, cguModule, apimModule,
                    repositoryModule, externalConnectionModule, mainComponent);
        }

        public Builder mainComponent(net.norvemex.mescomptes.main.MainComponent mainComponent) {
            // A null argument is rejected here with a NullPointerException, before build is
            // reached.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
