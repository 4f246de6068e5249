/*
 * Adapter that supplies UserStorageRepository instances by delegating to
 * CommonModule.provideUserRepository. It stores the module and five providers; each get() call
 * pulls one value from every provider in parameter order and passes them through the static proxy.
 * The proxy throws if the module returns null. Since the module method constructs a new
 * repository, each get() call yields a new instance.
 */
package fr.lorveto.android.common;

import android.content.Context;

import com.facebook.crypto.Crypto;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.bellaren.network.repository.persistence.UserStorageRepository;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class CommonModule_ProvideUserRepositoryFactory implements Factory<UserStorageRepository> {
  /**
   * The module instance whose provider method is called; it is fixed at construction.
   */
  public final CommonModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Crypto> cryptoProvider;

  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<FileRepository> repositoryProvider;

  public final Provider<Clock> clockProvider;

  public CommonModule_ProvideUserRepositoryFactory(CommonModule module,
      Provider<Context> contextProvider, Provider<Crypto> cryptoProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<FileRepository> repositoryProvider, Provider<Clock> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cryptoProvider = cryptoProvider;
    this.mapperProvider = mapperProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public UserStorageRepository get() {
    // Providers are read in the order context, crypto, mapper, file repository, clock, so any side
    // effects of creating them happen in that order.
    return proxyProvideUserRepository(module, contextProvider.get(), cryptoProvider.get(), mapperProvider.get(), repositoryProvider.get(), clockProvider.get());
  }

  public static CommonModule_ProvideUserRepositoryFactory create(CommonModule module,
      Provider<Context> contextProvider, Provider<Crypto> cryptoProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<FileRepository> repositoryProvider, Provider<Clock> clockProvider) {
    return new CommonModule_ProvideUserRepositoryFactory(module, contextProvider, cryptoProvider, mapperProvider, repositoryProvider, clockProvider);
  }

  public static UserStorageRepository proxyProvideUserRepository(CommonModule instance,
      Context context, Crypto crypto, ObjectMapper mapper, FileRepository repository, Clock clock) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the provider method
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(context, crypto, mapper, repository, clock));
  }
}
