/*
 * Dagger factory producing a NetworkMarker from a VersioningUrlRepository. get() resolves the
 * repository from its provider each time and passes it to the module's provideNetworkStore. The
 * static proxy then rejects a null result.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.NetworkMarker;

public final class NetworkServiceFactory implements Factory<NetworkMarker> {
  public final CommonModule module;

  public final Provider<VersioningUrlRepository> repositoryProvider;

  public NetworkServiceFactory(CommonModule module,
      Provider<VersioningUrlRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NetworkMarker get() {
    return proxyProvideNetwork(module, repositoryProvider.get());
  }

  public static NetworkServiceFactory create(CommonModule module,
      Provider<VersioningUrlRepository> repositoryProvider) {
    return new NetworkServiceFactory(module, repositoryProvider);
  }

  /**
   * Static entry point for callers that already hold a VersioningUrlRepository and need no
   * Provider; the null check still applies.
   */
  public static NetworkMarker proxyProvideNetwork(CommonModule instance,
      VersioningUrlRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStore(repository));
  }
}
