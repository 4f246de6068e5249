/*
 * Builds the TokenProvider from three dependencies: the token repository, the in-memory
 * authentication repository and the token generator. Each is resolved from its own Provider at the
 * moment get() runs. All three are then handed to
 * Af90ProvidersModule.provideAuthenticationInteractor. The static provideDataSource lets generated
 * components call the module directly with ready instances. get() is the lazy path that resolves
 * the providers first. No result is cached here, so scoping, if any, is decided by the component.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.TokenGenerator;
import fr.lorveto.shared.android.network.datasource.TokenProvider;
import fr.lorveto.shared.repository.TokenRepository;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<TokenProvider> {
  public final Af90ProvidersModule module;

  public final Provider<TokenRepository> repository;

  public final Provider<Af90AuthenticationInMemoryRepository> service;

  public final Provider<TokenGenerator> networkClient;

  public DataSourceFactory(Af90ProvidersModule module, Provider<TokenRepository> repository,
      Provider<Af90AuthenticationInMemoryRepository> service, Provider<TokenGenerator> networkClient) {
    this.module = module;
    this.repository = repository;
    this.service = service;
    this.networkClient = networkClient;
  }

  public static DataSourceFactory create(Af90ProvidersModule module, Provider<TokenRepository> repository,
      Provider<Af90AuthenticationInMemoryRepository> service, Provider<TokenGenerator> networkClient) {
    return new DataSourceFactory(module, repository, service, networkClient);
  }

  public static TokenProvider provideDataSource(Af90ProvidersModule module,
      TokenRepository repository, Af90AuthenticationInMemoryRepository service,
      TokenGenerator networkClient) {
    // Arguments reach the module in the order repository, service, networkClient; a null result
    // throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationInteractor(repository, service, networkClient));
  }

  @Override
  public TokenProvider get() {
    // The three providers are resolved left to right before the module is called, so each
    // dependency exists before the interactor is built.
    return provideDataSource(module, repository.get(), service.get(), networkClient.get());
  }
}
