/*
 * Dagger factory that builds a PaylibUrlResolver from a VersioningUrlRepository and a string key,
 * both taken from injected providers.
 */
package fr.lorveto.bellaren.paylib;

import dagger.internal.Factory;
import fr.lorveto.core.repository.VersioningUrlRepository;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<PaylibUrlResolver> {
  public final Provider<VersioningUrlRepository> repositoryProvider;

  public final Provider<String> keyProvider;

  public ServiceFactory(Provider<VersioningUrlRepository> repositoryProvider,
      Provider<String> keyProvider) {
    this.repositoryProvider = repositoryProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PaylibUrlResolver get() {
    // Both providers are queried on every get call, and a new resolver is returned each time;
    // create only stores the providers and resolves nothing.
    return newInstance(repositoryProvider.get(), keyProvider.get());
  }

  public static ServiceFactory create(
      Provider<VersioningUrlRepository> repositoryProvider, Provider<String> keyProvider) {
    return new ServiceFactory(repositoryProvider, keyProvider);
  }

  public static PaylibUrlResolver newInstance(VersioningUrlRepository repository, String key) {
    return new PaylibUrlResolver(repository, key);
  }
}
