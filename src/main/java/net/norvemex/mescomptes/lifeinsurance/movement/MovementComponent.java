/*
 * Builds the per-fragment object graph for the movement list screen from the app-wide
 * MainComponent and writes it into LifeInsuranceMovementFragment. Six small Provider classes each
 * forward one MainComponent getter. initialize chains them into repository, interactor, view
 * holder, view and presenter providers, memoizing the last four with DoubleCheck. injectFragment
 * then fills the shared superclass fields and hands the fragment the memoized presenter and view
 * holder. Use builder().appComponent(...).build().inject(fragment); build supplies default
 * modules.
 */
package net.norvemex.mescomptes.lifeinsurance.movement;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.MovementRepositoryFactory;
import fr.lorveto.android.common.lifeinsurance.movement.MovementView;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.lifeinsurance.movement.LifeInsuranceMovementInteractor;
import fr.lorveto.core.repository.lifeinsurance.movement.MovementRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatterFactory;
import fr.lorveto.shared.android.formatter.NumberFormatterFactory;
import fr.lorveto.shared.android.formatter.TextFormatterFactory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class MovementComponent {

    /**
     * initialize runs inside the constructor, so every provider exists before any inject call, and
     * the memoized objects live as long as this instance.
     */
    public static final class MovementComponentImpl implements MovementInjector {

        @Override public void inject(
                LifeInsuranceMovementFragment instance
        ) {
            injectFragment(instance);
        }

        /**
         * The six adapter classes share this pattern: no caching, a fresh call to the
         * MainComponent getter on each get(), and NullPointerException if that getter returns
         * null.
         */
        public static final class SharedInstanceProvider implements Provider<MainThreadExecutor> {

            public final MainComponent appComponent;

            public SharedInstanceProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getMainThreadExecutor());
            }
        }

        public static final class ExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent appComponent;

            public ExceptionProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public ErrorReporter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorReporter());
            }
        }

        public static final class CacheProvider implements Provider<CacheManager> {

            public final MainComponent appComponent;

            public CacheProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public CacheManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getCacheManager());
            }
        }

        /**
         * Supplies the ErrorProvider that the presenter factory receives as commonProvider.
         */
        public static final class CoreCommonProvider implements Provider<ErrorProvider> {

            public final MainComponent appComponent;

            public CoreCommonProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public ErrorProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getErrorProvider());
            }
        }

        public static final class DataSourceProvider implements Provider<DataSourceFactory> {

            public final MainComponent appComponent;

            public DataSourceProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public DataSourceFactory get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDataSourceFactory());
            }
        }

        public static final class ExecutorProvider implements Provider<Executor> {

            public final MainComponent appComponent;

            public ExecutorProvider(MainComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override public Executor get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getExecutor());
            }
        }

        public final MovementComponentImpl self;

        public Provider<Executor> executorProvider;

        public Provider<DataSourceFactory> dataSourceProvider;

        public Provider<CacheManager> cacheProvider;

        public Provider<ErrorReporter> exceptionProvider;

        /**
         * Not memoized. Within this component only the memoized interactor factory reads it, so a
         * repository is requested once per component.
         */
        public Provider<MovementRepository> repositoryProvider;

        /**
         * Memoized, so the presenter built from it and any later get() share one interactor.
         */
        public Provider<LifeInsuranceMovementInteractor> interactorProvider;

        /**
         * Memoized holder: the fragment receives this instance at injection, and viewProvider is
         * built from this same provider, so both see one holder.
         */
        public Provider<com.elnovex.executordecorator.ValueHolder<MovementView>> viewDecoratorProvider;

        /**
         * Memoized view that MovementServiceFactory builds from the holder provider.
         */
        public Provider<MovementView> viewProvider;

        public Provider<ErrorProvider> commonProvider;

        /**
         * Memoized presenter; the fragment's presenter field receives it on injection.
         */
        public Provider<MovementListener> presenterProvider;
        public Provider<MainThreadExecutor> sharedProvider;

        public final MainComponent appComponent;

        /**
         * Only the app component is stored; the modules are used only while initialize runs.
         */
        public MovementComponentImpl(
                MovementModule movementModule,
                LifeInsuranceRepositoryModule lifeInsuranceModule,
                MainComponent appComponent
        ) {
            self = this;
            this.appComponent = appComponent;

            initialize(movementModule, lifeInsuranceModule, appComponent);
        }

        public MovementComponentImpl(
                MovementModule movementModule,
                LifeInsuranceRepositoryModule lifeInsuranceModule,
                MainComponent appComponent,
                MovementSupportModule deliverySupport
        ) {
            this(movementModule, lifeInsuranceModule, appComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(
                final MovementModule movementModule,
                final LifeInsuranceRepositoryModule lifeInsuranceModule,
                final MainComponent appComponent
        ) {
            // Order matters: each provider must be assigned before a later factory receives it.
            // repositoryProvider needs the data source, cache and exception providers, and
            // interactorProvider needs repositoryProvider.
            executorProvider = new ExecutorProvider(appComponent);
            dataSourceProvider = new DataSourceProvider(appComponent);
            cacheProvider = new CacheProvider(appComponent);
            exceptionProvider = new ExceptionProvider(appComponent);
            repositoryProvider =
                    MovementRepositoryFactory
                            .create(
                                lifeInsuranceModule, dataSourceProvider, cacheProvider,
                                exceptionProvider
                            );
            interactorProvider =
                    dagger.internal.DoubleCheck.provider(
                            InteractorFactory
                                    .create(
                                        movementModule, repositoryProvider
                                    )
                    );
            // Must precede viewDecoratorProvider, which builds the holder around this main-thread
            // executor provider.
            sharedProvider = new SharedInstanceProvider(appComponent);
            viewDecoratorProvider =
                    dagger.internal.DoubleCheck.provider(
                            MovementDecoratorFactory
                                    .create(
                                        movementModule, sharedProvider
                                    )
                    );
            viewProvider =
                    dagger.internal.DoubleCheck.provider(
                            MovementServiceFactory
                                    .create(
                                        movementModule, viewDecoratorProvider
                                    )
                    );
            commonProvider = new CoreCommonProvider(appComponent);
            // The presenter receives the app's general executor (not the main-thread one), the
            // memoized interactor and view, the error provider, and number, text and date
            // formatter factories.
            presenterProvider =
                    dagger.internal.DoubleCheck.provider(
                            MovementPresenterFactory
                                    .create(
                                        movementModule,
                                        executorProvider,
                                        interactorProvider,
                                        viewProvider,
                                        commonProvider,
                                        NumberFormatterFactory.create(),
                                        TextFormatterFactory.create(),
                                        DateFormatterFactory.create()
                                    )
                    );
        }

        /**
         * Sets the shared superclass fields first (device info manager, analytics, main-thread
         * executor, password repository, two clients), then this screen's presenter and holder,
         * and returns the same instance.
         */
        public final LifeInsuranceMovementFragment injectFragment(
                LifeInsuranceMovementFragment instance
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
            MainActivityInjector
                .injectBatchClient(
                    instance, provideBatch()
                );
            // The first get() builds the interactor, holder, view and presenter; later injections
            // through this component reuse them.
            MovementFragmentInjector
                .injectPresenter(
                    instance, presenterProvider.get()
                );
            MovementFragmentInjector
                .injectViewDecorator(
                    instance, viewDecoratorProvider.get()
                );
            return instance;
        }

        /**
         * A new BatchManager per injection; only the environment is null-checked, and the other
         * four values pass through as returned.
         */
        public final BatchManager provideBatch() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(appComponent.getEnvironment()), appComponent.getAppCode(), appComponent.getMaxCacheSize(), appComponent.getRetryCount(), appComponent.getMaxRetries());
        }

    }

    /**
     * Component builder.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    public static final class MovementComponentBuilder {

        public MovementModule movementModule;
        public LifeInsuranceRepositoryModule lifeInsuranceModule;
        public MainComponent appComponent;

        public MovementComponentBuilder() {
        }

        // The marker argument is unused.
        public MovementComponentBuilder(MovementAnchor anchor) {
            this();
        }

        /**
         * Set a reference to the app component.
         *
         * @param appComponent app component to use
         * @return builder
         */
        public MovementComponentBuilder appComponent(MainComponent appComponent) {
            // A null argument throws NullPointerException here rather than in build.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Unset modules get no-argument defaults; checkBuilderRequirement throws
         * IllegalStateException when appComponent(...) was never called. Each call returns a new
         * component with its own memoized objects.
         */
        public MovementInjector build() {
            if (this.movementModule == null) {
                this.movementModule = new MovementModule();
            }
            if (this.lifeInsuranceModule == null) {
                this.lifeInsuranceModule = new LifeInsuranceRepositoryModule();
            }
            Preconditions.checkBuilderRequirement(this.appComponent, MainComponent.class);
            return new MovementComponentImpl(
                    movementModule,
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
    public static MovementComponentBuilder builder() {
        // The returned builder starts with all three fields unset.
        return new MovementComponentBuilder(null);
    }
}
