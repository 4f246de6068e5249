/*
 * Hands out the UpdateSimulationView that an UpdateSimulationPresenter returns, taken from a
 * presenter rather than a view holder, and fails with NullPointerException when that view is null.
 */
package fr.lorveto.personalloan.updatesimulation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationView;

public final class UpdateSimulationFactory {
  /**
   * Returns the presenter's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static UpdateSimulationView provideUpdateSimulationInfrastructure(
      UpdateSimulationPresenter instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
