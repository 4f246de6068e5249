/*
 * Dagger factory that supplies a TransferConfirmationState by calling TransferModule's
 * provideSepaConfirmationPresenter. get passes the stored module to the static
 * provideSepaInfrastructure, which also works on its own when a module is already in hand.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState;

public final class SepaInfrastructureFactory implements Factory<TransferConfirmationState> {
  public final TransferModule module;

  public SepaInfrastructureFactory(TransferModule module) {
    this.module = module;
  }

  public static SepaInfrastructureFactory create(TransferModule module) {
    return new SepaInfrastructureFactory(module);
  }

  public static TransferConfirmationState provideSepaInfrastructure(TransferModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideSepaConfirmationPresenter());
  }

  @Override
  public TransferConfirmationState get() {
    return provideSepaInfrastructure(module);
  }
}
