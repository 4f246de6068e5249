/*
 * Supplies the DeactivationController: get pulls an Executor and a DeactivationControllerImpl from
 * their providers, and create passes both to DematDeactivationProvider.createController, failing
 * with a NullPointerException if it returns null.
 */
package fr.lorveto.demat.deactivation;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import fr.lorveto.demat.deactivation.infrastructure.DeactivationController;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationControllerImpl;

public final class DeactivatorFactory implements dagger.internal.Factory<DeactivationController> {
  public final Provider<Executor> executorProvider;
  public final Provider<DeactivationControllerImpl> deactivatableContractAdapterProvider;

  public DeactivatorFactory(Provider<Executor> executorProvider, Provider<DeactivationControllerImpl> deactivatableContractAdapterProvider) {
    this.executorProvider = executorProvider;
    this.deactivatableContractAdapterProvider = deactivatableContractAdapterProvider;
  }

  @Override
  public DeactivationController get() {
    return create(executorProvider.get(), deactivatableContractAdapterProvider.get());
  }

  /**
   * The executor is the first argument and the implementation the second; both come from fresh
   * provider calls on every get.
   */
  public static DeactivationController create(Executor executor,
      DeactivationControllerImpl deactivatableContractAdapter) {
    DeactivationController instance = DematDeactivationProvider.createController(executor, deactivatableContractAdapter);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
