/*
 * Dagger factory that assembles a LoginResponseMapper from a SegmentMapper and an
 * AuthenticationStatusMapper, the same mapper type CredentialsStoreFactory produces. get()
 * resolves both from providers and forwards them in constructor order through newInstance.
 */
package fr.lorveto.authentication.rpim.login.repository;

import dagger.internal.Factory;
import fr.lorveto.shared.repository.SegmentMapper;
import javax.inject.Provider;

public final class LoginFacadeFactory implements Factory<LoginResponseMapper> {
  public final Provider<SegmentMapper> sharedRepositoryProvider;

  public final Provider<AuthenticationStatusMapper> credentialsProvider;

  public LoginFacadeFactory(Provider<SegmentMapper> sharedRepositoryProvider,
      Provider<AuthenticationStatusMapper> credentialsProvider) {
    this.sharedRepositoryProvider = sharedRepositoryProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public LoginResponseMapper get() {
    // The order matters because the constructor takes the SegmentMapper first and the
    // AuthenticationStatusMapper second; each call yields a fresh LoginResponseMapper.
    return newInstance(sharedRepositoryProvider.get(), credentialsProvider.get());
  }

  public static LoginFacadeFactory create(Provider<SegmentMapper> sharedRepositoryProvider,
      Provider<AuthenticationStatusMapper> credentialsProvider) {
    return new LoginFacadeFactory(sharedRepositoryProvider, credentialsProvider);
  }

  public static LoginResponseMapper newInstance(SegmentMapper sharedRepository,
      AuthenticationStatusMapper credentials) {
    return new LoginResponseMapper(sharedRepository, credentials);
  }
}
