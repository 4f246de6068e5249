/*
 * Stores an InitController in the activity's controller field; the component calls this after the
 * main component has injected the inherited members.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitController;

public final class StrongAuthenticationActivityInjector {
  public static void injectInitializer(StrongAuthenticationActivity activity,
      InitController initializer) {
    activity.controller = initializer;
  }
}
