package fr.lorveto.carbonfootprint.consumption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.carbonfootprint.consumption.infrastructure.CarbonView;

public final class ConsumptionRepositoryFactory {
  /**
   * Preconditions.checkNotNullFromProvides rejects a null view so the graph never hands out a missing instance.
   */
  public static CarbonView provideConsumptionRepository(ConsumptionViewHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
