/*
 * Dagger factory that obtains a PinBuffer from GridProvider.createPasswordGrid on each get() call
 * and needs no other dependencies. create wraps the module in a new factory, and provide rejects a
 * null result with a NullPointerException.
 */
package fr.lorveto.android.common.grid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.entity.authentication.passwordgrid.PinBuffer;

public final class PasswordGridFactory implements Factory<PinBuffer> {
  public final GridProvider module;

  public PasswordGridFactory(GridProvider module) {
    this.module = module;
  }

  @Override
  public PinBuffer get() {
    return provide(module);
  }

  public static PasswordGridFactory create(GridProvider module) {
    return new PasswordGridFactory(module);
  }

  public static PinBuffer provide(GridProvider module) {
    return Preconditions.checkNotNullFromProvides(module.createPasswordGrid());
  }
}
