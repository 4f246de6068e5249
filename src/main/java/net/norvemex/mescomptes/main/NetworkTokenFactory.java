/*
 * Supplies a String from AppModule.getDataSourceName, which needs a DataSourceFactory taken from
 * an injected provider. Each get resolves that provider first and then calls the static provide,
 * which throws NullPointerException if the module returns null.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import javax.inject.Provider;

public final class NetworkTokenFactory implements Factory<String> {
  public final AppModule module;

  public final Provider<DataSourceFactory> dataSourceFactoryProvider;

  public NetworkTokenFactory(AppModule appModule, Provider<DataSourceFactory> dataSourceFactoryProvider) {
    this.module = appModule;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public String get() {
    // The DataSourceFactory is fetched from its provider on every get, so whether calls share one
    // instance depends on how that provider is bound.
    return NetworkTokenFactory.provide(this.module, this.dataSourceFactoryProvider.get());
  }

  public static NetworkTokenFactory create(AppModule appModule, Provider<DataSourceFactory> dataSourceFactoryProvider) {
    return new NetworkTokenFactory(appModule, dataSourceFactoryProvider);
  }

  public static String provide(AppModule appModule, DataSourceFactory dataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(appModule.getDataSourceName(dataSourceFactory));
  }
}
