/*
 * Dagger factory that builds a TemplateLclfRepository from the
 * TemplateLclfRequest-to-JsonCASSecurityResponse DataSource, a CacheManager and an ErrorReporter.
 * get() resolves the three providers and passes the results in constructor order through
 * newInstance. Each call returns a new repository, mirroring how GridRepositoryFactory assembles
 * the grid repository from the same cache and error types.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.android.network.response.authentication.JsonCASSecurityResponse;
import javax.inject.Provider;

public final class TemplateRepositoryFactory implements Factory<TemplateLclfRepository> {
  /**
   * Carries the same DataSource type that TemplateDataSourceFactory returns; if that unscoped
   * binding backs this provider, each repository gets its own data source.
   */
  public final Provider<DataSource<TemplateLclfRequest, JsonCASSecurityResponse>> dataSourceProvider;

  public final Provider<CacheManager> cacheProvider;

  public final Provider<ErrorReporter> exceptionHandlerProvider;

  public TemplateRepositoryFactory(
      Provider<DataSource<TemplateLclfRequest, JsonCASSecurityResponse>> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public TemplateLclfRepository get() {
    // Arguments follow the constructor: data source, then cache, then error reporter; the returned
    // repository is not cached here.
    return newInstance(dataSourceProvider.get(), cacheProvider.get(), exceptionHandlerProvider.get());
  }

  public static TemplateRepositoryFactory create(
      Provider<DataSource<TemplateLclfRequest, JsonCASSecurityResponse>> dataSourceProvider,
      Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionHandlerProvider) {
    return new TemplateRepositoryFactory(dataSourceProvider, cacheProvider, exceptionHandlerProvider);
  }

  public static TemplateLclfRepository newInstance(
      DataSource<TemplateLclfRequest, JsonCASSecurityResponse> dataSource, CacheManager cache,
      ErrorReporter exceptionHandler) {
    return new TemplateLclfRepository(dataSource, cache, exceptionHandler);
  }
}
