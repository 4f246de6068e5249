/*
 * Builds the same kind of key pass status data source as KeyPassStatusSourceFactory, but through
 * ProfileModule.provideKeyPassStatusSource. That method picks between an endpoint-generated source
 * and a KeyPassStatusDataSource depending on the DataSourceFactory's enabled flag. get() resolves
 * the factory from its provider each time, while the static method takes one directly. Null
 * results throw.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class KeyPassStatusSourceProvider
    implements dagger.internal.Factory<DataSource<kotlin.Unit, JsonKeyPassStatusResponse>> {
  public final ProfileModule module;
  public final Provider<DataSourceFactory> dataSourceProvider;

  /**
   * Public constructor, so this can be built directly as well as through create.
   */
  public KeyPassStatusSourceProvider(ProfileModule module,
      Provider<DataSourceFactory> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DataSource<kotlin.Unit, JsonKeyPassStatusResponse> get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideKeyPassStatusSource(dataSourceProvider.get()));
  }

  public static KeyPassStatusSourceProvider create(ProfileModule module,
      Provider<DataSourceFactory> dataSourceProvider) {
    return new KeyPassStatusSourceProvider(module, dataSourceProvider);
  }

  public static DataSource<kotlin.Unit, JsonKeyPassStatusResponse> provideKeyPassStatusSource(
      ProfileModule instance, DataSourceFactory dataSourceFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideKeyPassStatusSource(dataSourceFactory));
  }


}
