/*
 * Dagger factory that gathers twelve dependencies from providers and passes them, with the
 * AppModule, to AppModule.providePaylib to build a PaylibConfig. The constructor and create only
 * store the providers; nothing is resolved until get runs. Each get resolves every provider again
 * in parameter order and hands the values to the static provide. That method can also be called
 * directly with values already resolved. A null config makes it throw NullPointerException.
 */
package net.norvemex.mescomptes.main;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.paylib.PaylibConfig;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.bellaren.paylib.AuthorizationHeaderProvider;
import fr.lorveto.bellaren.paylib.PaylibUrlResolver;
import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.shared.android.AnalyticsTracker;
import fr.lorveto.shared.android.helper.CookieHeaderBuilder;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class PaylibHelperFactory implements Factory<PaylibConfig> {
  public final AppModule module;

  public final Provider<CookieHeaderBuilder> cookieHeaderBuilderProvider;

  /**
   * stringProvider, stringProvider1 and stringProvider2 are told apart only by position: they feed
   * the string, string1 and string2 arguments of providePaylib in that order, so a swapped
   * argument in create compiles but passes the wrong value.
   */
  public final Provider<String> stringProvider;

  public final Provider<String> stringProvider1;

  public final Provider<String> stringProvider2;

  public final Provider<VersioningUrlRepository> versioningUrlRepositoryProvider;

  public final Provider<SessionStore> sessionStoreProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<PaylibUrlResolver> paylibUrlResolverProvider;

  public final Provider<AuthorizationHeaderProvider> authorizationHeaderProviderProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<KeypassRewriteManager> keypassRewriteManagerProvider;

  /**
   * Only stores the providers; no get is called here, so building the factory does not create any
   * dependency.
   */
  public PaylibHelperFactory(
      AppModule module,
      Provider<CookieHeaderBuilder> cookieHeaderBuilderProvider,
      Provider<String> stringProvider,
      Provider<String> stringProvider1,
      Provider<String> stringProvider2,
      Provider<VersioningUrlRepository> versioningUrlRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PaylibUrlResolver> paylibUrlResolverProvider,
      Provider<AuthorizationHeaderProvider> authorizationHeaderProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<KeypassRewriteManager> keypassRewriteManagerProvider) {
    this.module = module;
    this.cookieHeaderBuilderProvider = cookieHeaderBuilderProvider;
    this.stringProvider = stringProvider;
    this.stringProvider1 = stringProvider1;
    this.stringProvider2 = stringProvider2;
    this.versioningUrlRepositoryProvider = versioningUrlRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.paylibUrlResolverProvider = paylibUrlResolverProvider;
    this.authorizationHeaderProviderProvider = authorizationHeaderProviderProvider;
    this.resourcesProvider = resourcesProvider;
    this.keypassRewriteManagerProvider = keypassRewriteManagerProvider;
  }

  @Override
  public PaylibConfig get() {
    // All thirteen arguments are resolved at the moment of this call, and none is kept between
    // calls, so two gets may build configs from different instances if the providers are unscoped.
    return PaylibHelperFactory.provide(
        this.module,
        cookieHeaderBuilderProvider.get(),
        this.stringProvider.get(),
        this.stringProvider1.get(),
        this.stringProvider2.get(),
        versioningUrlRepositoryProvider.get(),
        sessionStoreProvider.get(),
        featureFlipperProvider.get(),
        analyticsTrackerProvider.get(),
        paylibUrlResolverProvider.get(),
        authorizationHeaderProviderProvider.get(),
        resourcesProvider.get(),
        keypassRewriteManagerProvider.get());
  }

  public static PaylibHelperFactory create(
      AppModule module,
      Provider<CookieHeaderBuilder> cookieHeaderBuilderProvider,
      Provider<String> stringProvider,
      Provider<String> stringProvider1,
      Provider<String> stringProvider2,
      Provider<VersioningUrlRepository> versioningUrlRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PaylibUrlResolver> paylibUrlResolverProvider,
      Provider<AuthorizationHeaderProvider> authorizationHeaderProviderProvider,
      Provider<Resources> resourcesProvider,
      Provider<KeypassRewriteManager> keypassRewriteManagerProvider) {
    // Same argument order as the constructor, which matters because three parameters share the
    // Provider<String> type.
    return new PaylibHelperFactory(
        module,
        cookieHeaderBuilderProvider,
        stringProvider,
        stringProvider1,
        stringProvider2,
        versioningUrlRepositoryProvider,
        sessionStoreProvider,
        featureFlipperProvider,
        analyticsTrackerProvider,
        paylibUrlResolverProvider,
        authorizationHeaderProviderProvider,
        resourcesProvider,
        keypassRewriteManagerProvider);
  }

  /**
   * Builds the config from values that are already resolved, so it can run without providers. The
   * result of providePaylib passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PaylibConfig provide(
      AppModule module,
      CookieHeaderBuilder cookieHeaderBuilder,
      String string,
      String string1,
      String string2,
      VersioningUrlRepository versioningUrlRepository,
      SessionStore sessionStore,
      FeatureFlipper featureFlipper,
      AnalyticsTracker analyticsTracker,
      PaylibUrlResolver paylibUrlResolver,
      AuthorizationHeaderProvider authorizationHeaderProvider,
      Resources resources,
      KeypassRewriteManager keypassRewriteManager) {
    return Preconditions.checkNotNullFromProvides(
        module.providePaylib(
            cookieHeaderBuilder,
            string,
            string1,
            string2,
            versioningUrlRepository,
            sessionStore,
            featureFlipper,
            analyticsTracker,
            paylibUrlResolver,
            authorizationHeaderProvider,
            resources,
            keypassRewriteManager));
  }
}
