/*
 * Assigns the facade to the activity's controller field; ComponentImpl calls this as the last step
 * of injecting InternationalTransferSettingsKeypassPendingActivity.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication;

import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationFacade;

public final class StrongAuthSettingsInjector {
  public static void injectStrongAuthRepository(
      InternationalTransferSettingsKeypassPendingActivity instance,
      StrongAuthenticationFacade strongAuthRepository) {
    instance.controller = strongAuthRepository;
  }
}
