/*
 * Static helpers that write the init and validation controllers straight into a
 * StrongAuthenticationAutomaticActivity. They assign its fields directly from this package, so
 * initController and validationController must stay visible to this package.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.automatic;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.otp.OtpPresenter;
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.otp.OtpCodeExtractor;

public final class StrongAuthenticationAutomaticActivityInjector {
  private StrongAuthenticationAutomaticActivityInjector() {
  }

  public static void setInitOtpInteractor(
      StrongAuthenticationAutomaticActivity instance, OtpPresenter initController) {
    instance.initController = initController;
  }

  public static void setValidationOtpPresenter(
      StrongAuthenticationAutomaticActivity instance, OtpCodeExtractor validationController) {
    instance.validationController = validationController;
  }
}
