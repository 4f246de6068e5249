/*
 * Wires the essential-information screen for waiting contracts: from a MainComponent it builds a
 * ContractOpener with its dependencies and writes it, together with shared services, into
 * EssentialInformationsActivity. The Builder holds the MainComponent, build() creates
 * EssentialComponentImpl, and inject() runs the field setters in a fixed sequence. Control from
 * the activity's controller goes through ContractOpenerImpl to ContractInfoLoader, which draws on
 * two repositories and a presenter. Only the WaitingContractsView holder is cached; the
 * presenter's view and the activity's viewDecorator field both come from that single instance, and
 * every other dependency is built per call.
 */
package net.norvemex.mescomptes.demat.waitingcontract.essential;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialInteractorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpener;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialGatewayFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpenerImpl;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialPresenterDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialPresenterFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.WaitingContractsPresenter;
import fr.lorveto.android.common.demat.waitingcontracts.essential.WaitingContractsView;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.demat.waitingcontracts.CheckInformationRepository;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoLoader;
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractInfoRepository;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

import javax.inject.Provider;

public final class DaggerEssentialComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The MainComponent is the sole source of upstream bindings; apart from viewDecoratorProvider,
     * nothing built here is kept between calls.
     */
    public static final class EssentialComponentImpl implements EssentialInformationsComponent {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        /**
         * DoubleCheck memoizes the decorator factory, so the first get() creates the ValueHolder
         * and later calls return it, linking the activity's field to the presenter's view.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<WaitingContractsView>> viewDecoratorProvider;
        public final EssentialComponentImpl essentialComponentImpl = this;
        public final MainComponent mainComponent;

        /**
         * initialize runs before any inject call can reach waitingContractsView() or the executor
         * line of the injection, both of which dereference viewDecoratorProvider.
         */
        public EssentialComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(mainComponent);
        }

        /**
         * The field assignment happens inside the factory argument, so mainThreadExecutorProvider
         * and the decorator factory refer to the same provider.
         */
        public final void initialize(MainComponent mainComponent) {
            // The view decorator is created once and shared for the component's lifetime
            viewDecoratorProvider = DoubleCheck.provider(EssentialPresenterDecoratorFactory.create(
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Each checkNotNullFromComponent throws a NullPointerException when its MainComponent
         * getter returns null, leaving the activity with only the fields set before that call.
         */
        public final EssentialInformationsActivity injectEssentialInformationsActivity(EssentialInformationsActivity activity) {
            // batchManager() runs again for injectBatchClient, so the two batch fields get
            // distinct BatchManager objects with identical settings.
            BaseActivityInjector.injectBatch(activity, batchManager());
            BaseAuthenticatedActivityInjector.injectSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseActivityInjector.injectBellaRen(activity, endPointResolver());
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectNotation(activity, ratingPresenter());
            GreenThemedActivityInjector.injectThemeSource(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(activity, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            BaseActivityInjector.injectRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            AuthenticatedActivityInjector.injectManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(activity, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            BaseActivityInjector.injectCelebrus(activity, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            GreenActivityInjector.injectBatchClient(activity, batchManager());
            GreenActivityInjector.injectFeatureFlipper(activity, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(activity, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // contractOpener() builds the loader, presenter and view, and that view already
            // fetched the memoized holder, which the next line injects as the same instance.
            EssentialActivityInjector.injectPresenter(activity, contractOpener());
            EssentialActivityInjector.injectExecutor(activity, viewDecoratorProvider.get());
            return activity;
        }

        /**
         * Implements EssentialInformationsComponent by delegating; the returned activity is the
         * argument itself and is ignored.
         */
        @Override
        public void inject(EssentialInformationsActivity activity) {
            injectEssentialInformationsActivity(activity);
        }

        /**
         * Only the environment passes through checkNotNullFromComponent; the remaining four
         * MainComponent values reach BatchManager unchecked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(),
                    mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Typed as CheckInformationRepository though obtained from provideEssentialInteractor; it
         * needs the local date converter, unlike contractInfoRepository, and its argument order
         * differs, so each list must follow its own factory's parameters.
         */
        public final CheckInformationRepository checkInformationRepository() {
            return EssentialInteractorFactory.provideEssentialInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter()));
        }

        /**
         * The MainComponent executor and a new ContractOpenerImpl go to EssentialGatewayFactory,
         * whose result becomes the activity's controller.
         */
        public final ContractOpener contractOpener() {
            return EssentialGatewayFactory.provideEssentialGateway(
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), contractOpenerImpl());
        }

        public final ContractOpenerImpl contractOpenerImpl() {
            return new ContractOpenerImpl(contractInfoLoader());
        }

        /**
         * Arguments are the presenter, the contract info repository and the check information
         * repository in that order; each call builds all three anew, so two loaders share only the
         * view holder.
         */
        public final ContractInfoLoader contractInfoLoader() {
            return new ContractInfoLoader(waitingContractsPresenter(), contractInfoRepository(), checkInformationRepository());
        }

        /**
         * Its view comes from waitingContractsView(), so it is made from the memoized holder; the
         * error provider and resources are null-checked.
         */
        public final WaitingContractsPresenter waitingContractsPresenter() {
            return new WaitingContractsPresenter(waitingContractsView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * Takes four MainComponent dependencies and no date converter, in the order
         * EssentialRepositoryFactory.provideEssentialRepository expects.
         */
        public final ContractInfoRepository contractInfoRepository() {
            return EssentialRepositoryFactory.provideEssentialRepository(Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getBnpOkHttpDataSource()));
        }

        /**
         * Goes through the memoized provider rather than building a holder, so each view returned
         * here is made from the same ValueHolder.
         */
        public final WaitingContractsView waitingContractsView() {
            return EssentialPresenterFactory.provideEssentialPresenter(viewDecoratorProvider.get());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Used only for the notation field; each call creates its own NotationInteractor and reads
         * both executors and the feature flipper from MainComponent.
         */
        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Combines the data source factory and the MainComponent's endpoint resolver, both
         * null-checked, into a new EndPointResolver per call.
         */
        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Caches nothing: each get() re-reads the main thread executor from MainComponent and
         * throws a NullPointerException if it is null.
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
    }

    /**
     * build() fails through checkBuilderRequirement with an IllegalStateException unless
     * appComponent was called first.
     */
    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        public EssentialInformationsComponent build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new EssentialComponentImpl(mainComponent);
        }

        /**
         * A null component is rejected here through checkNotNull; calling it twice keeps the later
         * component.
         */
        public Builder appComponent(MainComponent component) {
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
