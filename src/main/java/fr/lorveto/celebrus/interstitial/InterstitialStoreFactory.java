/*
 * Supplies the RefreshableView held by InterstitialModule, reading module.getView() on each get()
 * and rejecting a null view with NullPointerException.
 */
package fr.lorveto.celebrus.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.interstitial.infrastructure.RefreshableView;

public final class InterstitialStoreFactory implements Factory<RefreshableView> {
  @Override
  public RefreshableView get() {
    return proxyProvideView(module);
  }

  /**
   * The same module type also builds repositories in InterstitialCachedRepositoryFactory.
   */
  public static RefreshableView proxyProvideView(InterstitialModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  private final InterstitialModule module;

  public InterstitialStoreFactory(InterstitialModule module) {
    this.module = module;
  }
}
