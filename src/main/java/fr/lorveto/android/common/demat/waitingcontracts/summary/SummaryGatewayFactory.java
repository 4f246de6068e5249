/*
 * Supplies the contract summary actions that WaitingContractsModule.createSummaryActions builds
 * from an executor and the actions implementation, and a null result throws in
 * Preconditions.checkNotNullFromProvides.
 */
package fr.lorveto.android.common.demat.waitingcontracts.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class SummaryGatewayFactory {
  public static ContractSummaryActions provideSummaryGateway(
      Executor executor, ContractSummaryActionsImpl contractSummaryActions) {
    return Preconditions.checkNotNullFromProvides(WaitingContractsModule.createSummaryActions(executor, contractSummaryActions));
  }
}
