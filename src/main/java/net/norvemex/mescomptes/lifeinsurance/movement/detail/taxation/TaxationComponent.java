/*
 * Wires the taxation detail screen and injects LifeInsuranceMovementDetailTaxationFragment. The
 * builder requires a MainComponent and creates default TaxationModule and
 * LifeInsuranceRepositoryModule instances, and the component builds everything else on demand from
 * MainComponent's accessors. Each inject calls the repository, interactor and presenter factories
 * again and creates a new BatchManager. The ValueHolder, by contrast, comes from one memoized
 * provider, so the presenter's view and the fragment's executorDecorator field are the same
 * object. That sharing is what lets the fragment's setValue route the presenter's results to it.
 */
package net.norvemex.mescomptes.lifeinsurance.movement.detail.taxation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.MovementRepositoryFactory;
import fr.lorveto.android.common.lifeinsurance.MovementTaxationRepositoryProviderFactory;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.MovementTaxationView;
import fr.lorveto.android.common.lifeinsurance.movement.detail.taxation.TaxationDetailView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.interactors.lifeinsurance.movement.detailtaxation.MovementDetailTaxationInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.core.repository.lifeinsurance.movement.detail.taxation.TaxationRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

/** Provides builder to create {@link FragmentInjector} objects. */
public final class TaxationComponent {

    public static TaxationComponentBuilder builder() {

        return new TaxationComponentBuilder();
    }

    /**
     * Builds {@link FragmentInjector} objects; the modules are optional, the main component is required.
     */
    public static final class TaxationComponentBuilder {
        /**
         * Both module fields are left null until build fills in defaults. The builder has no
         * setter for them, so the defaults are always used.
         */
        private TaxationModule module;

        private LifeInsuranceRepositoryModule lifeInsuranceModule;

        private MainComponent mainComponent;

        private TaxationComponentBuilder() {
        }

        public FragmentInjector build() {
            if (module == null) {
                this.module = new TaxationModule();
            }

            if (lifeInsuranceModule == null) {
                this.lifeInsuranceModule = new LifeInsuranceRepositoryModule();
            }

            // Throws IllegalStateException when setMainComponent was never called; the fragment
            // calls it before build.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new TaxationComponentImpl(module, lifeInsuranceModule, mainComponent);
        }

        public TaxationComponentBuilder setMainComponent(MainComponent component) {
            // A null component is rejected here with a NullPointerException rather than failing
            // later in build.
            this.mainComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }

    private static final class TaxationComponentImpl implements FragmentInjector {
        private final TaxationModule module;

        private final LifeInsuranceRepositoryModule lifeInsuranceModule;

        private final MainComponent mainComponent;

        private final TaxationComponentImpl self = this;

        /**
         * Reads MainComponent.getMainThreadExecutor on each get. It is used only by the decorator
         * factory, whose result DoubleCheck caches.
         */
        private Provider<MainThreadExecutor> mainThreadExecutorProvider;

        private Provider<com.elnovex.executordecorator.ValueHolder<MovementTaxationView>> executorDecoratorProvider;

        private TaxationComponentImpl(TaxationModule module, LifeInsuranceRepositoryModule lifeInsuranceModule, MainComponent mainComponent) {

            this.mainComponent = mainComponent;
            this.module = module;
            this.lifeInsuranceModule = lifeInsuranceModule;


            initialize(module, lifeInsuranceModule, mainComponent);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final TaxationModule module, final LifeInsuranceRepositoryModule lifeInsuranceModule, final MainComponent mainComponent) {

            this.mainThreadExecutorProvider = new CallProvider(mainComponent);
            // DoubleCheck.provider memoizes the first holder, so provideView and injectMembers
            // receive the same ExecutorDecorator for this component's lifetime. The fragment's
            // onCreate builds a new component each time.
            this.executorDecoratorProvider = DoubleCheck.provider(ExecutorDecoratorFactory.create(module, mainThreadExecutorProvider));
        }

        /**
         * Nothing is cached here: each call asks the repository and movement-interactor factories
         * again.
         */
        private MovementDetailTaxationInteractor provideDetailInteractor() {
            return DetailInteractorFactory.provide(module, provideRepository(), provideMovementInteractor());
        }

        private TaxationRepository provideRepository() {
            // Both repository factories take the same three MainComponent dependencies.
            // checkNotNullFromComponent throws NullPointerException if the component returns null
            // for any of them.
            return MovementTaxationRepositoryProviderFactory.provideMovementTaxationRepository(lifeInsuranceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        private LifeInsuranceMovementInteractor provideMovementInteractor() {
            return MovementInteractorFactory.provide(module, provideMovementRepository());
        }

        private MovementRepository provideMovementRepository() {
            return MovementRepositoryFactory.provideMovementRepository(lifeInsuranceModule, Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        private TaxationDetailView provideDetailModel() {
            // The arguments follow the parameter order of TaxationPresenterFactory.provide:
            // executor, detail interactor, view, error provider, then new currency, percent and
            // date formatters.
            return TaxationPresenterFactory.provide(
                module,
                Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()),
                provideDetailInteractor(),
                provideView(),
                Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()),
                new CurrencyFormatter(),
                new PercentFormatter(),
                new DateFormatter()
            );
        }

        private MovementTaxationView provideView() {
            // The view comes through the memoized holder, so the presenter reports to the same
            // object the fragment later attaches to.
            return TaxationViewFactory.provide(module, executorDecoratorProvider.get());
        }

        private BatchManager provideBatchService() {
            // A new BatchManager is built from five MainComponent values on every injection.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        @Override
        public void inject(LifeInsuranceMovementDetailTaxationFragment fragment) {
            injectMembers(fragment);
        }

        private LifeInsuranceMovementDetailTaxationFragment injectMembers(LifeInsuranceMovementDetailTaxationFragment instance) {
            // Superclass fields are filled first, then the presenter and the holder. All of them
            // are set before inject returns, which the fragment relies on before it calls
            // super.onCreate.
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, provideBatchService());
            FragmentFieldSetters.setPresenter(instance, provideDetailModel());
            // Because of DoubleCheck, this is the same instance as the presenter's view. A
            // separate holder here would leave the presenter reporting to a holder whose value
            // stays null.
            FragmentFieldSetters.setExecutorDecorator(instance, executorDecoratorProvider.get());
            return instance;
        }

        private static final class CallProvider implements Provider<MainThreadExecutor> {
            private final MainComponent mainComponent;

            CallProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }
}
