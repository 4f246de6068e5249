/*
 * Supplies the TokenProvider returned by AppModule.provideDesignSystemUtils. get() and create both
 * route through the stored module, and provide rejects a null result with NullPointerException.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.designsystem.utils.TokenProvider;

public final class ProvideDesignUtils implements Factory<TokenProvider> {
  public final AppModule component;

  public ProvideDesignUtils(AppModule component) {
    this.component = component;
  }

  @Override
  public TokenProvider get() {
    return provide(component);
  }

  public static ProvideDesignUtils create(AppModule component) {
    return new ProvideDesignUtils(component);
  }

  public static TokenProvider provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDesignSystemUtils());
  }
}
