/*
 * Static helpers that assign the three view models straight onto a PaylibActivity's fields. They
 * keep no state and perform no null checks, so whatever value is passed, null included, is stored.
 * The activation component calls all three at the end of its activity injection.
 */
package net.norvemex.mescomptes.paylib.activation;

import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibPersonalInformationsViewModel;
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibTermsAndConditionsViewModel;
import fr.lorveto.bellaren.paylib.activation.infrastructure.PaylibViewModel;

public final class PaylibActivityInjector {
  public static void injectInfrastructure(PaylibActivity instance,
      PaylibViewModel infrastructure) {
    instance.paylibViewModel = infrastructure;
  }

  public static void injectWalletInfrastructure(PaylibActivity instance,
      PaylibPersonalInformationsViewModel personalInteractor) {
    instance.personalInformationsViewModel = personalInteractor;
  }

  public static void injectServiceInfrastructure(PaylibActivity instance,
      PaylibTermsAndConditionsViewModel termsAndConditionsViewModel) {
    instance.termsAndConditionsViewModel = termsAndConditionsViewModel;
  }
}
