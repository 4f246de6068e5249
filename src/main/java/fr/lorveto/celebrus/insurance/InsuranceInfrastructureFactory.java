/*
 * Exposes the BannerView held by CelebrusInsuranceModule to the graph; get() reads
 * module.getView() through the static helper.
 */
package fr.lorveto.celebrus.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.insurance.infrastructure.BannerView;

public final class InsuranceInfrastructureFactory implements Factory<BannerView> {
  @Override
  public BannerView get() {
    return proxyProvideBannerView(module);
  }

  /**
   * A null view triggers NullPointerException rather than being injected.
   */
  public static BannerView proxyProvideBannerView(CelebrusInsuranceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }

  private final CelebrusInsuranceModule module;

  public InsuranceInfrastructureFactory(CelebrusInsuranceModule module) {
    this.module = module;
  }
}
