package fr.lorveto.android.common.profile;

import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

/**
 * Provides the key pass status source from ProfileModule, with the enabled flag picking JSON or
 * OkHttp.
 */
public final class KeyPassStatusSourceProvider
    implements dagger.internal.b<DataSource<kotlin.t, JsonKeyPassStatusResponse>> {
  public final ProfileModule module;
  public final Provider<DataSourceFactory> dataSourceProvider;

  public KeyPassStatusSourceProvider(ProfileModule module,
      Provider<DataSourceFactory> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DataSource<kotlin.t, JsonKeyPassStatusResponse> get() {
    // The source type is decided on each get() from the factory's isEnabled() at that moment.
    return dagger.internal.c.e(module.provideKeyPassStatusSource(dataSourceProvider.get()));
  }

  public static KeyPassStatusSourceProvider create(ProfileModule module,
      Provider<DataSourceFactory> dataSourceProvider) {
    return new KeyPassStatusSourceProvider(module, dataSourceProvider);
  }

  public static DataSource<kotlin.t, JsonKeyPassStatusResponse> provideKeyPassStatusSource(
      ProfileModule instance, DataSourceFactory dataSourceFactory) {
    return dagger.internal.c.e(instance.provideKeyPassStatusSource(dataSourceFactory));
  }


}
