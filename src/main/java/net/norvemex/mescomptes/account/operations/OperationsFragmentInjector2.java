/*
 * Static member injectors that each assign one dependency directly to a field of an
 * OperationsFragment, so those fields cannot be private. Each method writes one field and does
 * nothing else, and since none reads another field, the order of calls does not matter.
 */
package net.norvemex.mescomptes.account.operations;

import fr.lorveto.celebrus.rop.infrastructure.BannerActionHandler;
import fr.lorveto.kyc.ipe.infrastructure.DefaultScreenOriginHandler;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class OperationsFragmentInjector2 {
  public static void injectTracker(OperationsFragment instance,
      BannerActionHandler celebrusRopController) {
    instance.celebrusRopController = celebrusRopController;
  }

  public static void injectFeatureFlipper(OperationsFragment instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  public static void injectKycService(OperationsFragment instance,
      DefaultScreenOriginHandler globalKycController) {
    instance.globalKycController = globalKycController;
  }

  public static void injectOperations(OperationsFragment instance,
      AccountOperationsPresenter presenter) {
    instance.presenter = presenter;
  }
}
