/*
 * Dagger factory for the key pass status data source, whose request type is kotlin.Unit and whose
 * response is JsonKeyPassStatusResponse. get() takes a DataSourceFactory from its provider and
 * asks the KeyPassStatusRepositoryFactory module to build the source. The static provideSource
 * does the same with a factory already resolved. checkNotNullFromProvides rejects a null source on
 * both paths.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class KeyPassStatusSourceFactory
    implements dagger.internal.Factory<DataSource<kotlin.Unit, JsonKeyPassStatusResponse>> {
  private final KeyPassStatusRepositoryFactory module;
  private final Provider<DataSourceFactory> dataSourceFactoryProvider;

  /**
   * Private; instances come from create, which stores the module and provider without resolving
   * the provider.
   */
  private KeyPassStatusSourceFactory(KeyPassStatusRepositoryFactory module,
      Provider<DataSourceFactory> dataSourceFactoryProvider) {
    this.module = module;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public DataSource<kotlin.Unit, JsonKeyPassStatusResponse> get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createKeyPassStatusDataSource(dataSourceFactoryProvider.get()));
  }

  public static dagger.internal.Factory<DataSource<kotlin.Unit, JsonKeyPassStatusResponse>> create(
      KeyPassStatusRepositoryFactory module, Provider<DataSourceFactory> dataSourceFactoryProvider) {
    return new KeyPassStatusSourceFactory(module, dataSourceFactoryProvider);
  }

  public static DataSource<kotlin.Unit, JsonKeyPassStatusResponse> provideSource(
      KeyPassStatusRepositoryFactory instance, DataSourceFactory dataSourceFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createKeyPassStatusDataSource(dataSourceFactory));
  }


}
