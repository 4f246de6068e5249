/*
 * Exposes one static helper that asks an AtosRepositoryProvider to build the
 * AuthenticationRepository from a DataSourceFactory and an InMemoryChatbotRepository. It holds no
 * state and no providers, so the caller must resolve both dependencies and supply the provider
 * instance.
 */
package fr.lorveto.atos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.atos.authentication.repository.AuthenticationRepository;
import fr.lorveto.common.infrastructure.repository.InMemoryChatbotRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

public final class AtosAuthenticationRepositoryFactory {
  public static AuthenticationRepository provideInstance(
      AtosRepositoryProvider instance,
      DataSourceFactory dataSourceFactory,
      InMemoryChatbotRepository inMemoryChatbotRepository
  ) {
    // The result passes through Preconditions.checkNotNullFromProvides, so createAuthRepository must not return null.
    return Preconditions.checkNotNullFromProvides(instance.createAuthRepository(dataSourceFactory, inMemoryChatbotRepository));
  }
}
