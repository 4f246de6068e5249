/*
 * Supplies a ReasonStatusHolder from a ChooseReasonModule. create() wraps the module in a new
 * factory, and get() calls the static provideRepository, which asks the module's
 * createReasonStatusHolder() and throws a NullPointerException if it yields null.
 */
package fr.lorveto.smartcontestation.configuration.choosereason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.choosereason.repository.ReasonStatusHolder;

public final class ChooseReasonRepositoryFactory implements Factory<ReasonStatusHolder> {
  public final ChooseReasonModule module;

  public ChooseReasonRepositoryFactory(ChooseReasonModule module) {
    this.module = module;
  }

  public static ChooseReasonRepositoryFactory create(ChooseReasonModule module) {
    return new ChooseReasonRepositoryFactory(module);
  }

  public static ReasonStatusHolder provideRepository(ChooseReasonModule module) {
    return Preconditions.checkNotNullFromProvides(module.createReasonStatusHolder());
  }

  @Override
  public ReasonStatusHolder get() {
    // No holder is cached here; each call goes back to the module.
    return provideRepository(module);
  }
}
