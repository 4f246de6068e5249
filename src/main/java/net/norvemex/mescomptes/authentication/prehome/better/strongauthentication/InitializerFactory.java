/*
 * Supplies the InitView by asking an ActivityViewHolder for its view. get uses the holder given at
 * construction, and provideInitializer uses a holder passed in. A null view throws.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitView;

public final class InitializerFactory implements Factory<InitView> {
  private final ActivityViewHolder module;

  public InitializerFactory(ActivityViewHolder module) {
    this.module = module;
  }

  @Override
  public InitView get() {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }

  public static InitView provideInitializer(ActivityViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
