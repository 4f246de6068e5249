/*
 * Supplies ScaCredentials through Dagger's Factory interface. create wraps a
 * ScaCredentialsFactory, and each get() goes through proxyProvideRepository, which calls
 * createScaCredentials on it and throws on null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials;

public final class CardDetailsRepositoryFactory implements Factory<ScaCredentials> {
  public final ScaCredentialsFactory module;

  public CardDetailsRepositoryFactory(ScaCredentialsFactory module) {
    this.module = module;
  }

  @Override
  public ScaCredentials get() {
    // Each get() asks createScaCredentials again and keeps nothing. Whether calls share one
    // credentials object depends only on ScaCredentialsFactory.
    return proxyProvideRepository(module);
  }

  public static CardDetailsRepositoryFactory create(ScaCredentialsFactory module) {
    return new CardDetailsRepositoryFactory(module);
  }

  /**
   * The result of createScaCredentials is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ScaCredentials proxyProvideRepository(ScaCredentialsFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createScaCredentials());
  }
}
