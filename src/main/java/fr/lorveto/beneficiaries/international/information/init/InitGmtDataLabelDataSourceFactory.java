/*
 * Supplies the Unit-typed data source for JsonGmtDataLabelResponse. The GmtDataLabelProvider
 * builds it from the shared DataSourceFactory.
 */
package fr.lorveto.beneficiaries.international.information.init;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.transfer.shared.additionaldata.JsonGmtDataLabelResponse;

import kotlin.Unit;

public final class InitGmtDataLabelDataSourceFactory {
  public static DataSource<Unit, JsonGmtDataLabelResponse> provideDataSource(
      GmtDataLabelProvider gmtDataLabelProvider, DataSourceFactory dataSourceFactory) {
    // A null from createGmtDataLabelSource throws a NullPointerException here rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(gmtDataLabelProvider.createGmtDataLabelSource(dataSourceFactory));
  }
}
