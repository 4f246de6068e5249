/*
 * Hands the BannerView from an InterstitialBannerViewHolder to the graph; get() delegates to the
 * static helper with the stored holder.
 */
package fr.lorveto.celebrus.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.interstitial.infrastructure.BannerView;

public final class InterstitialProviderFactory implements Factory<BannerView> {
  @Override
  public BannerView get() {
    return proxyProvideBannerView(module);
  }

  /**
   * Rejects a null view with NullPointerException instead of injecting it.
   */
  public static BannerView proxyProvideBannerView(InterstitialBannerViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  private final InterstitialBannerViewHolder module;

  public InterstitialProviderFactory(InterstitialBannerViewHolder module) {
    this.module = module;
  }
}
