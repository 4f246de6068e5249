/*
 * Supplies a ContractResultView by asking the held CancelContractModule for its view through
 * provideView, and rejects a null result.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractsSourceFactory implements Factory<ContractResultView> {
  private final CancelContractModule module;

  public ContractsSourceFactory(CancelContractModule module) {
    this.module = module;
  }

  @Override
  public ContractResultView get() {
    return provideContracts(module);
  }

  /** Proxies {@link CancelContractModule#getView()} */
  public static ContractResultView provideContracts(CancelContractModule instance) {
    // Each get() calls the module again; whether the same view object comes back depends on
    // provideView.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
