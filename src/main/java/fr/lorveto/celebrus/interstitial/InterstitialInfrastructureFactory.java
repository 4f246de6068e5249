/*
 * Supplies the AnchorView held by an InterstitialScreenViewHolder; every get() reads the holder's
 * view again rather than caching it here.
 */
package fr.lorveto.celebrus.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.interstitial.infrastructure.AnchorView;

public final class InterstitialInfrastructureFactory implements Factory<AnchorView> {
  @Override
  public AnchorView get() {
    return proxyProvideView(module);
  }

  /**
   * A null view is rejected with NullPointerException.
   */
  public static AnchorView proxyProvideView(InterstitialScreenViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  private final InterstitialScreenViewHolder module;

  public InterstitialInfrastructureFactory(InterstitialScreenViewHolder module) {
    this.module = module;
  }
}
