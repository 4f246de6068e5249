/*
 * Static helper that stores the router view model in PhoneNumberRouterActivity; called by
 * injectPhoneNumberRouterActivity after base injection.
 */
package net.norvemex.mescomptes.phonenumber.verification;

import fr.lorveto.anr.presentation.router.AnrMailViewModel;

public final class PhoneNumberRouterActivityInjector {

  public static void setRouterPresenter(PhoneNumberRouterActivity instance,
      AnrMailViewModel routerPresenter) {
    instance.phoneNumberRouterViewModel = routerPresenter;
  }
}
