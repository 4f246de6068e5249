/*
 * Dagger factory producing an ExtendSessionRepositoryDecorator by passing a SessionRepository from
 * its provider to the module's provideDataSourceAdapter method. get() resolves the repository on
 * each call, and the static proxy null-checks what the module returns.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import fr.lorveto.core.repository.SessionRepository;
import fr.lorveto.bellaren.network.repository.bnp.ExtendSessionRepositoryDecorator;

public final class BnpRepositoryFactory implements Factory<ExtendSessionRepositoryDecorator> {
  public final CommonModule module;

  public final Provider<SessionRepository> repositoryProvider;

  public BnpRepositoryFactory(CommonModule module,
      Provider<SessionRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExtendSessionRepositoryDecorator get() {
    return proxyProvideBnpRepository(module, repositoryProvider.get());
  }

  public static BnpRepositoryFactory create(CommonModule module,
      Provider<SessionRepository> repositoryProvider) {
    return new BnpRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static, so callers holding a SessionRepository can skip the Provider wrapper; a null result
   * throws NullPointerException.
   */
  public static ExtendSessionRepositoryDecorator proxyProvideBnpRepository(CommonModule instance,
      SessionRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataSourceAdapter(repository));
  }
}
