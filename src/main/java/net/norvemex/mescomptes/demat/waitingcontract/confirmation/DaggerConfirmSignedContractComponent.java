/*
 * Builds the object graph for the signed-contract confirmation screen and pushes it into a
 * ConfirmSignedContractActivity. The builder needs only a MainComponent, which supplies every
 * external dependency through its getters. At construction the component memoises two view
 * holders; every other object is created afresh on each factory-method call. Injection runs the
 * base, authenticated, green-themed and green activity setters, then gives the activity a
 * confirmation controller built from a chain of interactors, presenters and repositories. The two
 * holders stored in the activity are the same instances wrapped into the confirmation and
 * cosignatories views inside that chain, so the activity and its presenters reach shared objects.
 */
package net.norvemex.mescomptes.demat.waitingcontract.confirmation;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationCallbacks;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationCallbacksImpl;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationPersistenceFactory;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationRequestsFactory;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationViewExecutorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationView;
import fr.lorveto.android.common.demat.waitingcontracts.confirmation.ConfirmationViewFactory;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoriesView;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryPresenterFactory;
import fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryServiceFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.CosignatoriesRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.bellaren.network.repository.ContractPdfRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.persistence.FileStorage;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerConfirmSignedContractComponent {
    /**
     * Passes null for the ConfirmationComponentRegistry marker, which the builder constructor
     * ignores; the caller must still set mainComponent before build, or build throws.
     */
    public static ConfirmSignedContractComponentBuilder builder() {
        return new ConfirmSignedContractComponentBuilder(null);
    }

    /**
     * One instance per build(); it keeps the MainComponent and the two memoised holders, so every
     * activity injected through the same instance shares those holders while receiving new
     * controllers, presenters and repositories.
     */
    public static final class ConfirmSignedContractComponentImpl implements ConfirmSignedContractInjector {
        public final ConfirmSignedContractComponentImpl confirmSignedContractComponentImpl = this;

        /**
         * Memoised by DoubleCheck in initialize; both createConfirmationRequest and the activity
         * injection read it, so they receive the same ValueHolder instance.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<ConfirmationView>> confirmationExecutorProvider;

        /**
         * Memoised the same way; read by createCosignatoriesExecutor and by the activity
         * injection, which therefore share one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<CosignatoriesView>> cosignatoriesExecutorProvider;

        /**
         * Source of every external dependency; the methods call its getters on each use and cache
         * nothing, so how often a getter runs matches how often the calling factory method runs.
         */
        public final MainComponent mainComponent;

        /**
         * Despite its name it yields MainComponent's main-thread executor; it is the only input
         * passed to both decorator factories in initialize.
         */
        public Provider<MainThreadExecutor> networkEndpointVendorProvider;

        /**
         * Sets mainComponent and then every provider, so the instance is fully usable once
         * construction returns; the factory methods rely on both being in place.
         */
        public ConfirmSignedContractComponentImpl(MainComponent mainComponentParam) {
            this.mainComponent = mainComponentParam;
            initialize(mainComponentParam);
        }

        /**
         * The marker is ignored (build passes null); this overload only forwards to the primary
         * constructor.
         */
        public ConfirmSignedContractComponentImpl(MainComponent mainComponentParam, ConfirmationModuleStub marker) {
            this(mainComponentParam);
        }

        /**
         * Not memoised: injection calls this twice, so injectBatch and injectBatchClient each
         * receive a separate BatchManager built from the same MainComponent values. Only the
         * environment is null-checked; the other four values are passed as returned.
         */
        public final BatchManager createBatchConfig() {
            return new BatchManager(
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(),
                    mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Combines MainComponent's HTTP client, endpoint resolver and two data sources with a new
         * FileStorage from createPersistence; checkNotNullFromComponent throws
         * NullPointerException when a getter returns null, so a misconfigured MainComponent fails
         * here, during injection.
         */
        public final ContractPdfRepository createRepository() {
            return new ContractPdfRepository(
                    Preconditions.checkNotNullFromComponent(mainComponent.getOkHttpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    createPersistence(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Top of the confirmation chain: MainComponent's executor is paired with a
         * ConfirmationCallbacksImpl over a new ContractDetailsInteractor, and the result becomes
         * the activity's controller field.
         */
        public final ConfirmationCallbacks createConfirmationExecutor() {
            return ConfirmationRequestsFactory.provide(Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createConfirmationInteractorFactory());
        }

        /**
         * Adds one layer over a freshly built ContractDetailsInteractor; nothing in this layer is
         * shared between calls.
         */
        public final ConfirmationCallbacksImpl createConfirmationInteractorFactory() {
            return new ConfirmationCallbacksImpl(createConfirmationInteractor());
        }

        /**
         * Each of the five arguments is built on this call, so two interactors never share a
         * presenter or repository; only the view holders underneath the two presenters are common.
         */
        public final ContractDetailsInteractor createConfirmationInteractor() {
            return new ContractDetailsInteractor(
                    createConfirmationUseCase(),
                    createConfirmationGateway(),
                    createRepository(),
                    createWaitingContractsInteractor(),
                    createCosignatoriesInteractor());
        }

        /**
         * The presenter reaches the screen through the view from createConfirmationRequest, not
         * through the activity itself; error text comes from MainComponent's error provider and
         * resources.
         */
        public final ConfirmationPresenter createConfirmationUseCase() {
            return new ConfirmationPresenter(createConfirmationRequest(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()), Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Each ConfirmationView made here is built over the memoised confirmation holder, the same
         * ValueHolder that injection stores in the activity's viewDecorator.
         */
        public final ConfirmationView createConfirmationRequest() {
            return ConfirmationViewFactory.provide(confirmationExecutorProvider.get());
        }

        /**
         * Built from MainComponent's data-source factory, error reporter, cache manager and date
         * converter; a null from any of them stops injection with NullPointerException.
         */
        public final ContractRepository createConfirmationGateway() {
            return ConfirmationInteractorFactory.provide(
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * Needs MainComponent's Context; it is called once per createRepository, so each PDF
         * repository gets its own FileStorage.
         */
        public final FileStorage createPersistence() {
            return ConfirmationPersistenceFactory.provide(Preconditions.checkNotNullFromComponent(mainComponent.getContext()));
        }

        /**
         * Parallels the confirmation presenter for cosignatories, with a new DateFormatter per
         * call plus MainComponent's error provider and resources.
         */
        public final CosignatoriesPresenter createCosignatoriesInteractor() {
            return new CosignatoriesPresenter(
                    createCosignatoriesExecutor(),
                    new DateFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Wraps the memoised cosignatories holder, the same one injectCosignatoriesExecutor later
         * hands to the activity.
         */
        public final CosignatoriesView createCosignatoriesExecutor() {
            return CosignatoryPresenterFactory.provideCosignatoryPresenter(cosignatoriesExecutorProvider.get());
        }

        /**
         * Combines the notation tag and save repositories from MainComponent; only
         * createNotationHelper uses it.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Gives the rating presenter a new notation interactor, both MainComponent executors
         * (getExecutor and getAppExecutor) and the feature flipper; a new presenter is built on
         * each injection.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(
                    mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Built per injection from the data-source factory and the endpoint resolver, and stored
         * through injectBellaRen.
         */
        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Supplies the cosignatory service argument of ContractDetailsInteractor; all five
         * MainComponent dependencies are null-checked before the factory runs.
         */
        public final CosignatoriesRepository createWaitingContractsInteractor() {
            return CosignatoryServiceFactory.provideCosignatoryService(
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * DoubleCheck.provider wraps each factory so get() builds the decorator once per component
         * and then returns that same object.
         */
        public final void initialize(final MainComponent mainComponentParam) {
            // Assigned before the two wrappers because each factory's create receives this field's
            // current value.
            this.networkEndpointVendorProvider = new MainComponentSharedProvider(mainComponentParam);
            // Nothing is built yet; DoubleCheck runs the wrapped factory on the first get(), which
            // happens inside createConfirmationRequest during the first injection.
            this.confirmationExecutorProvider =
                    dagger.internal.DoubleCheck.provider(ConfirmationViewExecutorFactory.create(networkEndpointVendorProvider));
            // Same pattern for cosignatories; the two holders are independent, neither reads the
            // other.
            this.cosignatoriesExecutorProvider =
                    dagger.internal.DoubleCheck.provider(fr.lorveto.android.common.demat.waitingcontracts.cosignatories.CosignatoryPresenterDecoratorFactory
                            .create(networkEndpointVendorProvider));
        }

        /**
         * Fills the base activity fields first, then the authenticated, green-themed and green
         * ones, then the three confirmation fields. Each create call builds a new object, while
         * the two provider reads return the holders shared with presenters in the controller
         * chain. Returns the instance it received.
         */
        public final ConfirmSignedContractActivity injectConfirmSignedContractActivity(ConfirmSignedContractActivity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchConfig());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            // The feature-settings slot receives MainComponent's main-thread executor, the same
            // getter the holders' provider calls.
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            // A second BatchManager, distinct in identity from the one given to injectBatch but
            // built from the same inputs.
            GreenActivityInjector.injectBatchClient(instance, createBatchConfig());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the controller chain reads both holders through createConfirmationRequest
            // and createCosignatoriesExecutor, so the next two lines return the instances already
            // inside the chain.
            ConfirmSignedContractActivityInjector.injectHelper(instance, createConfirmationExecutor());
            ConfirmSignedContractActivityInjector.injectConfirmationExecutor(instance, confirmationExecutorProvider.get());
            ConfirmSignedContractActivityInjector.injectCosignatoriesExecutor(instance, cosignatoriesExecutorProvider.get());
            return instance;
        }

        @Override
        public void inject(ConfirmSignedContractActivity activity) {
            // Interface entry point; it discards the returned activity, which is the same object
            // it passed in.
            injectConfirmSignedContractActivity(activity);
        }

        /**
         * Adapts MainComponent's getter to Provider so the decorator factories can take it; it
         * fetches on every get() without caching and throws NullPointerException when
         * MainComponent returns null.
         */
        public static final class MainComponentSharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainComponentSharedProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * Collects the MainComponent; this screen needs no modules, so build checks only that one
     * field.
     */
    public static final class ConfirmSignedContractComponentBuilder {
        public MainComponent mainComponent;

        public ConfirmSignedContractComponentBuilder() {}

        /**
         * The marker is ignored; this overload only forwards to the no-argument constructor.
         */
        public ConfirmSignedContractComponentBuilder(ConfirmationComponentRegistry marker) {
            this();
        }

        public ConfirmSignedContractComponentBuilder mainComponent(MainComponent mainComponentParam) {
            // checkNotNull rejects null at once with NullPointerException; calling this again
            // replaces the previous value.
            this.mainComponent = Preconditions.checkNotNull(mainComponentParam);
            return this;
        }

        public ConfirmSignedContractInjector build() {
            // Throws IllegalStateException when mainComponent was never set, before any object is
            // created.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The null marker selects the forwarding constructor; every build returns a new
            // component with its own holders, so activities injected by different builds do not
            // share them.
            return new ConfirmSignedContractComponentImpl(mainComponent, null);
        }
    }
}
