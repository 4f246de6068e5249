/*
 * Dagger factory that wraps an EndpointResolver into a new TemplateLclfUrlBuilder on each get();
 * TemplateDataSourceFactory passes that builder to its module when creating the template data
 * source.
 */
package fr.lorveto.authentication.rpim.repository.templatelclf;

import dagger.internal.Factory;
import fr.lorveto.shared.android.network.EndpointResolver;
import javax.inject.Provider;

public final class TemplateServiceFactory implements Factory<TemplateLclfUrlBuilder> {
  public final Provider<EndpointResolver> networkProvider;

  public TemplateServiceFactory(Provider<EndpointResolver> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public TemplateLclfUrlBuilder get() {
    return newInstance(networkProvider.get());
  }

  public static TemplateServiceFactory create(Provider<EndpointResolver> networkProvider) {
    return new TemplateServiceFactory(networkProvider);
  }

  public static TemplateLclfUrlBuilder newInstance(EndpointResolver network) {
    return new TemplateLclfUrlBuilder(network);
  }
}
