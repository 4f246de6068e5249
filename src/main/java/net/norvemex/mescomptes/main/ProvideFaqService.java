/*
 * Produces the client builder that AppModule.provideFaqInfrastructure makes from an OkHttpClient.
 * The client Provider is queried inside get(), so the OkHttpClient is obtained only when this
 * builder is requested. provide also accepts a client directly and throws on a null module result.
 */
package net.norvemex.mescomptes.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaOkHttpClientBuilder;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ProvideFaqService implements Factory<InbentaOkHttpClientBuilder> {
  public final AppModule component;

  public final Provider<OkHttpClient> clientProvider;

  public ProvideFaqService(AppModule component, Provider<OkHttpClient> clientProvider) {
    this.component = component;
    this.clientProvider = clientProvider;
  }

  @Override
  public InbentaOkHttpClientBuilder get() {
    return provide(component, clientProvider.get());
  }

  public static InbentaOkHttpClientBuilder provide(AppModule instance, OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideFaqInfrastructure(client));
  }
}
