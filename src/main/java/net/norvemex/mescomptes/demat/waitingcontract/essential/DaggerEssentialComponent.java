package net.norvemex.mescomptes.demat.waitingcontract.essential;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.demat.waitingcontracts.essential.CheckInformationRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoRepositoryFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpener;
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpenerDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpenerImpl;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialViewDecoratorFactory;
import fr.lorveto.android.common.demat.waitingcontracts.essential.EssentialViewFactory;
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

/**
 * Builds the injector for the essential-information screen on top of a MainComponent. Only the
 * view decorator is memoized; every other object is built fresh on each request.
 */
public final class DaggerEssentialComponent {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * One instance per build() call, so the single view decorator is shared only by activities
     * injected through this same component instance.
     */
    public static final class EssentialComponentImpl implements EssentialInformationsComponent {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public Provider<com.elnovex.executordecorator.a<WaitingContractsView>> viewDecoratorProvider;
        public final EssentialComponentImpl essentialComponentImpl = this;
        public final MainComponent mainComponent;

        public EssentialComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(mainComponent);
        }

        /**
         * Called from the constructor before any injection can happen. The executor provider field
         * is assigned inside the argument, so it is set exactly when the decorator factory
         * receives it.
         */
        public final void initialize(MainComponent mainComponent) {
            // The view decorator is created once and shared for the component's lifetime
            viewDecoratorProvider = DoubleCheck.provider(EssentialViewDecoratorFactory.create(
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(mainComponent)));
        }

        /**
         * Base-class fields are set first, then the screen's own controller and view decorator.
         * Each call builds a new BatchManager, EndPointResolver, RatingPresenter and opener chain.
         * A null from any MainComponent accessor throws NullPointerException here, not inside the
         * activity.
         */
        public final EssentialInformationsActivity injectEssentialInformationsActivity(EssentialInformationsActivity activity) {
            BaseActivityInjector.injectBatchManager(activity, batchManager());
            BaseActivityInjector.injectSessionManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.sessionManager()));
            BaseActivityInjector.injectEndPointResolver(activity, endPointResolver());
            BaseActivityInjector.injectTracker(activity, Preconditions.checkNotNullFromComponent(mainComponent.tracker()));
            BaseActivityInjector.injectRatingPresenter(activity, ratingPresenter());
            BaseActivityInjector.injectNavigator(activity, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            BaseAuthenticatedActivityInjector.injectAuthenticationManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.authenticationManager()));
            BaseAuthenticatedActivityInjector.injectSessionTimeoutHandler(activity, Preconditions.checkNotNullFromComponent(mainComponent.sessionTimeoutHandler()));
            AuthenticatedActivityInjector.injectAccountManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.accountManager()));
            AuthenticatedActivityInjector.injectUserRepository(activity, Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()));
            AuthenticatedActivityInjector.injectMainThreadExecutor(activity, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenActivityInjector.injectThemeManager(activity, Preconditions.checkNotNullFromComponent(mainComponent.themeManager()));
            // This is a second, separate BatchManager instance, not the one handed to
            // BaseActivityInjector above.
            GreenThemedActivityInjector.injectBatchManager(activity, batchManager());
            GreenThemedActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
            GreenThemedActivityInjector.injectAppConfiguration(activity, Preconditions.checkNotNullFromComponent(mainComponent.appConfiguration()));
            GreenThemedActivityInjector.injectUserSession(activity, Preconditions.checkNotNullFromComponent(mainComponent.userSession()));
            // The opener's presenter writes to the same decorator that the next line gives the
            // activity, because the provider memoizes it.
            EssentialActivityInjector.injectPresenter(activity, contractOpener());
            EssentialActivityInjector.injectExecutor(activity, viewDecoratorProvider.get());
            return activity;
        }

        @Override
        public void inject(EssentialInformationsActivity activity) {
            injectEssentialInformationsActivity(activity);
        }

        /**
         * Only the context is null-checked. The key, flags and version are passed on as
         * MainComponent returns them.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getContext()), mainComponent.batchApiKey(),
                    mainComponent.isBatchEnabled(), mainComponent.isDebug(), mainComponent.appVersion());
        }

        /**
         * Starts with apiConfiguration, while contractInfoRepository starts with httpClient. Keep
         * to each factory's own argument order. Only this repository receives the cache.
         */
        public final CheckInformationRepository checkInformationRepository() {
            return CheckInformationRepositoryFactory.provideRepository(Preconditions.checkNotNullFromComponent(mainComponent.apiConfiguration()),
                    Preconditions.checkNotNullFromComponent(mainComponent.authenticationTokenProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.jsonMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.cache()));
        }

        /**
         * The impl is wrapped together with the background executor. Every call builds a new chain
         * down to both repositories.
         */
        public final ContractOpener contractOpener() {
            return ContractOpenerDecoratorFactory.provideContractOpener(
                    Preconditions.checkNotNullFromComponent(mainComponent.backgroundExecutor()), contractOpenerImpl());
        }

        public final ContractOpenerImpl contractOpenerImpl() {
            return new ContractOpenerImpl(contractInfoLoader());
        }

        public final ContractInfoLoader contractInfoLoader() {
            // The presenter comes first, then the contract-info and check-information
            // repositories. Each one is newly built for this loader.
            return new ContractInfoLoader(waitingContractsPresenter(), contractInfoRepository(), checkInformationRepository());
        }

        public final WaitingContractsPresenter waitingContractsPresenter() {
            return new WaitingContractsPresenter(waitingContractsView(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        /**
         * No cache is passed here, unlike checkInformationRepository.
         */
        public final ContractInfoRepository contractInfoRepository() {
            return ContractInfoRepositoryFactory.provideRepository(Preconditions.checkNotNullFromComponent(mainComponent.httpClient()),
                    Preconditions.checkNotNullFromComponent(mainComponent.apiConfiguration()),
                    Preconditions.checkNotNullFromComponent(mainComponent.jsonMapper()),
                    Preconditions.checkNotNullFromComponent(mainComponent.authenticationTokenProvider()));
        }

        /**
         * Each call returns a new view wrapper, but always around the one memoized decorator.
         */
        public final WaitingContractsView waitingContractsView() {
            return EssentialViewFactory.provideView(viewDecoratorProvider.get());
        }

        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter ratingPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        public final EndPointResolver endPointResolver() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()));
        }

        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Reads MainComponent on every get(). A null result throws NullPointerException.
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        /**
         * Throws IllegalStateException when appComponent was never called.
         */
        public EssentialInformationsComponent build() {
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new EssentialComponentImpl(mainComponent);
        }

        public Builder appComponent(MainComponent component) {
            // Rejects null at once with NullPointerException, so build() never receives an
            // explicitly passed null.
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
