/*
 * Builds the object graph for the life-insurance financial services fragment from the app-wide
 * MainComponent and two modules, then writes the results into the fragment's fields. The builder
 * fills in default modules, requires a MainComponent, and constructs
 * FinancialServicesComponentImpl. Its initialize sets up the one cached object, a memoized
 * ValueHolder of the view built on the main-thread executor. Each injection creates a fresh
 * presenter from a fresh interactor, repository, label set and formatters. The fragment then
 * receives that presenter and the same cached ValueHolder the presenter's view was derived from.
 * Callers go builder().appComponent(...).build() and then call inject.
 */
package net.norvemex.mescomptes.lifeinsurance.financialservices;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.FinancialServicesRepositoryProviderFactory;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServiceLabels;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesModule;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesPresenter;
import fr.lorveto.android.common.lifeinsurance.financialservices.FinancialServicesView;
import fr.lorveto.android.common.lifeinsurance.financialservices.ProvideInteractorFactory;
import fr.lorveto.android.common.lifeinsurance.financialservices.ProvidePresenterFactory;
import fr.lorveto.android.common.lifeinsurance.financialservices.ProvideViewDecoratorFactory;
import fr.lorveto.android.common.lifeinsurance.financialservices.ProvideViewFactory;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceDetailInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceDetailRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.PercentFormatter;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class FinancialServicesComponent {

    /**
     * Per-fragment graph: apart from the view holder, every object is created anew on each provide
     * call. Each MainComponent value passes through checkNotNullFromComponent, which throws
     * NullPointerException if the app component returns null.
     */
    public static final class FinancialServicesComponentImpl
        implements net.norvemex.mescomptes.lifeinsurance.financialservices.FinancialServicesInjector {

        public final FinancialServicesComponentImpl self;

        /**
         * Assigned in initialize, not in the constructor, and it must be set before
         * fragmentPresenterProvider, which is built from it.
         */
        public Provider<MainThreadExecutor> sharedProvider;

        public final FinancialServicesModule financialServicesModule;

        public final LifeInsuranceRepositoryModule lifeInsuranceModule;

        public final MainComponent appComponent;

        /**
         * Despite its name this holds the memoized ValueHolder of the view, not a presenter.
         * DoubleCheck makes every get() on one component return the same instance, so the fragment
         * and provideViewDecorator see one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<FinancialServicesView>> fragmentPresenterProvider;

        /**
         * Adapts MainComponent's getter to a Provider. It asks the app component again on every
         * get() instead of caching, and throws NullPointerException when the result is null.
         */
        public static final class AppSharedProvider implements Provider<MainThreadExecutor> {

            public final MainComponent appComponent;

            public AppSharedProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
            }
        }

        /**
         * Stores the modules and app component before initialize runs, because the provide methods
         * later read these fields.
         */
        public FinancialServicesComponentImpl(
            FinancialServicesModule financialServicesModule,
            LifeInsuranceRepositoryModule lifeInsuranceModule,
                MainComponent appComponent
        ) {
            self = this;
            this.appComponent = appComponent;
            this.financialServicesModule = financialServicesModule;
            this.lifeInsuranceModule = lifeInsuranceModule;

            initialize(financialServicesModule, lifeInsuranceModule, appComponent);
        }

        /**
         * Constructor the builder calls; it delegates to the three-argument constructor.
         */
        public FinancialServicesComponentImpl(
            FinancialServicesModule financialServicesModule,
            LifeInsuranceRepositoryModule lifeInsuranceModule,
                MainComponent appComponent,
                FinancialServicesSupport support
        ) {
            this(financialServicesModule, lifeInsuranceModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(
                final FinancialServicesModule financialServicesModule,
                final LifeInsuranceRepositoryModule lifeInsuranceModule,
                final MainComponent appComponent
        ) {
            // sharedProvider must exist before the next statement hands it to the view decorator
            // factory.
            sharedProvider = new AppSharedProvider(appComponent);
            // Wrapped in DoubleCheck so the view holder is created at most once per component
            // instance, on the first get().
            fragmentPresenterProvider = dagger.internal.DoubleCheck.provider(
                                ProvideViewDecoratorFactory.create(financialServicesModule, sharedProvider));
        }

        /**
         * Fills the shared superclass fields first: device info manager, analytics, main-thread
         * executor, password repository and two clients. It then injects this screen's presenter
         * and view holder, and returns the same instance it was given.
         */
        public final net.norvemex.mescomptes.lifeinsurance.
            financialservices.LifeInsuranceFinancialServicesFragment
        injectFragment(
            net.norvemex.mescomptes.lifeinsurance.
                financialservices.LifeInsuranceFinancialServicesFragment instance
        ) {
            AnalyticsInjector
                .injectManagers(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfoManager()));
            AnalyticsInjector
                .injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
            AnalyticsInjector
                .injectExecutor(instance, Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor()));
            MainActivityInjector
                .injectVerifyPassword(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyPasswordRepository())
                );
            MainActivityInjector
                .injectCelebrusClient(
                    instance, Preconditions.checkNotNullFromComponent(appComponent.getCelebrus())
                );
            // A new BatchManager is built for each injection; it is not cached on the component.
            MainActivityInjector
                .injectBatchClient(
                    instance, provideBatch()
                );
            // provideFragmentPresenter reaches fragmentPresenterProvider through
            // provideViewDecorator, so the holder is created here on first use, and the next
            // statement receives that same holder.
            FragmentInjector
                .injectPresenter(
                    instance, provideFragmentPresenter()
                );
            FragmentInjector
                .injectViewDecorator(
                    instance, fragmentPresenterProvider.get()
                );
            return instance;
        }

        /**
         * Delegates to injectFragment and drops its return value.
         */
        @Override public void inject(
                net.norvemex.mescomptes.lifeinsurance.financialservices.LifeInsuranceFinancialServicesFragment instance
        ) {
            injectFragment(instance);
        }

        /**
         * Passes the cached holder to the module's view factory, so the view given to the
         * presenter is derived from the same holder that the fragment receives.
         */
        public final FinancialServicesView provideViewDecorator() {
            return ProvideViewFactory
                    .provide(
                        financialServicesModule, fragmentPresenterProvider.get()
                    );
        }

        /**
         * Not cached: every call asks the repository factory for a new repository built from the
         * module plus the app's data source factory, cache manager and error reporter, each
         * null-checked.
         */
        public final LifeInsuranceDetailRepository provideRepository() {
            return FinancialServicesRepositoryProviderFactory
                    .provideFinancialServicesRepository(
                        lifeInsuranceModule,
                            Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory()),
                            Preconditions.checkNotNullFromComponent(appComponent.getCacheManager()),
                            Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter())
                    );
        }

        /**
         * Assembles a new presenter on each call, in the factory's argument order: module, the
         * app's general executor (not the MainThreadExecutor), view, interactor, labels, new
         * currency and percent formatters, and error provider.
         */
        public final FinancialServicesPresenter provideFragmentPresenter() {
            return ProvidePresenterFactory
                    .provide(
                        financialServicesModule,
                            Preconditions.checkNotNullFromComponent(appComponent.getExecutor()),
                        provideViewDecorator(),
                        provideInteractor(),
                        provideFinancialServices(),
                        new CurrencyFormatter(),
                        new PercentFormatter(),
                            Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider())
                    );
        }

        /**
         * Labels read from the app's Resources; a new instance is created on each call.
         */
        public final FinancialServiceLabels provideFinancialServices() {
            return new FinancialServiceLabels(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
        }

        /**
         * Builds the interactor on a freshly provided repository each call; only
         * provideFragmentPresenter calls it.
         */
        public final LifeInsuranceDetailInteractor provideInteractor() {
            return ProvideInteractorFactory
                    .provide(
                        financialServicesModule, provideRepository()
                    );
        }

        /**
         * Only the environment is null-checked; the app code, cache size, retry count and max
         * retries are passed on exactly as MainComponent returns them.
         */
        public final BatchManager provideBatch() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
        }

    }

    /**
     * Component builder.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    public static final class FinancialServicesComponentBuilder {

        public FinancialServicesModule financialServicesModule;
        public LifeInsuranceRepositoryModule lifeInsuranceModule;
        public MainComponent appComponent;

        public FinancialServicesComponentBuilder() {
        }

        // The marker argument is unused.
        public FinancialServicesComponentBuilder(Void anchor) {
            this();
        }

        /**
         * A null argument throws NullPointerException here, before build is reached.
         */
        public FinancialServicesComponentBuilder appComponent(MainComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Modules left unset in the public fields get no-argument defaults. appComponent has no
         * default: checkBuilderRequirement throws IllegalStateException naming MainComponent if
         * appComponent(...) was never called. Each call returns a new component, so memoized state
         * belongs to one build.
         */
        public FinancialServicesInjector build() {
            if (this.financialServicesModule == null) {
                this.financialServicesModule = new FinancialServicesModule();
            }
            if (this.lifeInsuranceModule == null) {
                this.lifeInsuranceModule = new LifeInsuranceRepositoryModule();
            }
            Preconditions.checkBuilderRequirement(this.appComponent, MainComponent.class);
            return new FinancialServicesComponentImpl(
                financialServicesModule,
                    lifeInsuranceModule,
                    appComponent,
                    null
            );
        }
    }

    /**
     * Create a component builder.
     *
     * @return the component builder
     */
    public static FinancialServicesComponentBuilder builder() {
       // The returned builder starts with all three fields unset.
       return new FinancialServicesComponentBuilder(null);
    }
}
