/*
 * Supplies the ContextInitializer that NetworkModule.provideInitializer returns. get() delegates
 * to provide, which throws NullPointerException if the module yields null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideInitializer implements Factory<ContextInitializer> {
  public final NetworkModule module;

  public ProvideInitializer(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ContextInitializer get() {
    return provide(module);
  }

  public static ContextInitializer provide(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializer());
  }
}
