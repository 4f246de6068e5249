/*
 * Supplies the data source that turns a JsonCardUpgradeFormRequest into a
 * JsonCardUpgradeFormResponse and leaves its construction to
 * FormDataSourceFactory.createDataSource with the shared DataSourceFactory.
 */
package fr.lorveto.cardupgrade.form;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormRequest;
import fr.lorveto.cardupgrade.form.repository.JsonCardUpgradeFormResponse;

import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

/**
 * Holds only a static provision method, so it can be called without an instance.
 */
public final class CardUpgradeFormFetchFactory {
  /**
   * The flag, baseUrl and header generator are forwarded in declared order. A null data source
   * fails in Preconditions.checkNotNullFromProvides.
   */
  public static DataSource<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse> provideFormResponseDataSource(
      FormDataSourceFactory instance, DataSourceFactory responseDataSourceFactory, boolean enabled,
      String baseUrl, MediaHeaderGenerator mediaHeaderGenerator) {
    // Nothing is cached here: each call asks createDataSource again for a data source.
    return Preconditions.checkNotNullFromProvides(instance.createDataSource(responseDataSourceFactory, enabled, baseUrl, mediaHeaderGenerator));
  }
}
