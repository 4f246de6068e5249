/*
 * Dagger factory that obtains the DataSource mapping a TemplateLclfRequest to a
 * JsonCASSecurityResponse by calling createDataSource on a TemplateLclfDataSourceProvider module
 * object. Only a DataSourceFactory and a TemplateLclfUrlBuilder are passed, both resolved from
 * providers on each get(). The url builder is what TemplateServiceFactory produces. The DataSource
 * returned has the type TemplateRepositoryFactory consumes.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse;
import javax.inject.Provider;

public final class TemplateDataSourceFactory implements Factory<DataSource<TemplateLclfRequest, JsonCASSecurityResponse>> {
  /**
   * Held directly instead of through a Provider because the data source is built by a method on
   * this module object.
   */
  public final TemplateLclfDataSourceProvider moduleProvider;

  public final Provider<DataSourceFactory> networkDataSourceProvider;

  public final Provider<TemplateLclfUrlBuilder> serviceProvider;

  public TemplateDataSourceFactory(TemplateLclfDataSourceProvider moduleProvider,
      Provider<DataSourceFactory> networkDataSourceProvider,
      Provider<TemplateLclfUrlBuilder> serviceProvider) {
    this.moduleProvider = moduleProvider;
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataSource<TemplateLclfRequest, JsonCASSecurityResponse> get() {
    // Both providers are queried per call, so a new data source is requested from the module every
    // time unless the binding is scoped elsewhere.
    return newInstance(moduleProvider, networkDataSourceProvider.get(), serviceProvider.get());
  }

  public static TemplateDataSourceFactory create(TemplateLclfDataSourceProvider moduleProvider,
      Provider<DataSourceFactory> networkDataSourceProvider,
      Provider<TemplateLclfUrlBuilder> serviceProvider) {
    return new TemplateDataSourceFactory(moduleProvider, networkDataSourceProvider, serviceProvider);
  }

  public static DataSource<TemplateLclfRequest, JsonCASSecurityResponse> newInstance(
      TemplateLclfDataSourceProvider instance, DataSourceFactory networkDataSource,
      TemplateLclfUrlBuilder service) {
    // A null result from createDataSource makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDataSource(networkDataSource, service));
  }
}
