/*
 * Static helpers that assign the help controller and the mail-status view model straight into
 * StrongAuthenticationOtpSmsHelpActivity. Because they write its fields directly, controller and
 * anrMailStatusViewModel must stay visible to this package.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help;

import fr.lorveto.anr.presentation.AnrMailStatusViewModel;
import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpController;

public final class StrongAuthenticationOtpSmsHelpActivityInjector {
  private StrongAuthenticationOtpSmsHelpActivityInjector() {
  }

  public static void setPresenter(StrongAuthenticationOtpSmsHelpActivity instance,
      AnrMailStatusViewModel mailStatusViewModel) {
    instance.anrMailStatusViewModel = mailStatusViewModel;
  }

  public static void setHelpInteractor(StrongAuthenticationOtpSmsHelpActivity instance,
      HelpController controller) {
    instance.controller = controller;
  }
}
