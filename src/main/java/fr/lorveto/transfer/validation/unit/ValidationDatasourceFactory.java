/*
 * Static Dagger provision helper that asks the module to build a data source from the shared data
 * source factory. The data source maps a validation configuration to a JSON transfer-validation
 * response.
 */
package fr.lorveto.transfer.validation.unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.validation.infrastructure.JsonTransferValidationResponse;
import fr.lorveto.transfer.validation.unit.infrastructure.ValidationConfiguration;

/**
 * Used by the Dagger 2 framework.
 */
public final class ValidationDatasourceFactory {
  /**
   * The generic types fix what callers may send and expect back. A null data source from the
   * module throws NullPointerException here.
   */
  public static DataSource<ValidationConfiguration, JsonTransferValidationResponse> provideDatasource(
      TransferValidationDataSourceProvider module, DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(module.createDataSource(dataSourceFactory));
  }
}
