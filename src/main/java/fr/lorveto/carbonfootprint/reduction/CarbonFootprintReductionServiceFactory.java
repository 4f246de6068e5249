package fr.lorveto.carbonfootprint.reduction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.carbonfootprint.reduction.infrastructure.CarbonFootprintReductionView;

public final class CarbonFootprintReductionServiceFactory {
  /**
   * Exposes the module's view and fails fast through Preconditions.checkNotNullFromProvides when the module holds none.
   */
  public static CarbonFootprintReductionView provideReductionService(CarbonFootprintReductionModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
