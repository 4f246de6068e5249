/*
 * Static setters that assign the developer callbacks and the confirmation logout controller into a
 * MultiProfileConfirmationActivity. MultiProfileConfirmationComponentImpl calls both as the last
 * steps of its injection.
 */
package net.norvemex.mescomptes.multiprofile;

import fr.lorveto.android.common.developer.DeveloperCallbacks;
import fr.lorveto.multiprofile.confirmationlogout.ConfirmationLogoutController;

public final class MultiProfileConfirmationActivityInjector {
  public static void injectDeveloper(
      MultiProfileConfirmationActivity instance, DeveloperCallbacks developer) {
    instance.appLauncher = developer;
  }

  public static void injectConfirmationLogout(
      MultiProfileConfirmationActivity instance,
      ConfirmationLogoutController confirmationLogout) {
    instance.multiProfileConfirmationLogOutController = confirmationLogout;
  }
}
