/*
 * Builds the object graph for the certificate detail screen from a MainComponent and writes it
 * into a CertificateDetailActivity. The builder requires a MainComponent, and the component
 * implementation keeps it along with two memoized providers of view holders. A call to inject
 * first fills the base, authenticated and themed activity fields from MainComponent getters. It
 * then assembles a fresh chain of view, presenter, interactor, controller and actions through the
 * create methods, and stores that chain along with the memoized CertificateView holder. Because
 * that holder is memoized per component, the view used by the presenter chain and the holder on
 * the activity are the same object.
 */
package net.norvemex.mescomptes.demat.waitingcontract.certificate;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateActions;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateController;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificatePresenter;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateRequestsFactory;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateView;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateViewExecutorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.certificate.CertificateViewFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractView;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ExecutorDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ViewFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.WaitingContractPresenter;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class CertificateDetailComponent {

    /**
     * Starts a builder through its marker constructor with null; the argument is ignored, so this
     * has the same effect as the no-argument constructor.
     */
    public static CertificateDetailComponentBuilder newBuilder() {
        return new CertificateDetailComponentBuilder(null);
    }

    public static final class CertificateDetailComponentBuilder {

        /**
         * Must be set through setMainComponent before build; if left null, build fails.
         */
        public MainComponent mainComponent;

        public CertificateDetailComponentBuilder() {}

        /**
         * The marker argument is never read; the constructor only delegates to the empty one.
         */
        public CertificateDetailComponentBuilder(CertificateDetailMarker marker) {
            this();
        }

        /**
         * Rejects null at once with a NullPointerException, so a missing graph is caught here
         * rather than inside inject.
         */
        public CertificateDetailComponentBuilder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when setMainComponent was not called; each call returns a
         * new implementation with its own memoized holders.
         */
        public CertificateDetailInjector2 build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CertificateDetailComponentImpl(mainComponent, null);
        }
    }

    public static final class CertificateDetailComponentImpl implements CertificateDetailInjector2 {

        public final MainComponent mainComponent;
        public final CertificateDetailComponentImpl self = this;
        /**
         * Hands the main-thread executor from mainComponent to both holder factories.
         */
        public Provider<MainThreadExecutor> observerProvider;
        /**
         * Memoized: the first get creates the CertificateView holder and later gets return that
         * same object, so the activity and the view built for the presenter share it.
         */
        public Provider<ValueHolder<CertificateView>> presenterDecoratorProvider;
        /**
         * Memoized like the CertificateView holder; only createContractPresenter reads it, so the
         * ContractView holder is not injected into the activity.
         */
        public Provider<ValueHolder<ContractView>> presenterDecoratorProvider2;

        /**
         * Runs initialize before returning, so the providers exist before any inject call.
         */
        public CertificateDetailComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(mainComponent);
        }

        /**
         * The stub argument is ignored; build passes null here.
         */
        public CertificateDetailComponentImpl(MainComponent mainComponent, CertificateDetailStub stub) {
            this(mainComponent);
        }

        /**
         * Creates the providers in dependency order: observerProvider comes first because both
         * holder factories are given it.
         */
        public final void initialize(MainComponent mainComponent) {
            observerProvider = new SharedProvider(mainComponent);
            presenterDecoratorProvider =
                DoubleCheck.provider(CertificateViewExecutorFactory.create(observerProvider));
            presenterDecoratorProvider2 =
                DoubleCheck.provider(ExecutorDecoratorFactory.create(observerProvider));
        }

        @Override
        public void inject(CertificateDetailActivity instance) {
            injectCertificateDetailActivity(instance);
        }

        /**
         * Each call passes one dependency to a per-level injector: base activity first, then
         * authenticated, themed and green levels, and finally the certificate screen's own fields.
         * Every MainComponent getter result is checked, so a null throws instead of being stored.
         * createBatchService is called twice, so injectBatch and injectBatchClient receive two
         * distinct BatchManager instances.
         */
        public final CertificateDetailActivity injectCertificateDetailActivity(CertificateDetailActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createEndPointResolver());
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
            // Builds the whole actions chain; its view takes its holder from
            // presenterDecoratorProvider, so initialize must already have run.
            CertificateDetailInjector.injectPresenter(instance, createCertificateDetailPresenter());
            // Passes the same holder the presenter's view was built with, since the provider is
            // memoized.
            CertificateDetailInjector.injectLazyPresenter(instance, presenterDecoratorProvider.get());
            return instance;
        }

        /**
         * Builds a new BatchManager on each call; the environment must be non-null, and the other
         * four values are passed through exactly as MainComponent returns them.
         */
        public final BatchManager createBatchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Combines the non-null tag and save repositories; createRatingPresenter is its only
         * caller.
         */
        public final NotationInteractor createRatingInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Each call returns a new resolver built from the data source factory and the endpoint
         * resolver of mainComponent.
         */
        public final EndPointResolver createEndPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Takes a fresh NotationInteractor, two executors and the feature flipper; the result goes
         * to injectNotation.
         */
        public final RatingPresenter createRatingPresenter() {
            return new RatingPresenter(createRatingInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Supplies the ContractDetailsRepository given to CertificateInteractor as its second
         * argument, built from four non-null MainComponent objects.
         */
        public final ContractDetailsRepository createRatingInteractorFactory() {
            return CertificateInteractorFactory.provide(
                Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Builds the view on the memoized holder, which is the same object injectLazyPresenter
         * stores on the activity.
         */
        public final CertificateView createCertificateDetailView() {
            return CertificateViewFactory.provide(presenterDecoratorProvider.get());
        }

        /**
         * A new ContractView is built on each call, but every one shares the second memoized
         * holder.
         */
        public final ContractView createContractPresenter() {
            return ViewFactory.provideView(presenterDecoratorProvider2.get());
        }

        /**
         * Feeds the contract view, error provider, resources and a new DateFormatter into the
         * presenter that becomes CertificateInteractor's third argument.
         */
        public final WaitingContractPresenter createContractInteractor() {
            return new WaitingContractPresenter(createContractPresenter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()), new DateFormatter());
        }

        /**
         * Each call creates a new view and a new DateFormatter; the only part shared with other
         * objects is the common holder.
         */
        public final CertificatePresenter createCertificateDetailMapper() {
            return new CertificatePresenter(createCertificateDetailView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), new DateFormatter());
        }

        /**
         * Assembles the interactor from a certificate presenter, the contract details repository
         * and a waiting contract presenter, each freshly built.
         */
        public final CertificateInteractor createCertificateDetailInteractor() {
            return new CertificateInteractor(createCertificateDetailMapper(), createRatingInteractorFactory(), createContractInteractor());
        }

        /**
         * Wraps the interactor; createCertificateDetailPresenter is its only caller.
         */
        public final CertificateController createCertificateDetailUseCase() {
            return new CertificateController(createCertificateDetailInteractor());
        }

        /**
         * Pairs the MainComponent executor with the controller; the result is what the activity
         * stores as its controller.
         */
        public final CertificateActions createCertificateDetailPresenter() {
            return CertificateRequestsFactory.provide(Preconditions.checkNotNullFromComponent(
                mainComponent.getExecutor()), createCertificateDetailUseCase());
        }

        /**
         * Calls getMainThreadExecutor on every get and keeps no copy; it throws if the component
         * returns null.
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
