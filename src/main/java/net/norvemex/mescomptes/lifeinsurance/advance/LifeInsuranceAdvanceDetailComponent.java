/*
 * Wires the dependencies of the advance detail activity. The builder collects a MainComponent and
 * optional modules, and build() fills in default modules and returns a DetailComponentImpl typed
 * as DetailInjector. While it is built, the impl sets up one memoized ValueHolder<AdvanceView>
 * provider, fed by a provider that looks up the main-thread executor lazily. injectActivity then
 * sets the activity's base, authenticated and themed fields from MainComponent getters, and last
 * the holder and a newly assembled AdvancePresenter. The repository, interactor, view and
 * presenter are rebuilt on each injection, while one component hands the same holder to every
 * injection.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.lifeinsurance.LifeInsuranceRepositoryModule;
import fr.lorveto.android.common.lifeinsurance.AdvanceRepositoryProviderFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDecoratorFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceInteractorFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceModule;
import fr.lorveto.android.common.lifeinsurance.advance.AdvancePresenter;
import fr.lorveto.android.common.lifeinsurance.advance.AdvancePresenterFactory;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceView;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceViewFactory;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.lifeinsurance.LifeInsuranceListInteractor;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceAccountRepository;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class LifeInsuranceAdvanceDetailComponent {
    /**
     * The null argument picks the AdvanceMarkerTwo constructor. The returned builder still needs
     * setMainComponent before build, or build throws.
     */
    public static DetailComponentBuilder builder() {
        return new DetailComponentBuilder(null);
    }

    public static final class DetailComponentImpl implements DetailInjector {
        /**
         * The module objects are fixed at construction, and every create method reuses them.
         */
        public final LifeInsuranceRepositoryModule commonModule;

        public final MainComponent mainComponent;

        public final AdvanceModule module;

        /**
         * Assigned in initialize, not in a field initializer. DoubleCheck makes get() build the
         * ValueHolder once per component and return that same object on every later call.
         */
        public javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AdvanceView>> executorProvider;

        /**
         * Handed to the decorator factory. It asks MainComponent for the executor on each get(),
         * instead of holding one captured up front.
         */
        public javax.inject.Provider<MainThreadExecutor> sharedServiceProvider;

        public final DetailComponentImpl self = this;

        public DetailComponentImpl(AdvanceModule module, LifeInsuranceRepositoryModule commonModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.module = module;
            this.commonModule = commonModule;
            // Runs after the three fields are stored, so both providers exist before any inject or
            // create method can use executorProvider.
            initialize(module, commonModule, mainComponent);
        }

        public static final class SharedServiceProvider implements javax.inject.Provider<MainThreadExecutor> {
            public final MainComponent mainComponent;

            public SharedServiceProvider(MainComponent mainComponent) {
                this.mainComponent = mainComponent;
            }

            @Override
            public MainThreadExecutor get() {
                // Throws NullPointerException if MainComponent returns null. The check runs when
                // the executor is requested, not when this provider is created.
                return dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor());
            }
        }

        public final void initialize(final AdvanceModule module,final LifeInsuranceRepositoryModule commonModule,final MainComponent mainComponent) {
            // The order matters: the decorator factory is given sharedServiceProvider, so that
            // field must be assigned first. Swapping the two lines would pass null to the factory.
            this.sharedServiceProvider = new SharedServiceProvider(mainComponent);
            this.executorProvider = dagger.internal.DoubleCheck.provider(AdvanceDecoratorFactory.create(module, sharedServiceProvider));
        }

        /**
         * Fields are set in groups by injector class: base activity, authenticated session,
         * authenticated activity, green theme, green activity, and last the advance holder and
         * presenter. Each checked getter throws NullPointerException on null and stops the method,
         * leaving the fields before it already set.
         */
        public final LifeInsuranceAdvanceDetailActivity injectMembers(LifeInsuranceAdvanceDetailActivity instance) {
            // createBatch builds a new BatchManager on each call, so this field and the batch
            // client set further down get two separate instances.
            BaseActivityInjector.injectBatch(instance, createBatch());
            BaseActivityInjector.injectAnalytics(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, createBellaRenService());
            BaseActivityInjector.injectRepository(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, createNotationService());
            BaseActivityInjector.injectCelebrus(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, createBatch());
            GreenActivityInjector.injectFeatureFlipper(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // This call and the one inside createInteractor, reached through createPresenter on
            // the next line, both call executorProvider.get(). The first builds the holder and the
            // second returns it, so the activity and the presenter's view share one ValueHolder.
            DetailActivityFieldInjector.setExecutor(instance, executorProvider.get());
            DetailActivityFieldInjector.setPresenter(instance, createPresenter());
            return instance;
        }

        // The marker parameter only selects this overload; it is always null.
        public DetailComponentImpl(AdvanceModule module, LifeInsuranceRepositoryModule commonModule, MainComponent mainComponent, AdvanceMarkerThree marker) {
            // Delegates to the three-argument constructor; the marker is never stored.
            this(module, commonModule, mainComponent);
        }

        @Override
        public void injectActivity(LifeInsuranceAdvanceDetailActivity detailActivity) {
            // The returned instance is ignored, because the activity is filled in place.
            injectMembers(detailActivity);
        }

        /**
         * Only the environment is null-checked. The app code, cache size and retry values are
         * passed on just as MainComponent returns them.
         */
        public final BatchManager createBatch() {
            return new BatchManager(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Not cached: each call creates new date and currency formatters, an AdvanceView over the
         * shared holder, and an interactor over a repository requested anew from the factory.
         */
        public final AdvancePresenter createPresenter() {
            return AdvancePresenterFactory.proxyProvideAdvancePresenter(module, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), createInteractor(), createRepositoryInteractor(), new DateFormatter(), new CurrencyFormatter(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorProvider()));
        }

        public final AdvanceView createInteractor() {
            // Each call passes the factory the same memoized holder.
            return AdvanceViewFactory.proxyProvideAdvanceView(module, executorProvider.get());
        }

        public final LifeInsuranceListInteractor createRepositoryInteractor() {
            // Each call asks createRepository for a repository again, with no reuse here.
            return AdvanceInteractorFactory.proxyProvideInteractor(module, createRepository());
        }

        public final LifeInsuranceAccountRepository createRepository() {
            // Built from commonModule, not module, plus three MainComponent services that are each
            // null-checked.
            return AdvanceRepositoryProviderFactory.provideAdvanceRepository(commonModule, dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()));
        }

        public final NotationInteractor createNotationInteractor() {
            // Called from createNotationService, so each injection gets its own notation
            // interactor.
            return new NotationInteractor(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        public final RatingPresenter createNotationService() {
            // Fills the activity's notation field with a fresh interactor, two executors and the
            // feature flipper.
            return new RatingPresenter(createNotationInteractor(), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final EndPointResolver createBellaRenService() {
            // Each injection builds a new resolver from the data source factory and the endpoint
            // resolver.
            return new EndPointResolver(dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), dagger.internal.Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }
    }

    /**
     * The modules are public fields with no setters. Left null, they are given defaults in build
     * and kept on the builder, so a second build reuses the same module objects with a new
     * component.
     */
    public static final class DetailComponentBuilder {
        public LifeInsuranceRepositoryModule commonModule;

        public AdvanceModule module;

        public MainComponent mainComponent;

        public DetailComponentBuilder() {
        }

        // The marker parameter only selects this overload; it is always null.
        public DetailComponentBuilder(AdvanceMarkerTwo marker) {
            // Delegates to the no-argument constructor; builder() reaches this overload by passing
            // null.
            this();
        }

        public DetailComponentBuilder setMainComponent(MainComponent mainComponent) {
            // Rejects null right away with NullPointerException, so only a call that is missing
            // altogether gets through to build's check.
            this.mainComponent = dagger.internal.Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public DetailInjector build() {
            if (module == null) {
              module = new AdvanceModule();
            }
            if (commonModule == null) {
              commonModule = new LifeInsuranceRepositoryModule();
            }
            // Throws IllegalStateException naming MainComponent when setMainComponent was never
            // called. It runs after the module defaults are filled in.
            dagger.internal.Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            // The null argument selects the AdvanceMarkerThree constructor, which delegates to the
            // three-argument one.
            return new DetailComponentImpl(module, commonModule, mainComponent, null);
        }
    }
}
