/*
 * Builds the dependencies for KeypassContractSignPendingActivity and injects them into it. The
 * Builder collects a PendingViewHolder and a MainComponent, supplies a default ContractSignModule,
 * and builds PendingContractComponentImpl. Its inject call fills the activity through the shared
 * injector helpers. Most values come from MainComponent behind non-null checks. The rest are built
 * fresh on each call, except the InMemoryRepository, which is memoized once per component and
 * shared by every interactor it builds.
 */
package net.norvemex.mescomptes.demat.waitingcontract.pending;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractSignModule;
import fr.lorveto.android.common.demat.waitingcontracts.contract.ContractUseCaseFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.PendingContractsFactory;
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractController;
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingViewHolder;
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingInteractor;
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.DelayManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class PendingContractComponent {
    /**
     * Passing null selects the marker constructor, so the returned Builder starts with all three
     * fields null.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class PendingContractComponentImpl implements KeypassContractSignPendingInjector {
        /**
         * Assigned in initialize; because it is wrapped by DoubleCheck, every get() on one
         * component returns the same InMemoryRepository, created on first use.
         */
        public Provider<InMemoryRepository> inMemoryRepositoryProvider;
        public final PendingContractComponentImpl componentImpl = this;
        public final MainComponent mainComponent;
        public final ContractSignModule contractSignModule;
        public final PendingViewHolder pendingContractModule;

        /**
         * Fields are stored first, but initialize works only from its parameters, so the order of
         * these steps does not matter to it.
         */
        public PendingContractComponentImpl(PendingViewHolder pendingContractModule,
                ContractSignModule contractSignModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.contractSignModule = contractSignModule;
            this.pendingContractModule = pendingContractModule;
            initialize(pendingContractModule, contractSignModule, mainComponent);
        }

        /**
         * Fills the activity's fields through the shared injector helpers, then sets the
         * controller last. Each MainComponent getter goes through checkNotNullFromComponent, so a
         * null result raises a NullPointerException here rather than later in the activity.
         */
        public final KeypassContractSignPendingActivity injectKeypassContractSignPendingActivity(
                KeypassContractSignPendingActivity activity) {
            // batchManager() builds a new instance per call, so this call and injectBatchClient
            // below hand the activity two separate BatchManager objects.
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseActivityInjector.injectRepository(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectCelebrus(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            AuthenticatedActivityInjector.injectFeatureSettings(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            BaseAuthenticatedActivityInjector.injectSession(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            GreenActivityInjector.injectPrehomeLogin(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            AuthenticatedActivityInjector.injectManager(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            GreenThemedActivityInjector.injectThemeSource(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            BaseActivityInjector.injectAnalytics(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            GreenActivityInjector.injectFeatureFlipper(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity,
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            // pendingContractController() builds a fresh chain on each injection: controller,
            // interactor, repository, user interactor and presenter, all sharing the memoized
            // InMemoryRepository.
            PendingActivityMembersInjector.injectPresenter(activity, pendingContractController());
            return activity;
        }

        // The marker parameter only selects this constructor.
        public PendingContractComponentImpl(PendingViewHolder pendingContractModule,
                ContractSignModule contractSignModule, MainComponent mainComponent, PendingContractFactory marker) {
            // Delegates so that field assignment and initialize happen in one place; the null
            // marker passed by build lands here.
            this(pendingContractModule, contractSignModule, mainComponent);
        }

        @Override
        public void inject(KeypassContractSignPendingActivity activity) {
            // The activity returned by the helper is discarded because callers already hold the
            // same reference.
            injectKeypassContractSignPendingActivity(activity);
        }

        /**
         * Only the environment is null-checked; app code, cache size and the two retry values are
         * passed exactly as MainComponent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }

        /**
         * Must run before contractSignPendingInteractor is called, otherwise
         * inMemoryRepositoryProvider is still null and get() fails with a NullPointerException.
         */
        public final void initialize(PendingViewHolder pendingContractModule,
                ContractSignModule contractSignModule, MainComponent mainComponent) {
            inMemoryRepositoryProvider = DoubleCheck.provider(ContractUseCaseFactory.create(contractSignModule));
        }

        public final PendingContractController pendingContractController() {
            // Not cached: each call yields a new controller over a new interactor.
            return new PendingContractController(contractSignPendingInteractor());
        }

        public final ContractSignPendingInteractor contractSignPendingInteractor() {
            // Argument order follows the interactor constructor; only the InMemoryRepository is
            // shared between calls, while the DelayManager and the other parts are new each time.
            return new ContractSignPendingInteractor(contractSignPendingRepository(), userInteractor(),
                    pendingContractPresenter(), inMemoryRepositoryProvider.get(), new DelayManager());
        }

        public final PendingContractPresenter pendingContractPresenter() {
            // The factory is written with its full package because a same-package class shares the
            // simple name PendingContractFactory.
            return new PendingContractPresenter(fr.lorveto.android.common.demat.waitingcontracts.contract.pending.PendingContractFactory.providePendingContract(pendingContractModule));
        }

        public final ContractSignPendingRepository contractSignPendingRepository() {
            // The repository is assembled from the contract sign module plus four MainComponent
            // values, each rejected if null.
            return PendingContractsFactory.providePendingContracts(contractSignModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        public final NotationInteractor notationInteractor() {
            // Both notation repositories are checked for null before the interactor is built, so a
            // missing binding fails at injection time.
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            // Builds a new NotationInteractor for every RatingPresenter, combined with two
            // executors and the feature flipper from MainComponent.
            return new RatingPresenter(notationInteractor(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver endPointResolver() {
            // The data source factory and the endpoint resolver from MainComponent are both
            // checked for null before use.
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        public final UserInteractor userInteractor() {
            // A new UserInteractor is built on each call, wrapping MainComponent's user
            // repository.
            return new UserInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
        }
    }

    /**
     * Fields stay public, so they can also be set without the setters, which skips the setters'
     * null check.
     */
    public static final class Builder {
        public PendingViewHolder pendingContractModule;
        public ContractSignModule contractSignModule;
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * checkBuilderRequirement throws IllegalStateException when pendingContractModule or
         * mainComponent is still null; contractSignModule alone falls back to a new default
         * instance.
         */
        public KeypassContractSignPendingInjector build() {
            Preconditions.checkBuilderRequirement(pendingContractModule, PendingViewHolder.class);
            if (contractSignModule == null) {
                contractSignModule = new ContractSignModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // Passing null selects the marker constructor of the implementation, which delegates
            // to the three-argument one.
            return new PendingContractComponentImpl(pendingContractModule, contractSignModule, mainComponent, null);
        }

        // The marker parameter only selects this constructor.
        public Builder(PendingContractHolder marker) {
            // Delegating to the no-argument constructor leaves every field null until the setters
            // run.
            this();
        }

        public Builder setPendingModule(PendingViewHolder pendingModule) {
            // checkNotNull throws a NullPointerException on a null argument, so this setter never
            // stores null; it returns the builder for chaining.
            pendingContractModule = Preconditions.checkNotNull(pendingModule);
            return this;
        }

        public Builder setMainComponent(MainComponent mainComponent) {
            // As with setPendingModule, a null argument fails immediately and the builder is
            // returned for chaining.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
