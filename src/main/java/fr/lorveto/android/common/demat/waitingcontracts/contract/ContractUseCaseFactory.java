/*
 * Supplies an InMemoryRepository by calling createValidateInteractor on a ContractSignModule held
 * since construction; no other dependencies are involved.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository;

public final class ContractUseCaseFactory implements Factory<InMemoryRepository> {
  public final ContractSignModule module;

  public ContractUseCaseFactory(ContractSignModule module) {
    this.module = module;
  }

  @Override
  public InMemoryRepository get() {
    return provideInteractor(module);
  }

  /**
   * Static counterpart of the constructor, returning a new factory for the given module on each
   * call.
   */
  public static ContractUseCaseFactory create(ContractSignModule module) {
    return new ContractUseCaseFactory(module);
  }

  /** Proxies {@link ContractSignModule#createValidateInteractor()} */
  public static InMemoryRepository provideInteractor(ContractSignModule instance) {
    // A null from createValidateInteractor makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.createValidateInteractor());
  }
}
