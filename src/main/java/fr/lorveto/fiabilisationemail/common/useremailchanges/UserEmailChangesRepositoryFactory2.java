/*
 * Builds the user email changes repository from the network collaborators, a Jackson ObjectMapper
 * and an EmailRepository, the type GetUserEmailRepositoryFactory provides. Every argument goes
 * unchanged to the given factory's createRepository. get always throws
 * UnsupportedOperationException, so only the static method yields a value.
 */
package fr.lorveto.fiabilisationemail.common.useremailchanges;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository;
import fr.lorveto.fiabilisationemail.common.useremailchanges.repository.UserEmailChangesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class UserEmailChangesRepositoryFactory2 implements Factory<UserEmailChangesRepository> {
  @Override
  public UserEmailChangesRepository get() {
    throw new UnsupportedOperationException();
  }

  public static UserEmailChangesRepository provideRepository(
      UserEmailChangesRepositoryFactory instance, DataSourceFactory dataSourceFactory,
      CacheManager cacheManager, ErrorReporter errorReporter, ObjectMapper mapper,
      EmailRepository emailRepository) {
    // A null repository from createRepository raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataSourceFactory, cacheManager, errorReporter, mapper, emailRepository));
  }
}
