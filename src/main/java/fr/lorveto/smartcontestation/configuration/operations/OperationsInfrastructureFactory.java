/*
 * Takes the OperationsView from an OperationsViewHolder through getView(). The result is passed
 * through checkNotNullFromProvides, so a missing view throws a NullPointerException.
 */
package fr.lorveto.smartcontestation.configuration.operations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsView;

public final class OperationsInfrastructureFactory implements Factory<OperationsView> {
  public static OperationsView provideInfrastructure(OperationsViewHolder operationsViewHolder) {
    return Preconditions.checkNotNullFromProvides(operationsViewHolder.getView());
  }

  @Override
  public OperationsView get() {
    return null;
  }
}
