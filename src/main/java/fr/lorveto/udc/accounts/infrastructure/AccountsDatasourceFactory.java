/*
 * Static Dagger provision helper that asks the module for a data source taking no input (Unit) and
 * yielding the client-info response. Null results are rejected with NullPointerException.
 */
package fr.lorveto.udc.accounts.infrastructure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

/**
 * Used by the Dagger 2 framework.
 */
public final class AccountsDatasourceFactory {
  /**
   * Unit as the input type means callers pass Unit.INSTANCE. No per-call parameters reach the
   * request.
   */
  public static DataSource<Unit, InfosClientResponse> provideDatasource(
      InfosClientDataSourceProvider module,  DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(module.createInfosClientDataSource(dataSourceFactory));
  }
}
