/*
 * Builds the dependency graph for the partial redemption screen and injects it into the fragment.
 * The builder needs a MainComponent, fills in default modules, and creates a component whose
 * constructor sets up one cached view holder. Each injection takes most collaborators from
 * MainComponent, rejecting nulls. It also builds a fresh chain on every call: repository into
 * interactor, then interactor into presenter, along with a view built from the cached holder. The
 * fragment and the view factory receive the same holder instance, so that holder is the link
 * between them.
 */
package net.norvemex.mescomptes.lifeinsurance.partialredemption;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.LifeInsuranceGatewayFactory;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionCallback;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionInteractorFactory;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionModule;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionPresenterFactory;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionView;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionViewFactory;
import fr.lorveto.android.common.lifeinsurance.partialredemption.ViewDecoratorFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsurancePaymentInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsurancePaymentRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerPartialRedemptionComponent {
    /**
     * Passes a null marker, which only selects the delegating constructor; setMainComponent must
     * still be called before build.
     */
    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Each component instance creates its own holder in initialize, so two separate builds never
     * share one.
     */
    public static final class PartialRedemptionComponentImpl implements PartialRedemptionComponent {
        public Provider<MainThreadExecutor> mainThreadExecutorProvider;
        public Provider<com.elnovex.executordecorator.ValueHolder<PartialRedemptionView>> viewDecoratorProvider;
        public final PartialRedemptionComponentImpl partialRedemptionComponentImpl = this;
        public final MainComponent mainComponent;
        public final PartialRedemptionModule partialRedemptionModule;
        public final LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule;

        public PartialRedemptionComponentImpl(PartialRedemptionModule partialRedemptionModule,
                LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.partialRedemptionModule = partialRedemptionModule;
            this.lifeInsuranceRepositoryModule = lifeInsuranceRepositoryModule;
            // Runs last in the constructor so viewDecoratorProvider is non-null before any inject
            // call reads it.
            initialize(partialRedemptionModule, lifeInsuranceRepositoryModule, mainComponent);
        }

        public final void initialize(PartialRedemptionModule module, LifeInsuranceRepositoryModule repositoryModule,
                MainComponent component) {
            // DoubleCheck memoizes the factory, so every get() on this component returns the same
            // holder; the fragment field and the view built in partialRedemptionView() are
            // therefore one object. The executor provider is stored in its field and handed to the
            // factory in the same expression.
            viewDecoratorProvider = DoubleCheck.provider(ViewDecoratorFactory.create(module,
                    mainThreadExecutorProvider = new MainThreadExecutorProvider(component)));
        }

        public final LifeInsurancePartialRedemptionFragment injectLifeInsurancePartialRedemptionFragment(
                LifeInsurancePartialRedemptionFragment fragment) {
            // Each checkNotNullFromComponent throws a NullPointerException when MainComponent
            // returns null, so a misconfigured parent fails during injection rather than later in
            // the fragment.
            AnalyticsInjector.injectManagers(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // batchManager() builds a new instance on every injection; nothing caches it.
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            // This holder and the view passed into the presenter come from the same memoized
            // provider, so they are the same instance.
            FragmentFieldInjector.setDecoratedPresenter(fragment, viewDecoratorProvider.get());
            FragmentFieldInjector.setPresenter(fragment, partialRedemptionCallback());
            return fragment;
        }

        /**
         * Used by build(); the marker is ignored and may be null.
         */
        public PartialRedemptionComponentImpl(PartialRedemptionModule module,
                LifeInsuranceRepositoryModule repositoryModule, MainComponent component, ComponentMarker marker) {
            this(module, repositoryModule, component);
        }

        @Override
        public void inject(LifeInsurancePartialRedemptionFragment fragment) {
            injectLifeInsurancePartialRedemptionFragment(fragment);
        }

        public final BatchManager batchManager() {
            // Combines five settings read from MainComponent, of which only the environment goes
            // through a null check.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Not cached: each call builds a new repository and wraps it in a new interactor.
         */
        public final LifeInsurancePaymentInteractor lifeInsurancePaymentInteractor() {
            return PartialRedemptionInteractorFactory.provideInteractor(partialRedemptionModule,
                    lifeInsurancePaymentRepository());
        }

        /**
         * Builds a new presenter on every call, with a new view, interactor and CurrencyFormatter.
         * The executor, masked number formatter and error provider come from MainComponent and
         * must be non-null.
         */
        public final PartialRedemptionCallback partialRedemptionCallback() {
            return PartialRedemptionPresenterFactory.providePresenter(partialRedemptionModule,
                    Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), partialRedemptionView(),
                    lifeInsurancePaymentInteractor(), new CurrencyFormatter(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getMaskedNumberFormatter()),
                    Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        public final LifeInsurancePaymentRepository lifeInsurancePaymentRepository() {
            return LifeInsuranceGatewayFactory.proxyCreatePartialRedemptionRepository(lifeInsuranceRepositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final PartialRedemptionView partialRedemptionView() {
            // Calls get() on the memoized provider, so every view built here receives the single
            // holder this component created.
            return PartialRedemptionViewFactory.provideView(partialRedemptionModule, viewDecoratorProvider.get());
        }

        /**
         * Reads the main thread executor from MainComponent on each get() rather than once at
         * construction.
         */
        public static final class MainThreadExecutorProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public MainThreadExecutorProvider(MainComponent component) {
                mainComponent = component;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    public static final class Builder {
        public PartialRedemptionModule partialRedemptionModule;
        public LifeInsuranceRepositoryModule lifeInsuranceRepositoryModule;
        public MainComponent mainComponent;

        public Builder() {}

        public PartialRedemptionComponent build() {
            // Missing modules are replaced with default instances; this builder has no setters for
            // them, so they are only non-null here if assigned directly.
            if (partialRedemptionModule == null) {
                partialRedemptionModule = new PartialRedemptionModule();
            }
            if (lifeInsuranceRepositoryModule == null) {
                lifeInsuranceRepositoryModule = new LifeInsuranceRepositoryModule();
            }
            // Throws IllegalStateException if setMainComponent was never called.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new PartialRedemptionComponentImpl(partialRedemptionModule, lifeInsuranceRepositoryModule,
                    mainComponent, null);
        }

        public Builder(BuilderMarker marker) {
            this();
        }

        public Builder setMainComponent(MainComponent component) {
            // Rejects null at once, so build() can only fail on a missing call, not on a null
            // argument.
            mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
