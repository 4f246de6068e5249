/*
 * Dagger factory that builds a LoginRequestBuilder from an LclfTransformer and a Base64Encoder
 * taken from the keypass package. Resolving it therefore first goes through whatever binding
 * supplies the LclfTransformer, such as LoginDataSourceFactory, before constructing the builder.
 */
package fr.lorveto.authentication.rpim.login.repository;

import dagger.internal.Factory;
import fr.lorveto.authentication.rpim.keypass.repository.Base64Encoder;
import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<LoginRequestBuilder> {
  public final Provider<LclfTransformer> repositoryProvider;

  public final Provider<Base64Encoder> keyPassRepositoryProvider;

  public LoginRepositoryFactory(
      Provider<LclfTransformer> repositoryProvider,
      Provider<Base64Encoder> keyPassRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.keyPassRepositoryProvider = keyPassRepositoryProvider;
  }

  @Override
  public LoginRequestBuilder get() {
    // Both providers are resolved on each call, in the constructor's order: transformer first,
    // encoder second.
    return newInstance(repositoryProvider.get(), keyPassRepositoryProvider.get());
  }

  public static LoginRepositoryFactory create(
      Provider<LclfTransformer> repositoryProvider,
      Provider<Base64Encoder> keyPassRepositoryProvider) {
    return new LoginRepositoryFactory(repositoryProvider, keyPassRepositoryProvider);
  }

  public static LoginRequestBuilder newInstance(LclfTransformer repository,
      Base64Encoder keyPassRepository) {
    return new LoginRequestBuilder(repository, keyPassRepository);
  }
}
