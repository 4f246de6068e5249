/*
 * Assembles the dependencies of the check information screen from a MainComponent and writes them
 * into a CheckInformationActivity. A builder insists on a MainComponent before it creates the
 * implementation, which builds one memoized provider for the CheckInformationView holder at
 * construction. On each inject, shared services for the base, authenticated and green activity
 * levels come straight from MainComponent getters. The screen's actions, in contrast, are built
 * anew from repositories, a presenter over a view, a ContactUpdateInteractor and a controller. The
 * activity receives both those actions and the memoized holder the presenter's view was created
 * on.
 */
package net.norvemex.mescomptes.demat.waitingcontract.checkinformation;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationActions;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationController;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationRequestsFactory;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationSubmitterFactory;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationView;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationViewExecutorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContactUpdateRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class CheckInformationComponent {

    /**
     * Goes through the marker constructor with null, which has the same effect as the empty one.
     */
    public static CheckInformationComponentBuilder newBuilder() {
        return new CheckInformationComponentBuilder(null);
    }

    public static final class CheckInformationComponentBuilder {

        /**
         * Stays null until setMainComponent is called; build checks it.
         */
        public MainComponent mainComponent;

        public CheckInformationComponentBuilder() {}

        /**
         * Ignores its argument and delegates to the no-argument constructor.
         */
        public CheckInformationComponentBuilder(CheckInformationMarker marker) {
            this();
        }

        /**
         * Throws NullPointerException on null and returns the builder for chaining.
         */
        public CheckInformationComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException if no MainComponent was set; otherwise returns a new
         * implementation with its own holder provider.
         */
        public CheckInformationInjector2 build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CheckInformationComponentImpl(mainComponent, null);
        }
    }

    public static final class CheckInformationComponentImpl implements CheckInformationInjector2 {

        public final MainComponent mainComponent;
        public final CheckInformationComponentImpl self = this;
        /**
         * Supplies the main-thread executor to the holder factory.
         */
        public Provider<MainThreadExecutor> observerProvider;
        /**
         * Memoized per implementation: the first get builds the holder, and every later get, from
         * createCheckInformationView or from inject, returns that same holder.
         */
        public Provider<ValueHolder<CheckInformationView>> presenterDecoratorProvider;

        /**
         * Initializes the providers in the constructor, so inject can call
         * presenterDecoratorProvider.get() right away.
         */
        public CheckInformationComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(mainComponent);
        }

        /**
         * The stub is not read; build supplies null.
         */
        public CheckInformationComponentImpl(MainComponent mainComponent, CheckInformationStub stub) {
            this(mainComponent);
        }

        /**
         * observerProvider must be assigned before the factory call that receives it.
         */
        public final void initialize(MainComponent mainComponent) {
            observerProvider = new SharedProvider(mainComponent);
            presenterDecoratorProvider =
                DoubleCheck.provider(CheckInformationViewExecutorFactory.create(observerProvider));
        }

        @Override
        public void inject(CheckInformationActivity instance) {
            injectCheckInformationActivity(instance);
        }

        /**
         * Injects from the most general activity level down to the screen-specific one. Getter
         * results are checked, so a null from MainComponent throws NullPointerException here.
         * createBatchService runs twice, once for injectBatch and once for injectBatchClient,
         * producing two separate BatchManager objects.
         */
        public final CheckInformationActivity injectCheckInformationActivity(CheckInformationActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createRatingPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(
                mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(
                mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(
                mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Builds the full chain, which takes the holder from presenterDecoratorProvider
            // through createCheckInformationView.
            CheckInformationInjector.injectPresenter(instance, createCheckInformationPresenter());
            // The memoized provider returns the same holder that the view in the chain above
            // already wraps.
            CheckInformationInjector.injectLazyPresenter(instance, presenterDecoratorProvider.get());
            return instance;
        }

        /**
         * Returns a new BatchManager per call; the environment must be non-null, and the other
         * four settings are passed as returned.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Used only by createRatingPresenter; both notation repositories must be non-null.
         */
        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call creates a new EndPointResolver for injectBellaRen from the data source factory
         * and the endpoint resolver.
         */
        public final EndPointResolver createBellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Combines a new NotationInteractor with two executors and the feature flipper.
         */
        public final RatingPresenter createRatingPresenter() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Gives ContactUpdateInteractor its first argument, built from five non-null MainComponent
         * objects in the order shown.
         */
        public final CheckInformationRepository createCheckInformationInteractorFactory() {
            return CheckInformationInteractorFactory.provide(
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Builds the view on the memoized holder, so it shares that holder with the activity.
         */
        public final CheckInformationView createCheckInformationView() {
            return CheckInformationViewFactory.provide(presenterDecoratorProvider.get());
        }

        /**
         * Pairs a new view with the error provider; this presenter is ContactUpdateInteractor's
         * second argument.
         */
        public final CheckInformationPresenter createCheckInformationMapper() {
            return new CheckInformationPresenter(createCheckInformationView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        /**
         * Provides the ContactUpdateRepository passed last to ContactUpdateInteractor; it takes
         * the same sources as the repository above, except the date converter.
         */
        public final ContactUpdateRepository createCheckInformationDataSource() {
            return CheckInformationSubmitterFactory.provide(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(
                mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(
                mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Builds the interactor from a fresh repository, presenter and submitter on each call.
         */
        public final ContactUpdateInteractor createCheckInformationInteractor() {
            return new ContactUpdateInteractor(createCheckInformationInteractorFactory(), createCheckInformationMapper(), createCheckInformationDataSource());
        }

        /**
         * Wraps the interactor; only createCheckInformationPresenter calls it.
         */
        public final CheckInformationController createCheckInformationUseCase() {
            return new CheckInformationController(createCheckInformationInteractor());
        }

        /**
         * Combines the MainComponent executor with the controller; the result becomes the
         * activity's controller.
         */
        public final CheckInformationActions createCheckInformationPresenter() {
            return CheckInformationRequestsFactory.provide(Preconditions.checkNotNullFromComponent(
                mainComponent.getExecutor()), createCheckInformationUseCase());
        }

        /**
         * Fetches the executor from mainComponent on each get and throws if it is null; it caches
         * nothing itself.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {

            public final MainComponent mainComponent;

            public SharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }
}
