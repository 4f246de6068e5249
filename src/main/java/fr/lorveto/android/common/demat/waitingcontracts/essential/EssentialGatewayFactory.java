/*
 * Supplies the contract opener that WaitingContractsModule.createContractOpener builds from an
 * executor and the opener implementation, and a null result throws in
 * Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class EssentialGatewayFactory {
  public static ContractOpener provideEssentialGateway(Executor executor,
      ContractOpenerImpl contractOpenerImpl) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.createContractOpener(executor, contractOpenerImpl));
  }
}
