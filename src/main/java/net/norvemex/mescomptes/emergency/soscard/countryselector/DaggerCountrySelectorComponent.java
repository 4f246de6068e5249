/*
 * Wires a CardSOSCountrySelectorActivity from a MainComponent and a ProblemIdentifyModule. The
 * builder defaults the module, requires the MainComponent and creates the component, whose
 * constructor stores both and runs initialize to set up its providers. Injection fills the
 * base-activity and authenticated-activity fields from MainComponent getters, then the two
 * country-selector fields. The QueryFilter is rebuilt on each injection through a factory chain
 * (filter, interactor, callback, view), but the ValueHolder<CountriesView> comes from a cached
 * provider, so the activity and the view inside its filter share one holder per component.
 */
package net.norvemex.mescomptes.emergency.soscard.countryselector;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.soscard.SosCardIdsRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.soscard.SosCardIdsRepositoryFactory;
import fr.lorveto.soscard.ExecutorDecoratorProvider_Factory;
import fr.lorveto.soscard.CountryFilterInteractorFactory;
import fr.lorveto.soscard.ProblemIdentifyModule;
import fr.lorveto.soscard.QueryFilterFactory;
import fr.lorveto.soscard.CountriesCallbackFactory;
import fr.lorveto.soscard.CountriesViewFactory;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesCallback;
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView;
import fr.lorveto.soscard.infrastructure.problemeidentifie.QueryFilter;
import fr.lorveto.soscard.interactor.problemeidentifie.CountryFilterInteractor;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DaggerCountrySelectorComponent {

    /**
     * The null argument picks the marker constructor, which chains to the no-argument one.
     */
    public static CountrySelectorComponentBuilder newBuilder() {
        return new CountrySelectorComponentBuilder(null);
    }

    public static final class CountrySelectorComponentImpl implements CountrySelectorInjector2 {
        public final CountrySelectorComponentImpl selfComponent = this;

        public final MainComponent mainComponent;

        public final ProblemIdentifyModule soscardModule;

        /**
         * Reads the main-thread executor from MainComponent anew on every get(); this provider
         * caches nothing itself.
         */
        public javax.inject.Provider<MainThreadExecutor> serviceProvider;

        /**
         * Wrapped in DoubleCheck, so the first get() builds the ValueHolder and every later get()
         * on this component returns that same instance; both injectActivity and
         * createProblemService read it.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<CountriesView>> problemExecutorProvider;

        /**
         * Fields are assigned before initialize runs, and both providers stay null until it
         * finishes, so no injection can come earlier.
         */
        public CountrySelectorComponentImpl(ProblemIdentifyModule soscardModuleParam, MainComponent mainComponentParam) {


            this.mainComponent = mainComponentParam;
            this.soscardModule = soscardModuleParam;
            initialize(soscardModuleParam, mainComponentParam);

        }

        /**
         * The marker's type only distinguishes this overload; build passes null for it, and the
         * call delegates to the two-argument constructor.
         */
        public CountrySelectorComponentImpl(ProblemIdentifyModule soscardModuleParam, MainComponent mainComponentParam,
                ComponentMarker marker) {
            this(soscardModuleParam, mainComponentParam);
        }

        /**
         * Uses the parameters rather than the fields, though they hold the same objects; the
         * executor is handed to the decorator factory as a Provider, not as a value.
         */
        public final void initialize(final ProblemIdentifyModule soscardModuleParam,
        final MainComponent mainComponentParam) {
            this.serviceProvider = new SharedServiceProvider(mainComponentParam);
            this.problemExecutorProvider =
                dagger.internal.DoubleCheck.provider(
                    ExecutorDecoratorProvider_Factory.create(
                        soscardModuleParam, serviceProvider));
        }

        @Override
        public void inject(CardSOSCountrySelectorActivity instance) {
            injectActivity(instance);
        }

        /**
         * Fills fields in a fixed order: six base-activity fields, two base-authenticated ones,
         * three app-level ones, then the country-selector pair. Every MainComponent value goes
         * through checkNotNullFromComponent, so a getter returning null throws
         * NullPointerException and leaves the earlier fields already written.
         */
        public final CardSOSCountrySelectorActivity injectActivity(
            CardSOSCountrySelectorActivity instance) {
            fr.lorveto.android.common.BaseActivityInjector.injectBatch(instance, createBatchEngine());
            BaseActivityInjector.injectAnalytics(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getAnalytics()));
            fr.lorveto.android.common.BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            fr.lorveto.android.common.BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance,
                Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance,
                Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions
                .checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            // Its chain reaches problemExecutorProvider.get() first, so on the first injection the
            // cached holder is created here and the next setter receives that same instance.
            CountrySelectorInjector.setProblem(instance, createProblemIdentifier());
            CountrySelectorInjector.setExecutor(instance, problemExecutorProvider.get());
            return instance;
        }

        /**
         * Each call builds a new QueryFilter, interactor, callback, view and ids repository; only
         * the ValueHolder inside the view is shared.
         */
        public final QueryFilter createProblemIdentifier() {
            return QueryFilterFactory.provideQueryFilter(soscardModule, Preconditions
                    .checkNotNullFromComponent(mainComponent.getExecutor()), createProblemInteractor());
        }

        public final CountryFilterInteractor createProblemInteractor() {
            return CountryFilterInteractorFactory
                .provideCountryFilterInteractor(soscardModule,
                createProblemRepository(), createSoscardRepository());
        }

        public final CountriesCallback createProblemRepository() {
            return CountriesCallbackFactory
                .provideCountriesCallback(soscardModule, createProblemService());
        }

        /**
         * Needs three MainComponent values (data source factory, cache manager and error
         * reporter), each null-checked, so a null from any of them aborts the whole injection.
         */
        public final SosCardIdsRepository createSoscardRepository() {
            return SosCardIdsRepositoryFactory.provideSosCardIdsRepository(soscardModule, Preconditions
                    .checkNotNullFromComponent(mainComponent.getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions
                    .checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        /**
         * The only step in the chain that touches the cached provider, so the view wraps the same
         * holder the activity receives.
         */
        public final CountriesView
        createProblemService() {
            return CountriesViewFactory.provideCountriesView(soscardModule,
                problemExecutorProvider.get());
        }

        /**
         * Only the environment is null-checked; the app code, cache size and two retry values go
         * in exactly as MainComponent returns them, and each injection gets a new BatchManager.
         */
        public final BatchManager createBatchEngine() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent
                    .getEnvironment()),
                mainComponent.getAppCode(), mainComponent.getMaxCacheSize(),
                mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Combines a new NotationInteractor with two executors and the feature flipper into a new
         * RatingPresenter on each call.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(),
                Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions
                .checkNotNullFromComponent(mainComponent.getAppExecutor()),
                Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent
                    .getNotationTagRepository()),
                Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent
                    .getDataSourceFactory()),
                Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Holds only the component reference, so each get() asks MainComponent again, and a null
         * executor throws there rather than at construction.
         */
        public static final class SharedServiceProvider implements
            javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }

    /**
     * The builder is reusable. Each build makes a separate component with its own cached holder,
     * while a module defaulted by the first build stays in the field and is shared.
     */
    public static final class CountrySelectorComponentBuilder {
        public ProblemIdentifyModule soscardModule;

        public MainComponent mainComponent;

        public CountrySelectorComponentBuilder() {
        }

        public CountrySelectorComponentBuilder(CountrySelectorMarker marker) {
            this();
        }

        /**
         * A missing module is replaced by a new ProblemIdentifyModule. A missing MainComponent
         * makes checkBuilderRequirement throw IllegalStateException, after that default has
         * already been stored.
         */
        public CountrySelectorInjector2 build() {
            if (soscardModule == null) {
                this.soscardModule = new ProblemIdentifyModule();
            }
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CountrySelectorComponentImpl(soscardModule, mainComponent, null);
        }

        /**
         * Rejects null at once with NullPointerException, so build's requirement check fails only
         * when this setter was never called.
         */
        public CountrySelectorComponentBuilder setMainComponent(
            MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
