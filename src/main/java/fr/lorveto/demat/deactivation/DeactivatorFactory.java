package fr.lorveto.demat.deactivation;

import java.util.concurrent.Executor;

import fr.lorveto.demat.deactivation.infrastructure.DeactivationController;
import fr.lorveto.demat.deactivation.infrastructure.DeactivationControllerImpl;

public final class DeactivatorFactory implements dagger.internal.Factory<DeactivationController> {
  /**
   * Dagger factory that wraps the controller through DematDeactivationProvider.createController
   * with the executor.
   */
  public static DeactivationController create(Executor executor,
      DeactivationControllerImpl deactivatableContractAdapter) {
    DeactivationController instance = DematDeactivationProvider.createController(executor, deactivatableContractAdapter);
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance);
  }
}
