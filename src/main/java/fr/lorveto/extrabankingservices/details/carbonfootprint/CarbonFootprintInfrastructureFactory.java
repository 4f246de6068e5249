/*
 * Exposes the carbon footprint view kept by the view holder through the static
 * provideInfrastructure, failing with NullPointerException when the holder returns null; get
 * always throws UnsupportedOperationException.
 */
package fr.lorveto.extrabankingservices.details.carbonfootprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.extrabankingservices.details.carbonfootprint.infrastructure.CarbonFootprintView;

public final class CarbonFootprintInfrastructureFactory implements Factory<CarbonFootprintView> {
  @Override
  public CarbonFootprintView get() {
    throw new UnsupportedOperationException();
  }

  public static CarbonFootprintView provideInfrastructure(CarbonFootprintViewHolder viewHolder) {
    return Preconditions.checkNotNullFromProvides(viewHolder.getCarbonFootprintView());
  }
}
