/*
 * Exposes the embedded view through the EmbeddedCredentialsFactory module's getEmbeddedView. get
 * simply calls the static provideEmbedded, so both routes share one null check. No other
 * dependency is needed, and each get asks the module again rather than keeping the view.
 */
package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedView;

/**
 * [EmbeddedView] Dagger (DI) factory
 *
 */
public final class AnotherModeEmbeddedFactory implements Factory<EmbeddedView> {

  public final EmbeddedCredentialsFactory module;

  public AnotherModeEmbeddedFactory(EmbeddedCredentialsFactory module) {
    this.module = module;
  }

  @Override
  public EmbeddedView get() {
    return provideEmbedded(module);
  }

  public static AnotherModeEmbeddedFactory create(EmbeddedCredentialsFactory module) {
    return new AnotherModeEmbeddedFactory(module);
  }

  public static EmbeddedView provideEmbedded(EmbeddedCredentialsFactory module) {
    return Preconditions.checkNotNullFromProvides(module.getEmbeddedView());
  }

}
