/*
 * Supplies OpposedDebitSession objects by calling OpposedDebitModule.createOpposedDebitUseCase on
 * each get, so every call yields a new session. The result is null-checked, and a null throws
 * NullPointerException.
 */
package fr.lorveto.android.common.oppodebit;

import fr.lorveto.core.interactors.oppodebit.OpposedDebitSession;

public final class OpposedDebitUseCaseFactory implements dagger.internal.Factory<OpposedDebitSession> {
  public final OpposedDebitModule module;

  public OpposedDebitUseCaseFactory(OpposedDebitModule module) {
    this.module = module;
  }

  @Override
  public OpposedDebitSession get() {
    return provideOpposedDebitUseCase(module);
  }

  /**
   * Alias of the constructor.
   */
  public static OpposedDebitUseCaseFactory create(OpposedDebitModule module) {
    return new OpposedDebitUseCaseFactory(module);
  }

  public static OpposedDebitSession provideOpposedDebitUseCase(OpposedDebitModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createOpposedDebitUseCase());
  }
}
