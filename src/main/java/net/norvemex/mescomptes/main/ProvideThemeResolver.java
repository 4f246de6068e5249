/*
 * Builds a ThemeResolver through AppModule.provideThemeResolver from a SessionStore. The
 * SessionStore Provider is resolved at each get() call rather than at construction, and a null
 * resolver from the module throws NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ProvideThemeResolver implements Factory<ThemeResolver> {
  public final AppModule component;

  public final Provider<SessionStore> sessionProvider;

  public ProvideThemeResolver(AppModule component, Provider<SessionStore> sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ThemeResolver get() {
    return provide(component, sessionProvider.get());
  }

  public static ThemeResolver provide(AppModule instance, SessionStore session) {
    return Preconditions.checkNotNullFromProvides(instance.provideThemeResolver(session));
  }
}
