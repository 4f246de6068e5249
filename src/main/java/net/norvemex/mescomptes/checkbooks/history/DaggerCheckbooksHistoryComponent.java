/*
 * Builds the object graph for the checkbooks order history screen on top of a required
 * MainComponent, then fills a CheckbooksOrderHistoryActivity in one pass. The builder supplies
 * default module objects, insists on a MainComponent, and then constructs the component, whose
 * constructor runs initialize once to wire the provider chains. Most leaf values are pulled from
 * MainComponent on each request, through small Provider classes or direct calls, and each is
 * null-checked. The view holder, the view and the interactor are cached for the component's
 * lifetime with DoubleCheck. injectActivity pushes values through the base, authenticated, themed
 * and history injectors, in that order.
 */
package net.norvemex.mescomptes.checkbooks.history;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.checkbooks.CheckbooksOrderHistoryRepositoryFactory;
import fr.lorveto.android.common.checkbooks.CheckbooksRepositoryProvider;
import fr.lorveto.android.common.checkbooks.history.CheckbooksHistoryView;
import fr.lorveto.android.common.checkbooks.history.HistoryEntryFormatter;
import fr.lorveto.android.common.checkbooks.history.HistoryEventFormatter;
import fr.lorveto.android.common.checkbooks.history.HistoryModule;
import fr.lorveto.android.common.checkbooks.history.HistoryModuleInteractorFactory;
import fr.lorveto.android.common.checkbooks.history.HistoryModulePresenterFactory;
import fr.lorveto.android.common.checkbooks.history.HistoryModuleViewDecoratorFactory;
import fr.lorveto.android.common.checkbooks.history.HistoryModuleViewFactory;
import fr.lorveto.android.common.checkbooks.history.HistoryPresenter;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.checkbooks.CheckbooksHistoryInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.checkbooks.CheckbookHistoryRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.network.helpers.LocalDateConverter;

import javax.inject.Provider;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCheckbooksHistoryComponent {

    // The null marker only selects the marker constructor, which delegates to the no-argument one.
    public static CheckbooksHistoryComponentBuilder builder() {
        return new CheckbooksHistoryComponentBuilder(null);
    }

    // Collects the module objects and the parent MainComponent. Only setMainComponent exists as a
    // setter, so the modules keep their defaults unless the public fields are assigned directly.
    public static final class CheckbooksHistoryComponentBuilder {
        public CheckbooksHistoryModule presentationModule;

        public HistoryModule commonModule;

        public CheckbooksRepositoryProvider checkbooksModule;

        public MainComponent mainComponent;

        public CheckbooksHistoryComponentBuilder() {
        }

        /**
         * The marker argument is ignored; it only gives this constructor a distinct signature.
         */
        public CheckbooksHistoryComponentBuilder(final BuilderMarker marker) {
            this();
        }

        public CheckbooksHistoryComponentBuilder setMainComponent(final MainComponent mainComponent) {
            // A null argument throws NullPointerException here, at set time, rather than later at
            // build time.
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * Can be called more than once. The default modules are created on the first call and
         * stored in the builder's fields, so later builds from the same builder reuse those module
         * instances.
         */
        public CheckbooksHistoryComponent build() {
            if (presentationModule == null) {
                this.presentationModule = new CheckbooksHistoryModule();
            }
            if (commonModule == null) {
                this.commonModule = new HistoryModule();
            }
            if (checkbooksModule == null) {
                this.checkbooksModule = new CheckbooksRepositoryProvider();
            }
            // Throws IllegalStateException if setMainComponent was never called. The modules are
            // defaulted just above, so this is the only requirement the builder enforces.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new CheckbooksHistoryComponentImpl(presentationModule, commonModule, checkbooksModule, mainComponent, null);
        }
    }

    // Holds the wired providers for reuse by each inject call. Cached values are therefore shared
    // by every activity injected through the same component instance.
    public static final class CheckbooksHistoryComponentImpl implements CheckbooksHistoryComponent {
        public final HistoryModule commonModule;

        public final MainComponent mainComponent;

        public final CheckbooksHistoryComponentImpl self;

        /**
         * These provider fields are assigned in initialize and stay null until the constructor
         * runs it. executorProvider, historyDataProvider and interactorProvider are
         * DoubleCheck-wrapped, so each yields a single instance per component.
         */
        public Provider<MainThreadExecutor> sharedProvider;

        public Provider<com.elnovex.executordecorator.ValueHolder<CheckbooksHistoryView>> executorProvider;

        public Provider<CheckbooksHistoryView> historyDataProvider;

        public Provider<DataSourceFactory> dataSourceProvider;

        public Provider<LocalDateConverter> networkHelperProvider;

        public Provider<CacheManager> cacheProvider;

        public Provider<ErrorReporter> exceptionProvider;

        public Provider<CheckbookHistoryRepository> repositoryProvider;

        public Provider<CheckbooksHistoryInteractor> interactorProvider;

        public final CheckbooksHistoryModule presentationModule;

        public CheckbooksHistoryComponentImpl(final CheckbooksHistoryModule presentationModule,
                final HistoryModule commonModule, final CheckbooksRepositoryProvider checkbooksModule,
                final MainComponent mainComponent) {
            this.self = this;
            this.mainComponent = mainComponent;
            this.commonModule = commonModule;
            this.presentationModule = presentationModule;
            // The final fields are set first, but initialize works from its parameters and does
            // not read them.
            initialize(presentationModule, commonModule, checkbooksModule, mainComponent);
        }

        public CheckbooksHistoryComponentImpl(final CheckbooksHistoryModule presentationModule,
                final HistoryModule commonModule, final CheckbooksRepositoryProvider checkbooksModule,
                final MainComponent mainComponent, final ProviderMarker marker) {
            // Behaves like the four-argument constructor; the marker is ignored.
            this(presentationModule, commonModule, checkbooksModule, mainComponent);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final CheckbooksHistoryModule presentationModule, final HistoryModule commonModule,
                final CheckbooksRepositoryProvider checkbooksModule, final MainComponent mainComponent) {
            // Order matters here. Each factory receives the current value of a field, so a
            // provider created after the one that needs it would be passed in as null.
            this.sharedProvider = new SharedProvider(mainComponent);
            // DoubleCheck keeps the first value, so one view holder is created and the same
            // instance reaches both the view factory and the activity.
            this.executorProvider = DoubleCheck.provider(HistoryModuleViewDecoratorFactory.create(commonModule, sharedProvider));
            // The view is built from the cached holder and is cached as well.
            this.historyDataProvider = DoubleCheck.provider(HistoryModuleViewFactory.create(commonModule, executorProvider));
            // These four providers read MainComponent on every get and do no caching of their own.
            this.dataSourceProvider = new DataSourceProvider(mainComponent);
            this.networkHelperProvider = new NetworkHelperProvider(mainComponent);
            this.cacheProvider = new CacheProvider(mainComponent);
            this.exceptionProvider = new ExceptionProvider(mainComponent);
            // The repository provider is not wrapped in DoubleCheck, so this component does not
            // cache it; only the interactor built from it is cached.
            this.repositoryProvider = CheckbooksOrderHistoryRepositoryFactory.create(checkbooksModule, dataSourceProvider,networkHelperProvider, cacheProvider, exceptionProvider);
            this.interactorProvider = DoubleCheck.provider(HistoryModuleInteractorFactory.create(commonModule, repositoryProvider));
        }

        @Override
        public void inject(final CheckbooksOrderHistoryActivity activity) {
            injectActivity(activity);
        }

        public final CheckbooksOrderHistoryActivity injectActivity(final CheckbooksOrderHistoryActivity instance) {
            // Injection runs from the most general injector to the most specific, ending with the
            // history fields. Each checkNotNullFromComponent throws NullPointerException if
            // MainComponent returns null. createBatchService is called here and again for
            // injectBatchClient, so the activity receives two separate BatchManager instances.
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationHelper());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // getAnalytics is called a second time to fill the history injector's own analytics
            // field.
            CheckbooksOrderHistoryInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            // A new presenter is built on every injection, with a fresh date formatter and fresh
            // text formatters, but it shares the cached view and interactor.
            CheckbooksOrderHistoryInjector.injectPresenter(instance, createHistoryPresenter());
            // This passes the cached holder, the same instance the view provider was built from.
            CheckbooksOrderHistoryInjector.injectPresenterProvider(instance, executorProvider.get());
            return instance;
        }

        /**
         * A new notation interactor is built on every call; the two executors and the feature
         * flipper come from MainComponent.
         */
        public final RatingPresenter createNotationHelper() {
            return new RatingPresenter(createNotationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        /**
         * Wraps MainComponent's data source factory and endpoint resolver in a new
         * EndPointResolver on each call.
         */
        public final EndPointResolver createBellaRenHelper() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Built fresh on every call, from the tag and save repositories held by MainComponent.
         */
        public final NotationInteractor createNotationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * The view and interactor come from cached providers. The date formatter and both text
         * formatters are new on each call.
         */
        public final HistoryPresenter createHistoryPresenter() {
            return HistoryModulePresenterFactory.providePresenter(commonModule, Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), historyDataProvider.get(), interactorProvider.get(), new DateFormatter(), createRegistrationFormatter(),
                    createNotesFormatter(), Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        /**
         * The route through the factory turns a null from the module into a NullPointerException.
         * Resources are fetched from MainComponent again on each call.
         */
        public final HistoryEntryFormatter createNotesFormatter() {
            return NotesFormatterFactory.provideNotesFormatter(presentationModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final HistoryEventFormatter createRegistrationFormatter() {
            return RegistrationFormatterFactory.provideRegistrationFormatter(presentationModule, Preconditions.checkNotNullFromComponent(mainComponent.getResources()));
        }

        public final BatchManager createBatchService() {
            // Only the environment is null-checked. The app code, cache size and retry values are
            // passed on exactly as MainComponent returns them.
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Each nested provider has the same shape: it holds MainComponent and forwards get to a
         * single null-checked accessor, with no caching.
         */
        public static final class CacheProvider implements Provider<CacheManager> {
            public final MainComponent mainComponent;

            public CacheProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager());
            }
        }

        public static final class DataSourceProvider implements Provider<DataSourceFactory> {
            public final MainComponent mainComponent;

            public DataSourceProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public DataSourceFactory get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory());
            }
        }

        public static final class ExceptionProvider implements Provider<ErrorReporter> {
            public final MainComponent mainComponent;

            public ExceptionProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public ErrorReporter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter());
            }
        }

        public static final class NetworkHelperProvider implements Provider<LocalDateConverter> {
            public final MainComponent mainComponent;

            public NetworkHelperProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public LocalDateConverter get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getLocalDateConverter());
            }
        }

        /**
         * Supplies the main-thread executor to the view-holder factory. It reads the same accessor
         * that injectFeatureSettings uses directly.
         */
        public static final class SharedProvider implements Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedProvider(final MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }
    }
}
