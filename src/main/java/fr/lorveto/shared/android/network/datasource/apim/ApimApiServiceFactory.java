/*
 * Dagger factory producing an ApimTokenProvider from a TokenRepository, a SessionStore and a
 * TokenGenerator through ApimTokenProviderFactory.createTokenProvider. The constructor and create
 * only store the module and the three providers. Nothing is resolved until get() runs, and the
 * static provideApiService does the module call.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.TokenGenerator;
import fr.lorveto.shared.repository.TokenRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class ApimApiServiceFactory implements Factory<ApimTokenProvider> {
  public final ApimTokenProviderFactory module;

  public final Provider<TokenRepository> repositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  public final Provider<TokenGenerator> networkProvider;

  public ApimApiServiceFactory(ApimTokenProviderFactory module,
      Provider<TokenRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<TokenGenerator> networkProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
  }

  public static ApimApiServiceFactory create(ApimTokenProviderFactory module,
      Provider<TokenRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<TokenGenerator> networkProvider) {
    return new ApimApiServiceFactory(module, repositoryProvider, sessionProvider, networkProvider);
  }

  /**
   * Arguments go to the module in the same order they are received: repository, session, then
   * generator.
   */
  public static ApimTokenProvider provideApiService(ApimTokenProviderFactory instance,
      TokenRepository repository, SessionStore session, TokenGenerator network) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.createTokenProvider(repository, session, network));
  }

  @Override
  public ApimTokenProvider get() {
    // All three providers are resolved anew on each call, left to right; an exception from any of
    // them propagates before the module is reached.
    return provideApiService(module, repositoryProvider.get(), sessionProvider.get(), networkProvider.get());
  }
}
