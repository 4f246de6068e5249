/*
 * Builds and wires the objects behind the deposit detail screen and two child screens, the checks
 * list and the check images, on top of a MainComponent that supplies app-wide services.
 * Builder.build fills any null module with a fresh default, requires a MainComponent and
 * constructs CheckScanDepositDetailComponentImpl, whose initialize creates a small set of
 * providers, three of them memoized with DoubleCheck. Every other dependency is rebuilt on each
 * call by a chain of factory methods that pull the rest from MainComponent. The parent passes
 * itself to ChecksComponentImpl and ImagesComponentImpl, which reuse its deposit image cache, its
 * main-thread executor provider and its factory methods while keeping their own memoized view
 * holder. The inject methods push the finished objects into each activity or fragment one field at
 * a time, in a fixed order.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.aggregationrepository.AggregationRepositoryFactory;
import fr.lorveto.aggregationrepository.DataSourceRepositoryFactory;
import fr.lorveto.aggregationrepository.BellaRenTransformerFactory;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.account.AccountModule;
import fr.lorveto.android.common.account.AccountRepositoryFactory;
import fr.lorveto.android.common.authentication.AuthRepositoryProvider;
import fr.lorveto.android.common.checkscan.AuthenticateInteractorFactory;
import fr.lorveto.android.common.checkscan.CacheRepositoryFactory;
import fr.lorveto.android.common.checkscan.CheckScanInteractorFactory;
import fr.lorveto.android.common.checkscan.CheckScanModule;
import fr.lorveto.android.common.checkscan.DepositDataFactory;
import fr.lorveto.android.common.checkscan.TessiRepositoryFactory;
import fr.lorveto.android.common.checkscan.RemoteRepositoryFactory;
import fr.lorveto.android.common.checkscan.DepositRepositoryFactory;
import fr.lorveto.android.common.checkscan.GetDepositFactory;
import fr.lorveto.android.common.checkscan.GetDepositServiceFactory;
import fr.lorveto.android.common.checkscan.LocalRepositoryFactory;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositModule;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositPresenter;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositPresenterImpl;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositView;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancellationPresenterFactory;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancellationViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancellationViewFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailModule;
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailPresenter;
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailView;
import fr.lorveto.android.common.checkscan.deposit.detail.DetailPresenterFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.DetailViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.DetailViewFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.ChecksPresenter;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.ChecksPresenterFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.ChecksViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.ChecksViewFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.DepositChecksFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.DepositChecksView;
import fr.lorveto.android.common.checkscan.deposit.detail.images.DepositImageView;
import fr.lorveto.android.common.checkscan.deposit.detail.images.DepositImagesFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagePresenter;
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagesPresenterFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagesViewDecoratorFactory;
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagesViewFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsDataModule;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsInteractorFactory;
import fr.lorveto.android.common.checkscan.dynamiclabels.DynamicLabelsRepositoryFactory;
import fr.lorveto.android.common.home.AccountDetailsInteractorFactory;
import fr.lorveto.android.common.home.HomeInteractorModule;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.android.common.profile.ProfileModule;
import fr.lorveto.android.common.profile.notification.NotificationRepositoryFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory;
import fr.lorveto.android.common.profile.notification.ProfileNotificationFactory2;
import fr.lorveto.android.common.rib.RibDataModule;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.core.checkscan.repository.ProgressListener;
import fr.lorveto.core.checkscan.repository.DepositListSource;
import fr.lorveto.core.checkscan.repository.DepositSource;
import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.core.checkscan.repository.EligibleAccountSource;
import fr.lorveto.core.checkscan.repository.ScanProcessor;
import fr.lorveto.core.checkscan.repository.ScanResultListener;
import fr.lorveto.core.interactors.checkscan.CheckScanInteractor;
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor;
import fr.lorveto.core.interactors.checkscan.authenticate.CheckScanAuthenticateInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.rib.RibRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.bellaren.repository.tessi.TessiDateParser;
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageCache;
import fr.lorveto.bellaren.repository.tessi.getDeposit.CheckImageDataSource;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.login.notification.infrastructure.NotificationPreferencesStore;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.repository.AccountRepository;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.account.AccountInteractorModule;
import net.norvemex.mescomptes.account.InteractorFactory;
import net.norvemex.mescomptes.checkscan.deposit.detail.checks.CheckScanDepositChecksListActivity;
import net.norvemex.mescomptes.checkscan.deposit.detail.checks.CheckScanDepositChecksListActivityInjector;
import net.norvemex.mescomptes.checkscan.deposit.detail.checks.ChecksComponent;
import net.norvemex.mescomptes.checkscan.deposit.detail.images.CheckScanDepositImageFragment;
import net.norvemex.mescomptes.checkscan.deposit.detail.images.CheckScanDepositImageFragmentInjector;
import net.norvemex.mescomptes.checkscan.deposit.detail.images.CheckScanDepositImageFullScreenActivity;
import net.norvemex.mescomptes.checkscan.deposit.detail.images.CheckScanDepositImageFullScreenActivityInjector;
import net.norvemex.mescomptes.checkscan.deposit.detail.images.ImagesComponent;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * Holds no state of its own; it only groups the builder and the three component implementations.
 */
public final class CheckScanDepositDetailComponents {

    /**
     * Each call returns an independent Builder, and nothing here caches a built component, so two
     * builds yield two graphs with separate memoized holders and separate image caches.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Parent graph for the deposit detail screen. The module fields and MainComponent are fixed at
     * construction, and initialize fills the Provider fields. Providers wrapped in DoubleCheck
     * hand out one shared instance for the lifetime of this component, while every factory method
     * below builds a new object graph on each call.
     */
    public static final class CheckScanDepositDetailComponentImpl
            implements CheckScanDepositDetailComponent {
        /**
         * Refers to this same instance. It is set by a field initializer, so it already holds a
         * value when the constructor body and initialize run, and the child-component getters pass
         * it down as the parent.
         */
        public final CheckScanDepositDetailComponentImpl
                checkScanDepositDetailComponentImpl =
                this;

        /**
         * Stores every module before calling initialize because the factory methods read these
         * fields; initialize receives the same values as parameters and only builds the provider
         * fields.
         */
        public CheckScanDepositDetailComponentImpl(
                DepositDetailModule depositDetailModuleParam,
                CheckScanModule checkScanModuleParam,
                AccountModule accountModuleParam,
                RibDataModule ribDataModuleParam,
                ProfileNotificationFactory profileNotificationFactoryParam,
                ProfileModule profileModuleParam,
                AuthRepositoryProvider authRepositoryProviderParam,
                HomeInteractorModule homeInteractorModuleParam,
                DynamicLabelsDataModule dynamicLabelsDataModuleParam,
                CancelDepositModule cancelDepositModuleParam,
                AccountInteractorModule accountInteractorModuleParam,
                DataSourceRepositoryFactory dataSourceRepositoryFactoryParam,
                MainComponent mainComponentParam) {

            this.mainComponent = mainComponentParam;
            this.depositDetailModule = depositDetailModuleParam;
            this.checkScanModule = checkScanModuleParam;
            this.accountModule = accountModuleParam;
            this.ribDataModule = ribDataModuleParam;
            this.profileNotificationFactory = profileNotificationFactoryParam;
            this.profileModule = profileModuleParam;
            this.authRepositoryProvider = authRepositoryProviderParam;
            this.homeInteractorModule = homeInteractorModuleParam;
            this.dataSourceRepositoryFactory = dataSourceRepositoryFactoryParam;
            this.accountInteractorModule = accountInteractorModuleParam;
            this.dynamicLabelsDataModule = dynamicLabelsDataModuleParam;
            this.cancelDepositModule = cancelDepositModuleParam;
            // Must stay the last step: the inject methods and both child components read the
            // providers it creates, so anything that used the component before this call would
            // find null providers.
            initialize(
                    depositDetailModuleParam,
                    checkScanModuleParam,
                    accountModuleParam,
                    ribDataModuleParam,
                    profileNotificationFactoryParam,
                    profileModuleParam,
                    authRepositoryProviderParam,
                    homeInteractorModuleParam,
                    dynamicLabelsDataModuleParam,
                    cancelDepositModuleParam,
                    accountInteractorModuleParam,
                    dataSourceRepositoryFactoryParam,
                    mainComponentParam);

        }

        /**
         * Creates the providers in dependency order: each one is passed into the factory of the
         * next, so moving a line above the line that assigns its input would hand a null Provider
         * to that factory. Three of the six providers are wrapped in DoubleCheck, so get() returns
         * the same instance each time: both view-holder providers and depositProvider.
         */
        public final void initialize(
                final DepositDetailModule depositDetailModuleParam,
                final CheckScanModule checkScanModuleParam,
                final AccountModule accountModuleParam,
                final RibDataModule ribDataModuleParam,
                final ProfileNotificationFactory profileNotificationFactoryParam,
                final ProfileModule profileModuleParam,
                final AuthRepositoryProvider authRepositoryProviderParam,
                final HomeInteractorModule homeInteractorModuleParam,
                final DynamicLabelsDataModule dynamicLabelsDataModuleParam,
                final CancelDepositModule cancelDepositModuleParam,
                final AccountInteractorModule accountInteractorModuleParam,
                final DataSourceRepositoryFactory
                        dataSourceRepositoryFactoryParam,
                final MainComponent mainComponentParam) {
            // Not memoized: each get() asks MainComponent again. Both view-holder factories below
            // and the two child components' initialize methods receive it.
            this.mainThreadExecutorProvider =
                    new MainThreadExecutorProvider(mainComponentParam);

            // Because DoubleCheck memoizes the holder, every get() returns the same ValueHolder.
            // That lets the activity and the DepositDetailView handed to the presenter share one
            // holder. It needs mainThreadExecutorProvider, which is assigned just above.
            this.detailViewProvider =
                    DoubleCheck.provider(DetailViewDecoratorFactory.create(
                            depositDetailModuleParam,
                            mainThreadExecutorProvider
                    ));

            // Assigned before CheckImageDataSourceProvider because that factory takes it; the
            // Context is looked up only when get() is called, not here.
            this.contextProvider = new ContextProvider(mainComponentParam);

            // Not wrapped in DoubleCheck. In this file its only consumer is the GetDepositFactory
            // call just below, whose result is memoized.
            this.CheckImageDataSourceProvider =
                    GetDepositServiceFactory.create(
                            checkScanModuleParam,
                            contextProvider
                    );

            // One memoized CheckImageCache per parent component. depositImageRepository,
            // ChecksComponentImpl.checksPresenter and ImagesComponentImpl.imagePresenter all
            // receive this same object through get(), so whatever it holds is shared across those
            // screens.
            this.depositProvider =
                    DoubleCheck.provider(GetDepositFactory.create(
                            checkScanModuleParam,
                            CheckImageDataSourceProvider
                    ));

            // Same pattern as detailViewProvider, for the cancellation view: one memoized holder
            // that goes both to the activity and, through cancelDepositView(), to the cancellation
            // presenter.
            this.cancelDepositViewProvider =
                    DoubleCheck.provider(CancellationViewDecoratorFactory.create(
                            cancelDepositModuleParam,
                            mainThreadExecutorProvider
                    ));
        }

        @Override
        public void inject(
                CheckScanDepositDetailActivity checkScanDepositDetailActivity) {
            // Discards the returned instance; the activity's fields are filled in place.
            injectCheckScanDepositDetailActivity(checkScanDepositDetailActivity);
        }

        @Override
        public ChecksComponent getChecksComponent() {
            // Each call builds a new child with its own DepositChecksFactory and memoized view
            // holder, so two calls give two unrelated holders; only the parent's providers, such
            // as the deposit cache, are shared.
            return new ChecksComponentImpl(checkScanDepositDetailComponentImpl);
        }

        @Override
        public ImagesComponent getImagesComponent() {
            // Each call builds a new child. The image fragment and the full-screen activity share
            // a view holder only when both are injected through the same ImagesComponentImpl.
            return new ImagesComponentImpl(checkScanDepositDetailComponentImpl);
        }

        /**
         * Source of every app-wide dependency. The factory methods call its getters at each build
         * and pass most results through checkNotNullFromComponent, which throws
         * NullPointerException when a getter returns null.
         */
        public final MainComponent mainComponent;

        /**
         * This module and the ones below come from Builder, which replaces any null module with a
         * new default instance, so none of them is null when the component is created through
         * Builder.
         */
        public final DepositDetailModule depositDetailModule;

        public final CheckScanModule checkScanModule;

        public final AccountModule accountModule;

        public final RibDataModule ribDataModule;

        public final ProfileNotificationFactory profileNotificationFactory;

        public final ProfileModule profileModule;

        public final AuthRepositoryProvider authRepositoryProvider;

        public final HomeInteractorModule homeInteractorModule;

        public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

        public final AccountInteractorModule accountInteractorModule;

        public final DynamicLabelsDataModule dynamicLabelsDataModule;

        public final CancelDepositModule cancelDepositModule;

        /**
         * Lazy wrapper around MainComponent.getMainThreadExecutor. It also feeds both child
         * components' view-holder providers.
         */
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;

        /**
         * Memoized holder for the detail view. The same object is injected into the activity and
         * wrapped by depositDetailView().
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<DepositDetailView>> detailViewProvider;

        /**
         * Lazy Context lookup; its only reader is CheckImageDataSourceProvider.
         */
        public Provider<Context> contextProvider;

        public Provider<CheckImageDataSource>
                CheckImageDataSourceProvider;

        /**
         * One CheckImageCache per parent component; see initialize for who shares it.
         */
        public Provider<CheckImageCache> depositProvider;

        public Provider<com.elnovex.executordecorator.ValueHolder<CancelDepositView>>
                cancelDepositViewProvider;

        public final DepositDetailView depositDetailView() {
            // Wraps the memoized holder through the module, so every call returns a view built
            // over the same holder; depositDetailPresenter calls this once per presenter.
            return DetailViewFactory.proxyCreateDetailView(
                    depositDetailModule,
                    detailViewProvider.get());
        }

        public final EndPointResolver endPointResolver() {
            // Built fresh on every call from two MainComponent services, so the detail activity
            // and both child activities each get their own resolver.
            return new EndPointResolver(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        public final BudgetInsightAccountMapper budgetInsightAccountMapper() {
            // Pairs the data-source factory module with MainComponent's local-date converter;
            // aggregationRepository is its only caller in this file.
            return BellaRenTransformerFactory.provideBudgetInsightAccountMapper(
                    dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        public final ScanResultListener scanResultListener() {
            // Consumed by authenticateInteractor. It gets its own TessiEventLogger from
            // tessiEventLogger(), so loggers are not shared between repositories.
            return LocalRepositoryFactory.provideLocalRepository(
                    checkScanModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    tessiEventLogger(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getJalriLorConfig()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
        }

        public final NotationInteractor notationInteractor() {
            // New on every call; ratingPresenter is its only caller.
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // Built once for each injection, so every activity gets its own RatingPresenter, while
            // the executors and feature flipper are whatever MainComponent returns.
            return new RatingPresenter(
                    notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EligibleAccountSource eligibleAccountSource() {
            // Called twice while one CheckScanInteractor is built, once directly and once inside
            // authenticateInteractor, which yields two distinct instances.
            return CacheRepositoryFactory.provideCacheRepository(
                    checkScanModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final DepositListSource depositListSource() {
            // Built from the check-scan module, the data-source factory and a fresh event logger;
            // checkScanInteractor is its only caller.
            return RemoteRepositoryFactory
                    .provideRemoteRepository(
                            checkScanModule,
                            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                            tessiEventLogger());
        }

        public final DepositSource depositImageRepository() {
            // The only repository here that receives the memoized CheckImageCache, so it holds the
            // same cache object as the checks and images presenters. DepositDataFactory derives
            // its deposit data from the check-scan module alone.
            return TessiRepositoryFactory
                    .provideTessiRepository(
                            checkScanModule,
                            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                            tessiEventLogger(),
                            tessiDateParser(),
                            DepositDataFactory.provideDepositData(checkScanModule),
                            depositProvider.get());
        }

        public final ProgressListener depositSource() {
            // Takes the same inputs as depositListSource but goes through
            // DepositRepositoryFactory; it is passed last to CheckScanInteractor.
            return DepositRepositoryFactory
                    .provideDepositRepository(
                            checkScanModule,
                            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                            tessiEventLogger());
        }

        public final AccountRepository accountRepository() {
            // Rebuilt on each call. Building one detail presenter calls it three times: directly
            // in checkScanInteractor, inside profileNotificationService, and again in
            // accountsInteractor. That gives three separate repositories.
            return AccountRepositoryFactory.provideRepository(
                    accountModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final ScanProcessor notificationRepository() {
            // Built from the profile-notification factory module; profileNotificationService is
            // its only caller.
            return NotificationRepositoryFactory.provideScanProcessor(
                    profileNotificationFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final TermsRepository aggregationRepository() {
            // Needs MainComponent's request factory and a fresh account mapper; accountsInteractor
            // is its only caller.
            return AggregationRepositoryFactory.provideTermsRepository(
                    dataSourceRepositoryFactory,
                    Preconditions.checkNotNullFromComponent(mainComponent.getRequestFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    budgetInsightAccountMapper(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final TessiEventLogger tessiEventLogger() {
            // New per call, so each repository that logs holds a separate logger, all built over
            // the analytics tracker that MainComponent returns.
            return new TessiEventLogger(
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalyticsTracker()));
        }

        public final TessiDateParser tessiDateParser() {
            // Only depositImageRepository uses this parser.
            return new TessiDateParser(
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        public final CheckScanAuthenticateInteractor authenticateInteractor() {
            // The deepest chain here. Building it builds fresh instances of a local repository, a
            // rib repository, a profile notification service (which in turn builds account,
            // notification and preference objects), an authentication repository and an
            // eligible-account source. Every checkScanInteractor call repeats this whole chain.
            return AuthenticateInteractorFactory.provideAuthenticateInteractor(
                    checkScanModule,
                    scanResultListener(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()),
                    ribRepository(),
                    profileNotificationService(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    authenticationRepository(),
                    eligibleAccountSource(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        // Only the batch client is null-checked; the other dependencies are passed through as they are.
        public final BatchManager batchManager() {
            // Each call creates a new BatchManager, so an inject method that calls this twice
            // hands different instances to the batch slot and the batch-client slot.
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Fills the activity in groups, one injector class after another: BaseActivity,
         * BaseAuthenticatedActivity, AuthenticatedActivity, GreenThemedActivity and GreenActivity,
         * then the screen's own fields. Each call rebuilds the presenters and their interactor
         * graphs. The two view holders come from memoized providers, so repeated injection through
         * one component reuses them.
         */
        public final CheckScanDepositDetailActivity
        injectCheckScanDepositDetailActivity(
                CheckScanDepositDetailActivity instance) {
            BaseActivityInjector.injectBatch(instance, batchManager());
            // Each checkNotNullFromComponent throws NullPointerException on a null getter result.
            // Fields are set one at a time, so a throw leaves every field assigned above this
            // point in place.
            BaseActivityInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(
                    instance,
                    endPointResolver());
            BaseActivityInjector.injectRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector
                    .injectNotation(instance, ratingPresenter());
            BaseActivityInjector.injectCelebrus(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent
                            .getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent
                            .getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchManager());
            GreenActivityInjector.injectFeatureFlipper(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(
                    instance,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the presenter also builds depositDetailView over the holder that the next
            // call injects, so the presenter and the activity are linked through that one holder.
            CheckScanDepositDetailActivityInjector
                    .injectDetailPresenter(
                            instance,
                            depositDetailPresenter());
            CheckScanDepositDetailActivityInjector
                    .injectDetailPresenterProvider(
                            instance,
                            detailViewProvider.get());
            // The cancellation presenter wraps a CancelDepositPresenterImpl that uses the memoized
            // cancellation holder, the same one injected on the next call.
            CheckScanDepositDetailActivityInjector
                    .injectCancellationController(
                            instance,
                            cancelDepositPresenter());
            CheckScanDepositDetailActivityInjector
                    .injectCancellationControllerProvider(
                            instance,
                            cancelDepositViewProvider.get());
            CheckScanDepositDetailActivityInjector
                    .injectManager(
                            instance,
                            Preconditions.checkNotNullFromComponent(mainComponent
                                    .getScopeManager()));
            return instance;
        }

        public final QuickActionsConfig quickActionsConfig() {
            // Depends only on the account-interactor module and the feature flipper;
            // accountsInteractor is its only caller.
            return InteractorFactory.provideInteractor(
                    accountInteractorModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final AuthenticationRepository authenticationRepository() {
            // Fully qualified because the import list already names an
            // AggregationRepositoryFactory from the aggregationrepository package, the one
            // aggregationRepository() uses.
            return fr.lorveto.android.common.authentication.AggregationRepositoryFactory.provideAggregationRepository(
                    authRepositoryProvider,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final CheckScanInteractor checkScanInteractor() {
            // Called by the detail presenter, the cancellation presenter impl and both child
            // presenters, and each call builds a complete new graph. Among the objects built in
            // this file, only the CheckImageCache inside depositImageRepository is shared between
            // those graphs.
            return CheckScanInteractorFactory.provideCheckScanInteractor(
                    checkScanModule,
                    eligibleAccountSource(),
                    accountRepository(),
                    depositListSource(),
                    authenticateInteractor(),
                    depositImageRepository(),
                    depositSource());
        }

        public final RibRepository ribRepository() {
            // Delegates to the rib module instance rather than to a static factory; each
            // authenticateInteractor gets its own repository.
            return ribDataModule.ribRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final ProfileNotificationService profileNotificationService() {
            // Combines the profile repository, the session and user stores, the credentials, a new
            // account repository, the scan processor and the notification preferences;
            // authenticateInteractor is its only caller.
            return ProfileNotificationFactory2.provideProfileNotificationService(
                    profileNotificationFactory,
                    profileNotificationRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getUserCredentialsRepository()),
                    accountRepository(),
                    notificationRepository(),
                    notificationPreferencesStore());
        }

        public final NotificationPreferencesStore notificationPreferencesStore() {
            // Wraps MainComponent's preferences; a new instance on each call.
            return new NotificationPreferencesStore(
                    Preconditions.checkNotNullFromComponent(mainComponent
                            .getPreferences()));
        }

        public final ProfileNotificationRepository profileNotificationRepository() {
            return profileModule
                    .provideProfileNotificationRepository(
                            Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final CancelDepositPresenter cancelDepositPresenter() {
            // Wraps cancelDepositPresenterImpl with MainComponent's executor. That impl builds its
            // own checkScanInteractor, so the cancellation flow does not share an interactor with
            // the detail presenter.
            return CancellationPresenterFactory.create(
                    cancelDepositModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    cancelDepositPresenterImpl());
        }

        public final DepositDetailPresenter depositDetailPresenter() {
            // Gets new DateFormatter and CurrencyFormatter instances, a view over the shared
            // detail holder, and two separate interactors, one for check scans and one for
            // accounts, each of which builds its own repository chain.
            return DetailPresenterFactory.proxyCreatePresenter(
                    depositDetailModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    depositDetailView(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
                    checkScanInteractor(),
                    accountsInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    new DateFormatter(),
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()),
                    checkScanLabelInteractor());
        }

        public final CancelDepositPresenterImpl cancelDepositPresenterImpl() {
            // Combines the memoized cancellation holder, reached through cancelDepositView, with a
            // fresh checkScanInteractor and MainComponent's error provider.
            return new CancelDepositPresenterImpl(
                    cancelDepositView(),
                    checkScanInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        public final CancelDepositView cancelDepositView() {
            // Returns a view over the same holder on every call because cancelDepositViewProvider
            // is memoized.
            return CancellationViewFactory.create(
                    cancelDepositModule,
                    cancelDepositViewProvider.get());
        }

        public final CheckScanLabelInteractor checkScanLabelInteractor() {
            // Dynamic labels for the detail presenter: the interactor wraps a settings source
            // built from the dynamic-labels module and MainComponent's data-source, cache and
            // error services.
            return DynamicLabelsInteractorFactory.provideInteractor(
                    dynamicLabelsDataModule,
                    dynamicLabelsRepository());
        }

        public final SettingsSource
        dynamicLabelsRepository() {
            return DynamicLabelsRepositoryFactory.provideRepository(
                    dynamicLabelsDataModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final AccountsInteractor2 accountsInteractor() {
            // Builds an accounts interactor over a new account repository, the session store, a
            // new terms repository and a quick-actions config; depositDetailPresenter is its only
            // caller.
            return AccountDetailsInteractorFactory.provideAccountDetailsInteractorInstance(
                    homeInteractorModule,
                    accountRepository(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()),
                    aggregationRepository(),
                    quickActionsConfig());
        }

        /**
         * Reads the Context from MainComponent on each get() rather than once, so the null check
         * happens when a dependent object is built, not when the component is created.
         */
        public static final class ContextProvider implements Provider<Context> {
            public final MainComponent mainComponent;

            public ContextProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getContext());
            }
        }

        /**
         * Same lazy pattern as ContextProvider. Both child components also receive it as a
         * Provider for their view-holder factories.
         */
        public static final class MainThreadExecutorProvider
                implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Child component for the checks-list screen. It owns a DepositChecksFactory and a memoized
     * checks view holder, and borrows everything else from its parent: the factory methods,
     * MainComponent, the main-thread executor provider and the shared CheckImageCache.
     */
    public static final class ChecksComponentImpl
            implements ChecksComponent {
        public Provider<com.elnovex.executordecorator.ValueHolder<DepositChecksView>> checksViewProvider;

        public final ChecksComponentImpl checksComponentImpl =
                this;

        public final
        CheckScanDepositDetailComponentImpl componentImpl;

        public final DepositChecksFactory depositChecksFactory;

        public ChecksComponentImpl(
                final CheckScanDepositDetailComponentImpl
                        componentImplParam) {
            // Must be assigned before initialize, which reads
            // componentImpl.mainThreadExecutorProvider.
            this.componentImpl = componentImplParam;
            // A new module instance per child component; checksView and the holder factory both
            // use this one.
            this.depositChecksFactory = new DepositChecksFactory();
            initialize();
        }

        /**
         * Runs the same base sequence as the parent's detail activity, with shared dependencies
         * fetched through componentImpl, so the batch managers, endpoint resolver and rating
         * presenter are new on each call.
         */
        public final CheckScanDepositChecksListActivity
        injectCheckScanDepositChecksListActivity(
                CheckScanDepositChecksListActivity instance) {
            BaseActivityInjector.injectBatch(
                    instance,
                    componentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(
                    instance,
                    componentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(
                    instance,
                    componentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector
                    .injectCoreCommon(
                            instance,
                            Preconditions.checkNotNullFromComponent(componentImpl
                                    .mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector
                    .injectVerifyPassword(
                            instance,
                            Preconditions.checkNotNullFromComponent(componentImpl
                                    .mainComponent
                                    .getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(
                    instance,
                    componentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getLoginFeature()));
            // checksPresenter builds a view over the memoized holder that the next call injects,
            // so the activity and the presenter share that holder.
            CheckScanDepositChecksListActivityInjector
                    .injectChecksListPresenter(
                            instance,
                            checksPresenter());
            CheckScanDepositChecksListActivityInjector
                    .injectChecksListPresenterProvider(
                            instance,
                            checksViewProvider.get());
            return instance;
        }

        @Override
        public void inject(
                CheckScanDepositChecksListActivity
                        checksListActivity) {
            injectCheckScanDepositChecksListActivity(checksListActivity);
        }

        public final ChecksPresenter checksPresenter() {
            // Formatter order here is currency first, then date, which is the reverse of the
            // detail presenter. The presenter also receives the parent's shared CheckImageCache
            // and a fresh checkScanInteractor.
            return ChecksPresenterFactory.proxyCreatePresenter(depositChecksFactory,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getExecutor()),
                    checksView(),
                    new CurrencyFormatter(),
                    new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getResources()),
                    componentImpl.depositProvider.get(),
                    componentImpl.checkScanInteractor());
        }

        public final DepositChecksView checksView() {
            // Returns a view over the same holder on every call because checksViewProvider is
            // memoized.
            return ChecksViewFactory.provideView(
                    depositChecksFactory,
                    checksViewProvider.get());
        }

        public final void initialize() {
            // Depends on the parent being fully initialized. It is, because children are only
            // created through the parent's getters, which run after the parent's constructor has
            // finished.
            this.checksViewProvider =
                    DoubleCheck.provider(ChecksViewDecoratorFactory.create(
                            this.depositChecksFactory,
                            componentImpl
                                    .mainThreadExecutorProvider));
        }

    }

    /**
     * Child component with two targets, the image fragment and the full-screen image activity.
     * Both receive a fresh ImagePresenter and the holder from imagesViewProvider, which is
     * memoized per ImagesComponentImpl instance.
     */
    public static final class ImagesComponentImpl
            implements ImagesComponent {
        public Provider<com.elnovex.executordecorator.ValueHolder<DepositImageView>>
                imagesViewProvider;

        public final ImagesComponentImpl imagesComponentImpl =
                this;

        public final
        CheckScanDepositDetailComponentImpl componentImpl;

        public final DepositImagesFactory depositImagesFactory;

        public ImagesComponentImpl(
                final CheckScanDepositDetailComponentImpl
                        componentImplParam) {
            this.componentImpl = componentImplParam;
            // A fresh module per child, used both by depositImageView and by the holder factory.
            this.depositImagesFactory = new DepositImagesFactory();
            initialize();
        }

        /**
         * A fragment, so it receives the AnalyticsInjector members instead of the
         * BaseActivityInjector sequence (it has no verify-password, Celebrus or batch fields).
         */
        public final CheckScanDepositImageFragment
        injectCheckScanDepositImageFragment(
                CheckScanDepositImageFragment instance) {
            // Device info manager, analytics and main-thread executor come straight from
            // MainComponent, each null-checked.
            AnalyticsInjector.injectManagers(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getMainThreadExecutor()));
            // imagePresenter wraps the holder from imagesViewProvider through depositImageView;
            // the next call injects that same holder.
            CheckScanDepositImageFragmentInjector
                    .injectPresenter(
                            instance,
                            imagePresenter());
            CheckScanDepositImageFragmentInjector
                    .injectPresenterProvider(
                            instance,
                            imagesViewProvider.get());
            return instance;
        }

        /**
         * Runs the full activity base sequence, then the same presenter and holder pair as the
         * fragment. When both are injected from one ImagesComponentImpl, they share the holder but
         * get separate presenters.
         */
        public final CheckScanDepositImageFullScreenActivity
        injectCheckScanDepositImageFullScreenActivity(
                CheckScanDepositImageFullScreenActivity instance) {
            BaseActivityInjector.injectBatch(
                    instance,
                    componentImpl.batchManager());
            BaseActivityInjector.injectAnalytics(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(
                    instance,
                    componentImpl.endPointResolver());
            BaseActivityInjector.injectRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(
                    instance,
                    componentImpl.ratingPresenter());
            BaseActivityInjector.injectCelebrus(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector
                    .injectCoreCommon(
                            instance,
                            Preconditions.checkNotNullFromComponent(componentImpl
                                    .mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector
                    .injectVerifyPassword(
                            instance,
                            Preconditions.checkNotNullFromComponent(componentImpl
                                    .mainComponent
                                    .getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(
                    instance,
                    componentImpl.batchManager());
            GreenActivityInjector.injectFeatureFlipper(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(
                    instance,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getLoginFeature()));
            CheckScanDepositImageFullScreenActivityInjector
                    .injectPresenter(
                            instance,
                            imagePresenter());
            CheckScanDepositImageFullScreenActivityInjector
                    .injectPresenterProvider(
                            instance,
                            imagesViewProvider.get());
            return instance;
        }

        @Override
        public void inject(
                CheckScanDepositImageFullScreenActivity
                        imageFullScreenActivity) {
            // One of two inject overloads; Java picks the overload from the static type of the
            // argument.
            injectCheckScanDepositImageFullScreenActivity(
                    imageFullScreenActivity);
        }

        @Override
        public void inject(
                CheckScanDepositImageFragment imageFragment) {
            injectCheckScanDepositImageFragment(imageFragment);
        }

        public final ImagePresenter imagePresenter() {
            // Argument order differs from checksPresenter: the shared CheckImageCache comes right
            // after the view, and only a CurrencyFormatter is passed.
            return ImagesPresenterFactory.proxyCreatePresenter(depositImagesFactory,
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getExecutor()),
                    depositImageView(),
                    componentImpl.depositProvider.get(),
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getErrorProvider()),
                    componentImpl.checkScanInteractor(),
                    new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(componentImpl
                            .mainComponent.getResources()));
        }

        public final DepositImageView depositImageView() {
            // Returns a view over the same holder on every call because imagesViewProvider is
            // memoized.
            return ImagesViewFactory.provideView(
                    depositImagesFactory,
                    imagesViewProvider.get());
        }

        public final void initialize() {
            // Same requirement as ChecksComponentImpl.initialize: the constructor assigns
            // componentImpl first.
            this.imagesViewProvider =
                    DoubleCheck.provider(ImagesViewDecoratorFactory.create(
                            this.depositImagesFactory,
                            componentImpl
                                    .mainThreadExecutorProvider));
        }

    }

    /**
     * Collects the modules and the required MainComponent. Only mainComponent has a setter method;
     * the rest are public fields that build() fills with defaults when they are null.
     */
    public static final class Builder {
        public DepositDetailModule depositDetailModule;

        public CheckScanModule checkScanModule;

        public AccountModule accountModule;

        public RibDataModule ribDataModule;

        public ProfileNotificationFactory profileNotificationFactory;

        public ProfileModule profileModule;

        public AuthRepositoryProvider authRepositoryProvider;

        public HomeInteractorModule homeInteractorModule;

        public DynamicLabelsDataModule dynamicLabelsDataModule;

        public CancelDepositModule cancelDepositModule;

        public AccountInteractorModule accountInteractorModule;

        public DataSourceRepositoryFactory dataSourceRepositoryFactory;

        public MainComponent mainComponent;

        public Builder() {
        }

        /**
         * Null modules become new default instances and stay stored in this Builder, so a second
         * build() on the same Builder reuses those module objects while still creating a new
         * component.
         */
        public CheckScanDepositDetailComponent build() {
            if (depositDetailModule == null) {
                this.depositDetailModule = new DepositDetailModule();
            }
            if (checkScanModule == null) {
                this.checkScanModule = new CheckScanModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (ribDataModule == null) {
                this.ribDataModule = new RibDataModule();
            }
            if (profileNotificationFactory == null) {
                this.profileNotificationFactory =
                        new ProfileNotificationFactory();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (authRepositoryProvider == null) {
                this.authRepositoryProvider = new AuthRepositoryProvider();
            }
            if (homeInteractorModule == null) {
                this.homeInteractorModule =
                        new HomeInteractorModule();
            }
            if (dynamicLabelsDataModule == null) {
                this.dynamicLabelsDataModule =
                        new DynamicLabelsDataModule();
            }
            if (cancelDepositModule == null) {
                this.cancelDepositModule = new CancelDepositModule();
            }
            if (accountInteractorModule == null) {
                this.accountInteractorModule = new AccountInteractorModule();
            }
            if (dataSourceRepositoryFactory == null) {
                this.dataSourceRepositoryFactory =
                        new DataSourceRepositoryFactory();
            }
            // Throws IllegalStateException when mainComponent was never set, after the default
            // modules above have already been assigned.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Returns a new component on each call, so memoized providers and the image cache are
            // never shared between builds.
            return new CheckScanDepositDetailComponentImpl(
                    depositDetailModule,
                    checkScanModule,
                    accountModule,
                    ribDataModule,
                    profileNotificationFactory,
                    profileModule,
                    authRepositoryProvider,
                    homeInteractorModule,
                    dynamicLabelsDataModule,
                    cancelDepositModule,
                    accountInteractorModule,
                    dataSourceRepositoryFactory,
                    mainComponent);
        }

        public Builder mainComponent(
                MainComponent mainComponentParam) {
            // Rejects null immediately with NullPointerException rather than letting the failure
            // surface later in build().
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }
    }
}
