package fr.lorveto.carbonfootprint.reduction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.carbonfootprint.reduction.repository.CarbonFootprintReductionJSON;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class CarbonFootprintReductionDataSourceFactory {
  /**
   * Wraps the module's data source in Preconditions.checkNotNullFromProvides, so a null result fails here instead of at
   * the first request.
   */
  public static DataSource<Unit, CarbonFootprintReductionJSON> provideReductionDataSource(CarbonFootprintReductionModule instance,
      DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createDataSource(dataSourceFactory));
  }
}
