/*
 * Dagger factory that builds an LclfTransformer from an ObjectMapper and a
 * UserCredentialsRepository. get() pulls both dependencies from their providers and passes them to
 * newInstance. Code that already holds both objects can call newInstance directly.
 */
package fr.lorveto.authentication.rpim.login.repository;

import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import fr.lorveto.user.repository.UserCredentialsRepository;
import javax.inject.Provider;

public final class LoginDataSourceFactory implements Factory<LclfTransformer> {
  public final Provider<ObjectMapper> mapperProvider;

  public final Provider<UserCredentialsRepository> userRepositoryProvider;

  public LoginDataSourceFactory(Provider<ObjectMapper> mapperProvider,
      Provider<UserCredentialsRepository> userRepositoryProvider) {
    this.mapperProvider = mapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LclfTransformer get() {
    // Both providers are queried on every call and a new LclfTransformer is returned each time;
    // whether the mapper and repository are shared depends on how their own bindings are scoped.
    return newInstance(mapperProvider.get(), userRepositoryProvider.get());
  }

  public static LoginDataSourceFactory create(Provider<ObjectMapper> mapperProvider,
      Provider<UserCredentialsRepository> userRepositoryProvider) {
    return new LoginDataSourceFactory(mapperProvider, userRepositoryProvider);
  }

  public static LclfTransformer newInstance(ObjectMapper mapper,
      UserCredentialsRepository userRepository) {
    return new LclfTransformer(mapper, userRepository);
  }
}
