/*
 * Supplies AispSession objects for dependency injection. Both get and the static provideAisp
 * delegate to the module's provideAisp on every call, so nothing is cached at this level.
 */
package net.norvemex.mescomptes.app2app.aisp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.app2app.aisp.AispSession;

public final class AispFactory implements Factory<AispSession> {
  public final AispModuleProvider module;

  public AispFactory(AispModuleProvider module) {
    this.module = module;
  }

  @Override
  public AispSession get() {
    return provideAisp(module);
  }

  public static AispFactory create(AispModuleProvider module) {
    return new AispFactory(module);
  }

  public static AispSession provideAisp(AispModuleProvider instance) {
    // If the module returns null, the null check throws, so callers never receive a null session.
    return Preconditions.checkNotNullFromProvides(instance.provideAisp());
  }
}
