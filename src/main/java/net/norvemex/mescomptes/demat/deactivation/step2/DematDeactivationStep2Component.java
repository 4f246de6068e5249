/*
 * Assembles the objects the deactivation step-2 activity needs and writes them into its fields. A
 * caller must give the builder a MainComponent before build, and the component takes almost every
 * dependency from it. When the component is constructed, initialize sets up one memoized provider
 * of a ValueHolder<DeactivationView>, built over MainComponent's main-thread executor. Each inject
 * call first fills the inherited activity fields. It then builds a fresh chain in which a
 * repository and a presenter feed an interactor, the interactor feeds a controller, and the
 * controller is decorated. Last it stores the memoized holder, which is the same holder the
 * presenter's view was built from.
 */
package net.norvemex.mescomptes.demat.deactivation.step2;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.demat.deactivation.DeactivationInteractorFactory;
import fr.lorveto.demat.deactivation.DeactivationViewFactory;
import fr.lorveto.demat.deactivation.DeactivatorDecoratorFactory;
import fr.lorveto.demat.deactivation.DeactivatorFactory;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationController;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationControllerImpl;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationPresenter;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView;
import fr.lorveto.demat.deactivation.interactor.DeactivateInteractor;
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class DematDeactivationStep2Component {

    /**
     * Passes a null marker, which the builder ignores, so this behaves like the no-argument
     * constructor.
     */
    public static DematDeactivationStep2Builder builder() {
        return new DematDeactivationStep2Builder(null);
    }

    /**
     * Collects the single required dependency. Every other value is fetched from that
     * MainComponent when the component injects.
     */
    public static final class DematDeactivationStep2Builder {

        /**
         * Public, so it can also be assigned directly. Either way build rejects it if it is still
         * null.
         */
        public MainComponent mainComponent;

        public DematDeactivationStep2Builder() {

        }

        /**
         * The marker is ignored. It only gives this constructor a different signature from the
         * no-argument one.
         */
        public DematDeactivationStep2Builder(DematDeactivationStep2BuilderMarker marker) {
            this();
        }

        /**
         * Dagger's checkNotNull throws NullPointerException at once on null, so a null never
         * reaches build through this setter. Returns the builder so calls can be chained.
         */
        public DematDeactivationStep2Builder setMainComponent (MainComponent component){
            this.mainComponent =  dagger.internal.Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Each call creates a new component with its own memoized view holder, so two components
         * built from this builder never share a holder.
         */
        public DematDeactivationStep2Injector2 build() {
            // Throws IllegalStateException naming MainComponent when the field was never set.
            dagger.internal.Preconditions.checkBuilderRequirement(this.mainComponent, MainComponent.class);
            return new DematDeactivationStep2ComponentImpl(this.mainComponent, null);

        }
    }

    public static final class  DematDeactivationStep2ComponentImpl implements DematDeactivationStep2Injector2 {

        public final  MainComponent mainComponent;

        public final DematDeactivationStep2ComponentImpl self = this;

        /**
         * The marker is ignored and construction is delegated.
         */
        public DematDeactivationStep2ComponentImpl(MainComponent mainComponent, DematDeactivationStep2Marker dmac) {
            this(mainComponent);
        }

        /**
         * initialize must run here, before any inject call, because injectActivity and
         * createDeactivationGateway both read executorProvider, which stays null until initialize
         * assigns it.
         */
        public DematDeactivationStep2ComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            initialize(this.mainComponent);
        }

        /**
         * Not cached: each get asks MainComponent again.
         */
        public javax.inject.Provider<MainThreadExecutor> sharedProvider;
        /**
         * Wrapped in DoubleCheck, so it yields one holder for the lifetime of this component.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<DeactivationView>> executorProvider;

        public final void initialize(final MainComponent mc) {
            this.sharedProvider = new DematDeactivationSharedProvider(mc);
            // sharedProvider must be assigned first because it is the argument here. DoubleCheck
            // calls the factory lazily, on the first get, and then returns the cached holder,
            // thread-safely, on every later call.
            this.executorProvider = dagger.internal.DoubleCheck.provider(DeactivatorDecoratorFactory.create(sharedProvider));
        }

         /**
          * Adapts MainComponent to the Provider interface so the decorator factory can take the
          * executor lazily.
          */
         public static final class DematDeactivationSharedProvider implements javax.inject.Provider<MainThreadExecutor> {

             public final MainComponent mainComponent;

             public DematDeactivationSharedProvider(MainComponent mc) {
                 this.mainComponent = mc;
             }

             @Override
             public MainThreadExecutor get() {
                 // The executor handed back is MainComponent's main thread executor.
                 return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
             }
         }

        @Override
        public void inject(DematDeactivationStep2Activity activity) {
            // All work happens in injectActivity; its return value is dropped here.
            injectActivity(activity);
        }

        /**
         * Order runs from the most general base injectors to this screen's own fields. Every
         * checkNotNullFromComponent throws NullPointerException if MainComponent returns null,
         * which stops injection partway. createBatchService is called twice, so the base and green
         * batch fields get two distinct BatchManager instances.
         */
        public final DematDeactivationStep2Activity injectActivity(DematDeactivationStep2Activity instance) {
            BaseActivityInjector.injectBatch(instance, createBatchService());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenHelper());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createRatingNotifier());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatchService());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getLoginFeature()));
            // Builds a new controller chain on every injection. The presenter inside it gets its
            // view from executorProvider.
            DematDeactivationStep2Injector.setDeactivationInfrastructure(instance, createDeactivationInfrastructure());
            // Because executorProvider is memoized, this is the same holder the presenter's view
            // was built from in the line above.
            DematDeactivationStep2Injector.setExecutorProvider(instance, executorProvider.get());
            return instance;
        }

         /**
          * Creates a new BatchManager on each call. Only the environment is null-checked; the app
          * code, cache size and retry values are passed as MainComponent returns them.
          */
         public final BatchManager createBatchService() {
             return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEnvironment()), this.mainComponent.getAppCode(), this.mainComponent.getMaxCacheSize(), this.mainComponent.getRetryCount(), this.mainComponent.getMaxRetries());
         }

         public final DeactivationController createDeactivationInfrastructure() {
             // Wraps the controller implementation together with MainComponent's executor through
             // DeactivatorFactory. The result is what the activity stores as its controller.
             return DeactivatorFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), createDeactivationControllerImpl());
         }

         public final DeactivationControllerImpl createDeactivationControllerImpl() {
             return new DeactivationControllerImpl(createDeactivationInteractor());
         }

         public final DeactivateInteractor createDeactivationInteractor() {
             // Java evaluates arguments left to right, so the repository is built before the
             // presenter. That presenter is what first triggers executorProvider.get() during an
             // injection.
             return new DeactivateInteractor(createDeactivationRepository(), createDeactivationPresenter(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
         }

         public final DeactivationPresenter createDeactivationPresenter() {
             return new DeactivationPresenter(createDeactivationGateway());
         }

         public final DeactivateRepository createDeactivationRepository() {
             // Gathers seven values from MainComponent. isFeatureEnabled is the only one passed
             // without a null check.
             return DeactivationInteractorFactory.create(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getCacheManager()), this.mainComponent.isFeatureEnabled(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getApiUrl()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getErrorReporter()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionStore()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getSessionApimDataSource()));
         }

         public final DeactivationView createDeactivationGateway() {
             // The view is derived from the shared memoized holder, not created independently.
             return DeactivationViewFactory.create(executorProvider.get());
         }

         public final NotationInteractor createDeactivationUseCase() {
             // Builds a NotationInteractor from the tag and save repositories. Its only caller is
             // createRatingNotifier.
             return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getNotationSaveRepository()));
         }

         public final RatingPresenter createRatingNotifier() {
             // Each call builds its own NotationInteractor; the executors and the feature flipper
             // come from MainComponent.
             return new RatingPresenter(createDeactivationUseCase(), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getFeatureFlipper()));
         }

         public final EndPointResolver createBellaRenHelper() {
             // Creates a new resolver from MainComponent's data source factory and endpoint
             // resolver. It is passed to injectBellaRen.
             return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(this.mainComponent.getEndpointResolver()));
         }


    }
}
