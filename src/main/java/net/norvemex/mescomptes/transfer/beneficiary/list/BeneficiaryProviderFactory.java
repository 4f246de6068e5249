/*
 * Dagger factory for the BeneficiaryStringTransformer. Both get() and the static
 * provideBeneficiary go through BeneficiaryListModule.createBeneficiary, which returns a new
 * BeneficiaryInitials on each call.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.beneficiary.BeneficiaryStringTransformer;

public final class BeneficiaryProviderFactory implements Factory<BeneficiaryStringTransformer> {
  private final BeneficiaryListModule module;

  public BeneficiaryProviderFactory(BeneficiaryListModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached: each get() returns a new transformer.
   */
  @Override
  public BeneficiaryStringTransformer get() {
    return provideBeneficiary(module);
  }

  /**
   * The component calls this directly when it builds the launcher.
   */
  public static BeneficiaryStringTransformer provideBeneficiary(BeneficiaryListModule module) {
    // The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(module.createBeneficiary());
  }
}
