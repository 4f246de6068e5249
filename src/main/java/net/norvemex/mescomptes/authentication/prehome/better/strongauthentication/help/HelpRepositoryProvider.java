/*
 * Supplies the SMS help view for injection by calling provideView on a HelpViewModule; get()
 * delegates to the static provide.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.help.HelpView;

public final class HelpRepositoryProvider implements Factory<HelpView> {
  private final HelpViewModule helpModule;

  public HelpRepositoryProvider(HelpViewModule helpModule) {
    this.helpModule = helpModule;
  }

  public HelpView get() {
    return provide(helpModule);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides when provideView returns null.
   */
  public static HelpView provide(HelpViewModule helpModule) {
    return Preconditions.checkNotNullFromProvides(helpModule.provideView());
  }
}
