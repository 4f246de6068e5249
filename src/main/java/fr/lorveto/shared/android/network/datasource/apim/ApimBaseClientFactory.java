/*
 * Dagger factory that yields an OkHttpClient derived from another OkHttpClient by
 * ApimRepositoryFactory.withReadTimeout. get() fetches the input client from clientProvider and
 * provideClient applies the module method.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApimBaseClientFactory implements Factory<OkHttpClient> {
  public final ApimRepositoryFactory module;

  public final Provider<OkHttpClient> clientProvider;

  public ApimBaseClientFactory(ApimRepositoryFactory module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * Mirrors the constructor; the factory holds no state beyond these two references.
   */
  public static ApimBaseClientFactory create(ApimRepositoryFactory module,
      Provider<OkHttpClient> clientProvider) {
    return new ApimBaseClientFactory(module, clientProvider);
  }

  public static OkHttpClient provideClient(ApimRepositoryFactory instance, OkHttpClient client) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.withReadTimeout(client));
  }

  @Override
  public OkHttpClient get() {
    // The input client is fetched on each call, so each call runs the module method again.
    return provideClient(module, clientProvider.get());
  }
}
