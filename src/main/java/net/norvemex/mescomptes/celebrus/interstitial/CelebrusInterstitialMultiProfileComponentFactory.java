/*
 * Assembles and injects the dependencies of CelebrusInterstitialMultiProfileActivity from a
 * MainComponent and a banner view holder. The builder rejects null inputs, defaults the repository
 * factory and returns the component typed as CelebrusInterstitialMultiProfileListener;
 * onMultiProfileActivityReady then fills the activity's fields. The interstitial chain is built
 * bottom-up on each call: the object mapper feeds the response transformer, that and the cache
 * manager feed the cached source, and those feed the banner repository. InterstitialController
 * pairs that repository with the banner presenter, and InterstitialClickController wraps the
 * result. No provider method keeps its result in a field, so repeated calls produce new objects
 * wherever the code uses new.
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

public final class CelebrusInterstitialMultiProfileComponentFactory {
  /**
   * Null selects the MultiProfileBuilderAccess constructor, which only delegates to the empty one;
   * the builder returned has no inputs yet.
   */
  public static CelebrusInterstitialMultiProfileComponentBuilder builder() {
    return new CelebrusInterstitialMultiProfileComponentBuilder(null);
  }

  /**
   * Keeps the three inputs passed at construction and derives every dependency from them on
   * demand; onMultiProfileActivityReady starts the injection.
   */
  public static final class CelebrusInterstitialMultiProfileComponentImpl implements CelebrusInterstitialMultiProfileListener {
    public final CelebrusInterstitialMultiProfileComponentImpl self = this;

    /**
     * Every app-wide dependency comes from this component, and its getters are called anew on each
     * provider call.
     */
    public final MainComponent mainComponent;

    /**
     * Read by interstitialProvider() through InterstitialProviderFactory to obtain the banner
     * view.
     */
    public final InterstitialBannerViewHolder interstitialModule;

    /**
     * Shared by both static repository proxies; build() puts a new InterstitialRepositoryFactory
     * here if none was assigned.
     */
    public final InterstitialRepositoryFactory repositoryModule;

    public CelebrusInterstitialMultiProfileComponentImpl(
        InterstitialBannerViewHolder interstitialModule,
        InterstitialRepositoryFactory repositoryModule,
        MainComponent mainComponent) {
      this.mainComponent = mainComponent;
      this.interstitialModule = interstitialModule;
      this.repositoryModule = repositoryModule;
    }

    /**
     * The form build() calls, with null as the access value; it sets the same three fields as the
     * constructor above.
     */
    public CelebrusInterstitialMultiProfileComponentImpl(
        InterstitialBannerViewHolder interstitialModule,
        InterstitialRepositoryFactory repositoryModule,
        MainComponent mainComponent,
        MultiProfileComponentAccess access) {
      this(interstitialModule, repositoryModule, mainComponent);
    }

    /**
     * Each call makes a new BatchManager, so injectBatch and injectBatchClient receive different
     * instances; only the environment passes through a null check, and the app code, cache size
     * and two retry values are used as returned.
     */
    public final BatchManager batchService() {
      return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()), mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(), mainComponent.getMaxRetries());
    }

    /**
     * Each call builds new color helpers and combines them with the banner view from the
     * interstitial module.
     */
    public final InterstitialBannerPresenter interstitialProvider() {
      return new InterstitialBannerPresenter(new HtmlColorTransformer(), new ColorStringParser(), InterstitialProviderFactory.proxyProvideBannerView(interstitialModule));
    }

    public final ImagePreloadCallback repositoryInteractor() {
      return new ImagePreloadCallback(new ImageLoader());
    }

    /**
     * Uses the null-checked object mapper; a single interstitialRepository() call yields two of
     * these, one passed directly and one built inside syncRepository().
     */
    public final InterstitialResponseTransformer dataRepository() {
      return new InterstitialResponseTransformer(Preconditions.checkNotNullFromComponent(mainComponent.getObjectMapper()));
    }

    public final MockJsonPreferences celebrusRepository() {
      return new MockJsonPreferences(Preconditions.checkNotNullFromComponent(mainComponent.getPreferences()));
    }

    /**
     * Feeds the repository module, the checked cache manager, a new image preload callback and a
     * new transformer to a static proxy; its result is the seventh argument of
     * interstitialRepository().
     */
    public final CelebrusResponseCallback syncRepository() {
      return InterstitialRemoteSourceFactory.proxyProvideInterstitialCachedRepository(repositoryModule, Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), repositoryInteractor(), dataRepository());
    }

    /**
     * Only isFeatureEnabled() goes unchecked; the celebrus object and cache manager are checked,
     * and the transformer, preferences wrapper and cached source are built before the proxy call.
     */
    public final InterstitialRepository interstitialRepository() {
      return InterstitialRepositoryFactory2.proxyProvideBannerRepository(repositoryModule, mainComponent.isFeatureEnabled(), Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()), dataRepository(), celebrusRepository(), Preconditions.checkNotNullFromComponent(mainComponent.getCacheManager()), syncRepository());
    }

    /**
     * Each call rebuilds both the banner presenter and the banner repository before joining them.
     */
    public final InterstitialController interstitialInteractor() {
      return new InterstitialController(interstitialProvider(), interstitialRepository());
    }

    /**
     * Root of the interstitial chain: each call rebuilds everything beneath it and adds a new
     * content mapper.
     */
    public final InterstitialClickController provideInfrastructure() {
      return new InterstitialClickController(interstitialInteractor(), new CelebrusContentMapper());
    }

    /**
     * The tag and save repositories are null-checked before the interactor is created.
     */
    public final NotationInteractor notationInteractor() {
      return new NotationInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getNotationTagRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getNotationSaveRepository()));
    }

    /**
     * The interactor, two executors and feature flipper are all obtained here, each checked, so a
     * null executor fails at injection time.
     */
    public final RatingPresenter notationController() {
      return new RatingPresenter(notationInteractor(), Preconditions.checkNotNullFromComponent(mainComponent.getExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getAppExecutor()), Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
    }

    /**
     * Each call null-checks both factory arguments and builds a new resolver.
     */
    public final EndPointResolver bellaRenService() {
      return new EndPointResolver(Preconditions.checkNotNullFromComponent(mainComponent.getDataSourceFactory()), Preconditions.checkNotNullFromComponent(mainComponent.getEndpointResolver()));
    }

    /**
     * Sets fields in superclass order, from base through authenticated and green, and the
     * interstitial controller last; any null from a Preconditions.checkNotNullFromComponent getter throws at this point.
     */
    public final CelebrusInterstitialMultiProfileActivity injectCelebrusInterstitialMultiProfileActivity(
        CelebrusInterstitialMultiProfileActivity instance) {
      // If any check below throws, the fields set on earlier lines stay assigned and the later
      // ones stay unset.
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
      // A second batchService() call, so this field holds a different BatchManager from the one
      // set at the start.
      GreenActivityInjector.injectBatchClient(instance, batchService());
      GreenActivityInjector.injectFeatureFlipper(instance, Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
      GreenActivityInjector.injectErrorHandler(instance, Preconditions.checkNotNullFromComponent(mainComponent.getErrorMapper()));
      GreenActivityInjector.injectPrehomeLogin(instance, Preconditions.checkNotNullFromComponent(mainComponent.getLoginFeature()));
      // Building the interstitial chain here means the cache manager, object mapper and
      // preferences are first checked at this final step.
      CelebrusInterstitialMultiProfileActivityMembersInjector.injectInfrastructure(instance, provideInfrastructure());
      return instance;
    }

    /**
     * Injection happens each time this is called; a repeated call overwrites the fields with newly
     * built objects.
     */
    @Override
    public void onMultiProfileActivityReady(CelebrusInterstitialMultiProfileActivity instance) {
      injectCelebrusInterstitialMultiProfileActivity(instance);
    }
  }

  /**
   * Its setters refuse null immediately, and build() verifies that both required inputs were
   * supplied.
   */
  public static final class CelebrusInterstitialMultiProfileComponentBuilder {
    public MainComponent mainComponent;

    public InterstitialBannerViewHolder interstitialModule;

    /**
     * There is no setter for this public field, so it is normally null until build() assigns a
     * default.
     */
    public InterstitialRepositoryFactory repositoryModule;

    public CelebrusInterstitialMultiProfileComponentBuilder() {
    }

    public CelebrusInterstitialMultiProfileComponentBuilder(MultiProfileBuilderAccess access) {
      this();
    }

    public CelebrusInterstitialMultiProfileComponentBuilder setMainComponent(
        MainComponent mainComponent) {
      // A null argument throws NullPointerException here, before build() is reached.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public CelebrusInterstitialMultiProfileComponentBuilder setInterstitialModule(
        InterstitialBannerViewHolder interstitialModule) {
      this.interstitialModule = Preconditions.checkNotNull(interstitialModule);
      return this;
    }

    public CelebrusInterstitialMultiProfileListener build() {
      // Because this check comes first, a builder missing both inputs reports
      // InterstitialBannerViewHolder in its IllegalStateException.
      Preconditions.checkBuilderRequirement(interstitialModule, InterstitialBannerViewHolder.class);
      // The default is stored in the builder, so later build() calls share that factory; a failed
      // view holder check skips this step.
      if (repositoryModule == null) {
        this.repositoryModule = new InterstitialRepositoryFactory();
      }
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new CelebrusInterstitialMultiProfileComponentImpl(interstitialModule, repositoryModule, mainComponent, null);
    }
  }
}
