/*
 * Yields the config object that AppModule.provideCelebrusConfig builds. The field holds the
 * module, and get() hands it to the static provide. No instance is kept in this class, so each
 * get() asks the module again, and a null result stops at the check rather than reaching the
 * injection site.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.celebrus.CelebrusConfig;

public final class ProvideCelebrusLogger implements Factory<CelebrusConfig> {
  public final AppModule component;

  public ProvideCelebrusLogger(AppModule component) {
    this.component = component;
  }

  @Override
  public CelebrusConfig get() {
    return provide(component);
  }

  public static ProvideCelebrusLogger create(AppModule component) {
    return new ProvideCelebrusLogger(component);
  }

  /**
   * Called directly by components and by get(). The module result passes through Preconditions.checkNotNullFromProvides.
   */
  public static CelebrusConfig provide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCelebrusConfig());
  }
}
