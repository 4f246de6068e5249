/*
 * Produces the OkHttpClient for this API. It takes a client from a separate provider and the
 * authentication interceptor, then passes both to Af90ProvidersModule.withAf90Interceptor. The
 * result is the client used downstream, while the input client comes from elsewhere in the graph.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  public final Af90ProvidersModule module;

  public final Provider<OkHttpClient> client;

  public final Provider<Interceptor> interceptor;

  public OkHttpClientFactory(Af90ProvidersModule module, Provider<OkHttpClient> client,
      Provider<Interceptor> interceptor) {
    this.module = module;
    this.client = client;
    this.interceptor = interceptor;
  }

  public static OkHttpClientFactory create(Af90ProvidersModule module, Provider<OkHttpClient> client,
      Provider<Interceptor> interceptor) {
    return new OkHttpClientFactory(module, client, interceptor);
  }

  public static OkHttpClient provideOkHttpClient(Af90ProvidersModule module, OkHttpClient client,
      Interceptor interceptor) {
    // The module receives the incoming client and interceptor together; a null return makes
    // Dagger's check throw.
    return Preconditions.checkNotNullFromProvides(module.withAf90Interceptor(client, interceptor));
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the interceptor, matching the parameter order of
    // provideOkHttpClient.
    return provideOkHttpClient(module, client.get(), interceptor.get());
  }
}
