/*
 * Dagger factory that obtains the grid DataSource, which turns a GridRequest into an InputStream,
 * by calling createDataSource on a GridDataSourceFactory module object. The module object is
 * stored directly, while the application name, Android Context, DataSourceFactory and
 * GridUrlBuilder come from providers resolved on each get(). The GridUrlBuilder is the type
 * GridServiceFactory builds. The resulting DataSource has the type GridRepositoryFactory takes in.
 */
package fr.lorveto.authentication.rpim.repository.grid;

import android.content.Context;
import dagger.internal.Factory;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import java.io.InputStream;
import javax.inject.Provider;

public final class GridDataSourceFactory2 implements Factory<DataSource<GridRequest, InputStream>> {
  /**
   * Kept as a plain instance rather than a Provider because newInstance invokes a method on it
   * instead of calling a constructor.
   */
  public final GridDataSourceFactory moduleProvider;

  public final Provider<ApplicationName> versioningProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DataSourceFactory> networkDataSourceProvider;

  public final Provider<GridUrlBuilder> serviceProvider;

  public GridDataSourceFactory2(GridDataSourceFactory moduleProvider,
      Provider<ApplicationName> versioningProvider, Provider<Context> contextProvider,
      Provider<DataSourceFactory> networkDataSourceProvider,
      Provider<GridUrlBuilder> serviceProvider) {
    this.moduleProvider = moduleProvider;
    this.versioningProvider = versioningProvider;
    this.contextProvider = contextProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataSource<GridRequest, InputStream> get() {
    // All four providers are resolved on every call, so each get() asks the module for a new data
    // source unless the binding is scoped elsewhere.
    return newInstance(moduleProvider, versioningProvider.get(), contextProvider.get(), networkDataSourceProvider.get(), serviceProvider.get());
  }

  public static GridDataSourceFactory2 create(GridDataSourceFactory moduleProvider,
      Provider<ApplicationName> versioningProvider, Provider<Context> contextProvider,
      Provider<DataSourceFactory> networkDataSourceProvider,
      Provider<GridUrlBuilder> serviceProvider) {
    return new GridDataSourceFactory2(moduleProvider, versioningProvider, contextProvider, networkDataSourceProvider, serviceProvider);
  }

  public static DataSource<GridRequest, InputStream> newInstance(GridDataSourceFactory instance, ApplicationName versioning,
      Context context, DataSourceFactory networkDataSource, GridUrlBuilder service) {
    // checkNotNullFromProvides throws a NullPointerException when createDataSource returns null,
    // so get() never hands out a null DataSource.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDataSource(versioning, context, networkDataSource, service));
  }
}
