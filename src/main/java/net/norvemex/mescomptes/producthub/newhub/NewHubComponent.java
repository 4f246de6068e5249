/*
 * Wires a ProductHubNewFragment for the new product hub. newBuilder() returns a Builder that needs
 * the view holder, the slideshow repository module and MainComponent, and defaults the repository
 * factory and the ProductVersionResolver. build() returns a ProductSelectionListener whose
 * onProductSelected injects the fragment. Each injection assembles two graphs. On the hub path, a
 * NewHubController wraps a HubInteractor built from the repository, the presenter, a DelayManager
 * and the feature flipper. On the slideshow path, a HubProductPresenter wraps a
 * HubProductInteractor built from the domain repository and a delegate. Both paths share one
 * HubProductCache, memoized when the component is constructed; no other result is cached.
 */
package net.norvemex.mescomptes.producthub.newhub;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.CelebrusContentMapper;
import fr.lorveto.celebrus.infrastructure.ColorStringParser;
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.celebrus.slideshow.hubproduct.HubProductDomainRepositoryFactory;
import fr.lorveto.celebrus.slideshow.hubproduct.HubProductInfrastructureFactory;
import fr.lorveto.celebrus.slideshow.hubproduct.HubProductRepositoryFactory;
import fr.lorveto.celebrus.slideshow.hubproduct.HubProductRepositoryModule;
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.BannerPresenter;
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.HubProductPresenter;
import fr.lorveto.celebrus.slideshow.hubproduct.interactor.HubProductInteractor;
import fr.lorveto.celebrus.slideshow.hubproduct.interactor.InteractorDelegate;
import fr.lorveto.celebrus.slideshow.hubproduct.repository.HubProductCache;
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModelMapper;
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper;
import fr.lorveto.hubproduct.newhub.NewHubRepositoryFactory;
import fr.lorveto.hubproduct.newhub.NewHubViewHolder;
import fr.lorveto.hubproduct.newhub.NewHubViewFactory;
import fr.lorveto.hubproduct.newhub.NewHubRepositoryFactory2;
import fr.lorveto.hubproduct.newhub.controller.NewHubController;
import fr.lorveto.hubproduct.newhub.interactor.DelayManager;
import fr.lorveto.hubproduct.newhub.interactor.HubInteractor;
import fr.lorveto.hubproduct.newhub.presenter.ProductHubPresenter;
import fr.lorveto.hubproduct.newhub.repository.ProductHubRepository;
import fr.lorveto.shared.android.AnalyticsInjector;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import javax.inject.Provider;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class NewHubComponent {

    /**
     * The null only selects the marker constructor, which ignores it, so the returned builder has
     * every field null.
     */
    public static Builder newBuilder() {
        return new Builder(null);
    }

    public static final class Builder {
        public HubProductRepositoryModule slideshowModule;
        public NewHubViewHolder newHubFeatureModule;
        /**
         * No setter exists for this field; unless it is assigned directly, build() fills it with a
         * new NewHubRepositoryFactory, which newHubRepository() later uses.
         */
        public NewHubRepositoryFactory newHubController;
        public ProductVersionResolver newHubModuleHolder;
        public MainComponent mainComponent;

        public Builder() {
        }

        public Builder(NewHubFeatureModule marker) {
            this();
        }

        public Builder setNewHubFeatureModule(NewHubViewHolder newHubFeatureModule) {
            this.newHubFeatureModule = Preconditions.checkNotNull(newHubFeatureModule);
            return this;
        }

        public Builder setNewHubModuleHolder(ProductVersionResolver newHubModuleHolder) {
            this.newHubModuleHolder = Preconditions.checkNotNull(newHubModuleHolder);
            return this;
        }

        public Builder setSlideshowModule(HubProductRepositoryModule slideshowModule) {
            this.slideshowModule = Preconditions.checkNotNull(slideshowModule);
            return this;
        }

        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public ProductSelectionListener build() {
            if (newHubController == null) {
                this.newHubController = new NewHubRepositoryFactory();
            }
            // The ProductVersionResolver, whether set or defaulted, feeds both the memoized
            // HubProductCache and the ServiceEndpoint resolution, so replacing it changes both.
            if (newHubModuleHolder == null) {
                this.newHubModuleHolder = new ProductVersionResolver();
            }

            // These three have no default; a missing one makes checkBuilderRequirement throw
            // IllegalStateException from build().
            Preconditions.checkBuilderRequirement(newHubFeatureModule, NewHubViewHolder.class);
            Preconditions.checkBuilderRequirement(slideshowModule, HubProductRepositoryModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);

            // The trailing null picks the marker constructor; the argument order is resolver, view
            // holder, repository factory, slideshow module, MainComponent.
            return new NewHubComponentImpl(newHubModuleHolder, newHubFeatureModule, newHubController, slideshowModule, mainComponent, null);
        }

    }

    public static final class NewHubComponentImpl implements ProductSelectionListener {

        public final MainComponent mainComponent;
        public final HubProductRepositoryModule slideshowModule;
        public final ProductVersionResolver newHubModule;
        public final NewHubViewHolder newHubPresenterModule;
        public final NewHubRepositoryFactory newHubController;
        public final NewHubComponentImpl self = this;
        /**
         * Assigned once by initializeProviders during construction. slideshowInteractor() and
         * newHubPresenterController() call get() on it, and DoubleCheck returns the same cache
         * every time, across injections too.
         */
        public Provider<HubProductCache> slideshowRepositoryProvider;


        public NewHubComponentImpl(ProductVersionResolver newHubModuleHolder, NewHubViewHolder newHubPresenter, NewHubRepositoryFactory newHubController, HubProductRepositoryModule slideshowModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.newHubController = newHubController;
            this.newHubModule = newHubModuleHolder;
            this.newHubPresenterModule = newHubPresenter;
            this.slideshowModule = slideshowModule;

            // Runs after the fields are set and before the constructor returns, so the shared
            // provider exists before any injection can reach a provider method that reads it.
            initializeProviders(newHubModuleHolder, newHubPresenter, newHubController, slideshowModule, mainComponent);
        }

        public NewHubComponentImpl(ProductVersionResolver newHubModuleHolder, NewHubViewHolder newHubPresenter, NewHubRepositoryFactory newHubController, HubProductRepositoryModule slideshowModule, MainComponent mainComponent, NewHubBindingModule marker) {
            this(newHubModuleHolder, newHubPresenter, newHubController, slideshowModule, mainComponent);
        }

        /**
         * Hands the slideshow module, the feature flag, the Celebrus client, a response mapper,
         * the preferences wrapper and a response callback to the domain factory.
         * slideshowRepositoryCache() runs here and again inside slideshowRepositoryFactory(), so
         * each call creates two separate mappers. The flag is passed without a null check.
         */
        public final AsynchronousRepository<Banner> slideshowRepository() {
            return HubProductDomainRepositoryFactory.provideHubDomainRepository(slideshowModule,
                    mainComponent.isFeatureEnabled(),
                    Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()),
                    slideshowRepositoryCache(),
                    repositoryCache(),
                    slideshowRepositoryFactory());
        }

        public final SlideshowResponseMapper slideshowRepositoryCache() {
            return new SlideshowResponseMapper(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
        }

        /**
         * Wraps MainComponent's preferences, making a new wrapper on each call.
         */
        public final MockJsonPreferences repositoryCache() {
            return new MockJsonPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
        }

        /**
         * Resolves through VersioningServiceFactory's static method, so a null endpoint from the
         * resolver throws; the session store is fetched and null-checked first.
         */
        public final ServiceEndpoint versioningService() {
            return VersioningServiceFactory.provideVersioningService(newHubModule, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Needs nothing from MainComponent; both colour helpers are created new.
         */
        public final BannerDisplayModelMapper slideshowInfrastructure() {
            return new BannerDisplayModelMapper(new HtmlColorTransformer(), new ColorStringParser());
        }

        /**
         * Combines the builder's repository factory with MainComponent's cache manager, data
         * source factory and error reporter, plus an endpoint resolved on this call.
         */
        public final ProductHubRepository newHubRepository() {
            return NewHubRepositoryFactory2.provideNewHubRepository(newHubController, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), versioningService());
        }

        /**
         * Only the environment is null-checked; the app code, cache size and retry values pass
         * through as MainComponent returns them.
         */
        public final BatchManager batchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Each call wraps a new BannerPresenter, so within one injection the response callback and
         * the slideshow interactor receive different delegates.
         */
        public final InteractorDelegate interactorDelegate() {
            return new InteractorDelegate(slideshowHubInfrastructure());
        }

        /**
         * The view comes from the builder's view holder, and the banner mapper is created fresh on
         * each call.
         */
        public final ProductHubPresenter newHubPresenter() {
            return new ProductHubPresenter(NewHubViewFactory.provideNewHubView(newHubPresenterModule), slideshowInfrastructure());
        }

        public final CelebrusResponseCallback slideshowRepositoryFactory() {
            return HubProductRepositoryFactory.provideHubDomainRepository(slideshowModule, interactorDelegate(), slideshowRepositoryCache());
        }

        public final BannerPresenter slideshowHubInfrastructure() {
            return new BannerPresenter(HubProductInfrastructureFactory.provideHubInfrastructure(slideshowModule));
        }

        /**
         * The cache taken from slideshowRepositoryProvider is the same instance that
         * newHubPresenterController() receives, so the slideshow interactor and the hub interactor
         * share one HubProductCache.
         */
        public final HubProductInteractor slideshowInteractor() {
            return new HubProductInteractor(
                    slideshowRepository(),
                    interactorDelegate(),
                    slideshowRepositoryProvider.get()
            );
        }

        /**
         * Gets the shared cache, a new repository and presenter, a new DelayManager and the
         * null-checked feature flipper.
         */
        public final HubInteractor newHubPresenterController() {
            return new HubInteractor(slideshowRepositoryProvider.get(), newHubRepository(), newHubPresenter(), new DelayManager(), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final HubProductPresenter slideshowPresenterInfrastructure() {
            return new HubProductPresenter(slideshowInteractor(), new CelebrusContentMapper());
        }

        public final NewHubController newHubController() {
            return new NewHubController(newHubPresenterController());
        }

        /**
         * Sets the analytics fields first, then the main activity fields, then the hub fields, and
         * returns the same fragment. Values are checked as they are fetched, so a null from
         * MainComponent throws midway and leaves the earlier fields assigned.
         */
        public final ProductHubNewFragment injectProductHubNewFragment(ProductHubNewFragment instance) {
            AnalyticsInjector.injectManagers(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            MainActivityInjector.injectBatchClient(instance, batchService());
            NewHubActivityInjector.injectController(instance, newHubController());
            NewHubActivityInjector.injectSlideshowInfrastructure(instance, slideshowPresenterInfrastructure());
            NewHubActivityInjector.injectAndroidMain(instance, new PlayStoreLauncher());
            NewHubActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            return instance;
        }

        @Override
        public void onProductSelected(ProductHubNewFragment newFragment) {
            injectProductHubNewFragment(newFragment);
        }

        /**
         * Public and reassigning: calling it again would swap in a new memoized provider, and
         * later calls would then get a different cache from the one already handed out.
         */
        public final void initializeProviders(ProductVersionResolver newHubModuleHolder, NewHubViewHolder newHubPresenter, NewHubRepositoryFactory newHubController, HubProductRepositoryModule slideshowModule, MainComponent mainComponent) {
            // Wrapped with DoubleCheck.provider; only this provider's result is shared across calls
            // within the component.
            this.slideshowRepositoryProvider = dagger.internal.DoubleCheck.provider(SlideshowRepositoryFactory.create(newHubModuleHolder));
        }

    }
}
