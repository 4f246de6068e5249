/*
 * Assembles the dependencies of a ProductHubApplinkActivity and injects them. A caller gets a
 * Builder from newBuilder(), sets the MainComponent and the ApplinkModule, and may set a
 * DictionaryResolver. build() then returns an ActivityInjector whose inject(activity) fills the
 * activity's fields. The implementation caches no provider result, so every provider method builds
 * new objects on each call and reads shared services from MainComponent on demand. The applink
 * chain resolves a ServiceEndpoint from the session store through the DictionaryResolver, builds
 * the applink repository from it, pairs that with a settings-driven ApplinkPresenter in an
 * ApplinkInteractor, and wraps the interactor in the ApplinkRouter that ends up in the activity.
 */
package net.norvemex.mescomptes.producthub.applink;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.hubproduct.applink.ApplinkFactory;
import fr.lorveto.hubproduct.applink.ApplinkInteractor;
import fr.lorveto.hubproduct.applink.ApplinkModule;
import fr.lorveto.hubproduct.applink.ApplinkPresenter;
import fr.lorveto.hubproduct.applink.ApplinkRouter;
import fr.lorveto.hubproduct.applink.ApplinkSettingsFactory;
import fr.lorveto.hubproduct.applink.DictionaryRepository;
import fr.lorveto.shared.android.util.BrowserLauncher;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class ProductHubApplinkComponent {

    /**
     * The null only selects the marker-taking constructor, which ignores its argument and chains
     * to the no-argument one, so every field starts null until the setters run.
     */
    public static Builder newBuilder() {
        return new Builder(null);
    }

    public static final class Builder {

        /**
         * mainComponent and applinkModule are required by build(); productHubModule may be left
         * unset because build() supplies a default.
         */
        public MainComponent mainComponent;
        public DictionaryResolver productHubModule;
        public ApplinkModule applinkModule;

        public Builder() {
        }

        public Builder(ProductHubApplinkModule marker) {
            this();
        }

        /**
         * Preconditions.checkNotNull is applied to each setter argument before it is stored.
         */
        public Builder setMainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder setProductHubModule(DictionaryResolver productHubModule) {
            this.productHubModule = Preconditions.checkNotNull(productHubModule);
            return this;
        }

        public Builder setApplinkModule(ApplinkModule applinkModule) {
            this.applinkModule = Preconditions.checkNotNull(applinkModule);
            return this;
        }

        /**
         * DictionaryResolver is the only optional input and falls back to a new default instance;
         * the applink module and MainComponent must both have been set before build.
         */
        public ActivityInjector build() {
            // A default is created only when the field is null, so a caller-supplied
            // DictionaryResolver wins. The default is stored back into the field, so a second
            // build() on the same builder reuses it.
            if (productHubModule == null) {
                this.productHubModule = new DictionaryResolver();
            }
            // checkBuilderRequirement throws IllegalStateException when a required input is
            // missing, so build() fails here rather than at the first provider call that
            // dereferences it.
            Preconditions.checkBuilderRequirement(applinkModule, ApplinkModule.class);
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);

            // The trailing null picks the marker constructor; the arguments go resolver, applink
            // module, MainComponent, which is the order the constructor expects.
            return new ProductHubApplinkComponentImpl(productHubModule, applinkModule, mainComponent, null);
        }

    }

    /**
     * Keeps only the three inputs and caches no provider result, so each inject call builds its
     * own object graph.
     */
    public static final class ProductHubApplinkComponentImpl implements ActivityInjector {

        public final MainComponent mainComponent;
        public final DictionaryResolver productHubModule;
        public final ApplinkModule applinkModule;
        public final ProductHubApplinkComponentImpl self = this;

        public ProductHubApplinkComponentImpl(DictionaryResolver productHubModule, ApplinkModule applinkModule, MainComponent mainComponent) {
            this.mainComponent = mainComponent;
            this.applinkModule = applinkModule;
            this.productHubModule = productHubModule;

        }

        public ProductHubApplinkComponentImpl(DictionaryResolver productHubModule, ApplinkModule applinkModule, MainComponent mainComponent, ProductHubApplinkSubModule marker) {
            this(productHubModule, applinkModule, mainComponent);
        }

        /**
         * The values from MainComponent are wrapped in Preconditions.checkNotNullFromComponent before use, as in the other
         * provider methods.
         */
        public final NotationInteractor notationInteractor() {
            return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
        }

        /**
         * Builds a new NotationInteractor for each presenter; the two executors and the feature
         * flipper are fetched from MainComponent and null-checked one by one.
         */
        public final RatingPresenter notationPresenter() {
            return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
        }

        public final BrowserLauncher sharedUtilService() {
            return new BrowserLauncher(Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
        }

        /**
         * Only the environment goes through the null check; the app code, cache size and retry
         * values are forwarded exactly as MainComponent returns them.
         */
        public final BatchManager batchService() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
        }

        /**
         * Routes through the factory's static method so that its non-null check applies: if the
         * DictionaryResolver yields no endpoint, the call throws before the applink repository is
         * built.
         */
        public final ServiceEndpoint versioningService() {
            return ProductHubVersioningFactory.provideVersioningService(productHubModule, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
        }

        /**
         * Calls versioningService() each time, so the endpoint is resolved from the session store
         * as it stands when the repository is built. It is combined with MainComponent's cache
         * manager, data source factory and error reporter.
         */
        public final DictionaryRepository applinkRepository() {
            return ApplinkFactory.provideApplink(applinkModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getErrorReporter()), versioningService());
        }

        public final ApplinkPresenter applinkNavigator() {
            return new ApplinkPresenter(ApplinkSettingsFactory.provideApplinkSettings(applinkModule));
        }

        /**
         * Pairs a new repository with a new presenter on every call; the router below wraps this
         * interactor.
         */
        public final ApplinkInteractor applinkInteractor() {
            return new ApplinkInteractor(applinkRepository(), applinkNavigator());
        }

        public final ApplinkRouter applinkHelper() {
            return new ApplinkRouter(applinkInteractor());
        }

        /**
         * Reads the data source factory through its own getter call, separate from the one
         * applinkRepository() makes.
         */
        public final EndPointResolver bellaRenService() {
            return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
        }

        /**
         * Injects in the order base activity, authenticated, green-themed, green, then the
         * applink-specific fields, and returns the same instance. Each value is checked as it is
         * fetched, so a null from MainComponent throws partway through and leaves the fields set
         * before it in place.
         */
        public final ProductHubApplinkActivity injectProductHubApplinkActivity(ProductHubApplinkActivity instance) {
            // batchService() runs again for injectBatchClient below, so the activity ends up
            // holding two distinct BatchManager instances.
            BaseActivityInjector.injectBatch(instance, batchService());
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            BaseActivityInjector.injectBellaRen(instance, bellaRenService());
            BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
            BaseActivityInjector.injectNotation(instance, notationPresenter());
            BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
            BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
            AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
            GreenActivityInjector.injectBatchClient(instance, batchService());
            GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
            GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
            // Building the router triggers the whole applink chain, including a fresh
            // ServiceEndpoint resolution from the session store.
            ProductHubApplinkInjector.injectApplinkHelper(instance, applinkHelper());
            ProductHubApplinkInjector.injectSharedUtil(instance, sharedUtilService());
            return instance;
        }

        @Override
        public void inject(ProductHubApplinkActivity activity) {
            injectProductHubApplinkActivity(activity);
        }
    }
}
