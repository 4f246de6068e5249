/*
 * Creates a CelebrusAppNameTransformer around a SessionStore. get() pulls the store from the
 * provider and hands it to the static helper, which builds a fresh transformer each time.
 */
package fr.lorveto.celebrus;

import dagger.internal.Factory;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class CelebrusSessionFactory implements Factory<CelebrusAppNameTransformer> {
  @Override
  public CelebrusAppNameTransformer get() {
    return proxyProvideCelebrusAppNameTransformer(sessionProvider.get());
  }

  public static CelebrusSessionFactory create(Provider<SessionStore> sessionProvider) {
    return new CelebrusSessionFactory(sessionProvider);
  }

  public static CelebrusAppNameTransformer proxyProvideCelebrusAppNameTransformer(
      SessionStore sessionStore) {
    return new CelebrusAppNameTransformer(sessionStore);
  }

  /**
   * Queried on every get(), so the store's scope in the graph decides whether transformers share
   * one SessionStore.
   */
  public final Provider<SessionStore> sessionProvider;

  public CelebrusSessionFactory(Provider<SessionStore> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }
}
