/*
 * Builds the dependencies for CelebrusInterstitialActivity from a MainComponent and a banner view
 * holder, then injects them into the activity. The builder rejects null inputs, defaults the
 * repository factory and returns the component typed as CelebrusInterstitialActivityListener,
 * whose onInterstitialActivityReady runs the injection. The interstitial chain is assembled
 * bottom-up: the object mapper feeds the response transformer, which together with the cache
 * manager feeds the cached source. Those feed the banner repository, which InterstitialController
 * pairs with the banner presenter before InterstitialClickController wraps it. No provider method
 * keeps its result in a field, so every call rebuilds the objects it creates with new.
 */
package net.norvemex.mescomptes.celebrus.interstitial;

import dagger.internal.Preconditions;

import fr.lorveto.android.common.BaseActivityInjector;
import fr.lorveto.android.common.BaseAuthenticatedActivityInjector;
import fr.lorveto.android.common.notation.RatingPresenter;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.celebrus.CelebrusContentMapper;
import fr.lorveto.celebrus.infrastructure.ColorStringParser;
import fr.lorveto.celebrus.infrastructure.HtmlColorTransformer;
import fr.lorveto.celebrus.interstitial.InterstitialBannerViewHolder;
import fr.lorveto.celebrus.interstitial.InterstitialProviderFactory;
import fr.lorveto.celebrus.interstitial.InterstitialRemoteSourceFactory;
import fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory;
import fr.lorveto.celebrus.interstitial.InterstitialRepositoryFactory2;
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialBannerPresenter;
import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialClickController;
import fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback;
import fr.lorveto.celebrus.interstitial.interactor.InterstitialController;
import fr.lorveto.celebrus.interstitial.repository.ImageLoader;
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.core.interactors.notation.NotationInteractor;
import fr.lorveto.bellaren.EndPointResolver;

import net.norvemex.mescomptes.AuthenticatedActivityInjector;
import net.norvemex.mescomptes.GreenActivityInjector;
import net.norvemex.mescomptes.GreenThemedActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class CelebrusInterstitialComponentFactory {
  /**
   * Passing null selects the InterstitialBuilderAccess constructor, which only delegates to the
   * no-argument one, so the returned builder starts with no inputs set.
   */
  public static CelebrusInterstitialComponentBuilder builder() {
    return new CelebrusInterstitialComponentBuilder(null);
  }

  /**
   * Holds the three inputs fixed at construction and offers one method per dependency, each
   * calling the others it needs; onInterstitialActivityReady is the entry point that runs the
   * whole injection.
   */
  public static final class CelebrusInterstitialComponentImpl implements CelebrusInterstitialActivityListener {
    public final CelebrusInterstitialComponentImpl self = this;

    /**
     * Source of every app-wide dependency; its getters are read again on each provider call rather
     * than once at construction.
     */
    public final MainComponent mainComponent;

    /**
     * Supplies the banner view through InterstitialProviderFactory each time
     * interstitialProvider() runs.
     */
    public final InterstitialBannerViewHolder interstitialModule;

    /**
     * Handed to both static repository proxies; build() stores a new InterstitialRepositoryFactory
     * here when none was set.
     */
    public final InterstitialRepositoryFactory repositoryModule;

    public CelebrusInterstitialComponentImpl(
        InterstitialBannerViewHolder interstitialModule,
        InterstitialRepositoryFactory repositoryModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.interstitialModule = interstitialModule;
      this.repositoryModule = repositoryModule;
    }

    /**
     * build() uses this four-argument form with a null access value; it stores the same three
     * fields as the constructor above.
     */
    public CelebrusInterstitialComponentImpl(
        InterstitialBannerViewHolder interstitialModule,
        InterstitialRepositoryFactory repositoryModule,
        MainComponent mainComponent,
        InterstitialComponentAccess access) {
      this(interstitialModule, repositoryModule, mainComponent);
    }

    /**
     * Creates a new BatchManager per call, so the two injection steps below give the activity two
     * separate instances; only the environment is null-checked, while the app code, cache size and
     * both retry values pass through as MainComponent returns them.
     */
    public final BatchManager batchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Pairs new instances of the two color helpers with the banner view taken from the
     * interstitial module.
     */
    public final InterstitialBannerPresenter interstitialProvider() {
      return new InterstitialBannerPresenter(new HtmlColorTransformer(), new ColorStringParser(), InterstitialProviderFactory.proxyProvideBannerView(interstitialModule));
    }

    public final ImagePreloadCallback repositoryInteractor() {
      return new ImagePreloadCallback(new ImageLoader());
    }

    /**
     * Wraps the null-checked object mapper; one call to interstitialRepository() creates two of
     * these, one directly and one inside syncRepository().
     */
    public final InterstitialResponseTransformer dataRepository() {
      return new InterstitialResponseTransformer(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
    }

    public final MockJsonPreferences celebrusRepository() {
      return new MockJsonPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }

    /**
     * Passes the repository module, the null-checked cache manager, a new image preload callback
     * and a new transformer to a static proxy; the result becomes the last argument of
     * interstitialRepository().
     */
    public final CelebrusResponseCallback syncRepository() {
      return InterstitialRemoteSourceFactory.proxyProvideInterstitialCachedRepository(repositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), repositoryInteractor(), dataRepository());
    }

    /**
     * Reads the isFeatureEnabled() value without a check and the celebrus object and cache manager
     * with one, builds the transformer, preferences wrapper and cached source, and hands all seven
     * arguments to the proxy.
     */
    public final InterstitialRepository interstitialRepository() {
      return InterstitialRepositoryFactory2.proxyProvideBannerRepository(repositoryModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()), dataRepository(), celebrusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), syncRepository());
    }

    /**
     * Joins the banner presenter and the banner repository into one controller; both are rebuilt
     * on every call.
     */
    public final InterstitialController interstitialInteractor() {
      return new InterstitialController(interstitialProvider(), interstitialRepository());
    }

    /**
     * Top of the interstitial chain: each call rebuilds the presenter, repository and controller
     * beneath it and adds a new content mapper.
     */
    public final InterstitialClickController provideInfrastructure() {
      return new InterstitialClickController(interstitialInteractor(), new CelebrusContentMapper());
    }

    /**
     * Both notation repositories are null-checked before the interactor is built.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * Combines a new notation interactor with two executors and the feature flipper, each
     * null-checked, so a null executor fails during injection rather than at first use.
     */
    public final RatingPresenter notationController() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Both arguments are null-checked, and a new resolver is built on every call.
     */
    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Fills base, authenticated and green-themed activity fields first and the interstitial
     * controller last; every getter wrapped in Preconditions.checkNotNullFromComponent is null-checked at this point.
     */
    public final CelebrusInterstitialActivity injectCelebrusInterstitialActivity(
        CelebrusInterstitialActivity instance) {
      // A NullPointerException from any check below stops injection partway, leaving the fields
      // from earlier lines set and the later ones unset.
      BaseActivityInjector.injectBatch(instance, batchService());
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
      BaseActivityInjector.injectBellaRen(instance, bellaRenService());
      BaseActivityInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVersioningUrlRepository()));
      BaseActivityInjector.injectNotation(instance, notationController());
      BaseActivityInjector.injectCelebrus(instance, Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
      BaseAuthenticatedActivityInjector.injectSession(instance, Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
      BaseAuthenticatedActivityInjector.injectCoreCommon(instance, Preconditions.checkNotNullFromComponent(mainComponent.getResettableCache()));
      AuthenticatedActivityInjector.injectManager(instance, Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
      AuthenticatedActivityInjector.injectVerifyPassword(instance, Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
      AuthenticatedActivityInjector.injectFeatureSettings(instance, Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
      GreenThemedActivityInjector.injectThemeSource(instance, Preconditions.checkNotNullFromComponent(mainComponent.getNavigator()));
      // Calls batchService() again, so this field receives a BatchManager distinct from the one
      // injected at the top.
      GreenActivityInjector.injectBatchClient(instance, batchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // provideInfrastructure() is evaluated here, so the cache manager, object mapper and
      // preferences are first read and checked at this final step, after every other field is
      // assigned.
      CelebrusInterstitialActivityMembersInjector.injectInfrastructure(instance, provideInfrastructure());
      return instance;
    }

    /**
     * Delegates directly, so the activity's fields are filled whenever the caller reports it
     * ready; a second call replaces them with newly built objects.
     */
    @Override
    public void onInterstitialActivityReady(CelebrusInterstitialActivity instance) {
      injectCelebrusInterstitialActivity(instance);
    }
  }

  /**
   * Collects inputs through setters that reject null at once; build() then checks that both
   * required inputs are present.
   */
  public static final class CelebrusInterstitialComponentBuilder {
    public MainComponent mainComponent;

    public InterstitialBannerViewHolder interstitialModule;

    /**
     * No setter exists for this public field, so unless it is assigned directly it stays null and
     * build() substitutes a default.
     */
    public InterstitialRepositoryFactory repositoryModule;

    public CelebrusInterstitialComponentBuilder() {
    }

    public CelebrusInterstitialComponentBuilder(InterstitialBuilderAccess access) {
      this();
    }

    public CelebrusInterstitialComponentBuilder setMainComponent(MainComponent mainComponent) {
      // checkNotNull throws NullPointerException immediately, so a null component never reaches
      // build().
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public CelebrusInterstitialComponentBuilder setInterstitialModule(
        InterstitialBannerViewHolder interstitialModule) {
      this.interstitialModule = Preconditions.checkNotNull(interstitialModule);
      return this;
    }

    public CelebrusInterstitialActivityListener build() {
      // The view holder is checked before the main component, so when both are missing the
      // IllegalStateException names InterstitialBannerViewHolder.
      Preconditions.checkBuilderRequirement(interstitialModule, InterstitialBannerViewHolder.class);
      // The default is written back into the builder, so a second build() reuses the same factory;
      // if the check above fails, this step never runs.
      if (repositoryModule == null) {
        this.repositoryModule = new InterstitialRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CelebrusInterstitialComponentImpl(interstitialModule, repositoryModule, mainComponent, null);
    }
  }
}
