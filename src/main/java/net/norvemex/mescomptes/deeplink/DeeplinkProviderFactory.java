/*
 * Builds the DeeplinkRouter by resolving eight providers and handing their values, with the
 * module, to DeeplinkFactory.createDeeplinkController. The component stores this factory inside
 * DoubleCheck, so get runs once per component. The factory itself caches nothing: a second get
 * would call every provider again and ask the module for a new router.
 */
package net.norvemex.mescomptes.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.deeplink.DeeplinkRouter;
import fr.lorveto.core.interactors.LogoutInteractor;
import fr.lorveto.core.interactors.versionning.VersioningInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class DeeplinkProviderFactory implements Factory<DeeplinkRouter> {
  public final DeeplinkFactory module;

  public final javax.inject.Provider<DeeplinkRouterView> handlerProvider;

  public final javax.inject.Provider<VersioningInteractor> versioningProvider;

  public final javax.inject.Provider<LogoutInteractor> interactorsProvider;

  public final javax.inject.Provider<Executor> executorProvider;

  public final javax.inject.Provider<SessionStore> sessionProvider;

  public final javax.inject.Provider<DeviceInfoManager> managersProvider;

  public final javax.inject.Provider<FeatureFlipper> featureFlipperProvider;

  /**
   * In the component this is DeeplinkProvider's shared factory, so each resolution yields a new
   * GreenDeeplinkProvider.
   */
  public final javax.inject.Provider<GreenDeeplinkProvider> greenProvider;

  /**
   * Only stores references; resolution waits until get, so the component can pass providers whose
   * products are not yet built.
   */
  public DeeplinkProviderFactory(DeeplinkFactory module,
      javax.inject.Provider<DeeplinkRouterView> handlerProvider,
      javax.inject.Provider<VersioningInteractor> versioningProvider,
      javax.inject.Provider<LogoutInteractor> interactorsProvider,
      javax.inject.Provider<Executor> executorProvider, javax.inject.Provider<SessionStore> sessionProvider,
      javax.inject.Provider<DeviceInfoManager> managersProvider,
      javax.inject.Provider<FeatureFlipper> featureFlipperProvider,
      javax.inject.Provider<GreenDeeplinkProvider> greenProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
    this.versioningProvider = versioningProvider;
    this.interactorsProvider = interactorsProvider;
    this.executorProvider = executorProvider;
    this.sessionProvider = sessionProvider;
    this.managersProvider = managersProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.greenProvider = greenProvider;
  }

  @Override
  public DeeplinkRouter get() {
    // Providers are resolved left to right in the order of provideDeeplink's parameters.
    // handlerProvider goes first and unwraps the memoized ValueHolder. A parent-backed provider
    // that returns null throws before the module is ever called.
    return provideDeeplink(module, handlerProvider.get(), versioningProvider.get(), interactorsProvider.get(), executorProvider.get(), sessionProvider.get(), managersProvider.get(), featureFlipperProvider.get(), greenProvider.get());
  }

  public static DeeplinkProviderFactory create(DeeplinkFactory module,
      javax.inject.Provider<DeeplinkRouterView> handlerProvider,
      javax.inject.Provider<VersioningInteractor> versioningProvider,
      javax.inject.Provider<LogoutInteractor> interactorsProvider,
      javax.inject.Provider<Executor> executorProvider, javax.inject.Provider<SessionStore> sessionProvider,
      javax.inject.Provider<DeviceInfoManager> managersProvider,
      javax.inject.Provider<FeatureFlipper> featureFlipperProvider,
      javax.inject.Provider<GreenDeeplinkProvider> greenProvider) {
    return new DeeplinkProviderFactory(module, handlerProvider, versioningProvider, interactorsProvider, executorProvider, sessionProvider, managersProvider, featureFlipperProvider, greenProvider);
  }

  /**
   * Static path for callers that already hold plain values. Every input is a distinct type, so
   * reordering arguments fails to compile rather than silently swapping values. A null router from
   * the module becomes a NullPointerException because the binding is non-nullable.
   */
  public static DeeplinkRouter provideDeeplink(DeeplinkFactory instance,
      DeeplinkRouterView handler, VersioningInteractor versioning, LogoutInteractor interactors,
      Executor executor, SessionStore session, DeviceInfoManager managers,
      FeatureFlipper featureFlipper, GreenDeeplinkProvider green) {
    // The module receives the values as given; this class checks none of them for null, only the
    // result.
    return Preconditions.checkNotNullFromProvides(instance.createDeeplinkController(handler, versioning, interactors, executor, session, managers, featureFlipper, green));
  }
}
