/*
 * Dagger factory that returns the CardTypeResolver built by
 * CardRepositoryProvider.createCardRepository() and turns a null result into a
 * NullPointerException. It needs no Provider inputs, so get() just forwards the stored
 * repositoryProvider on each call.
 */
package fr.lorveto.android.common.card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.card.repository.CardTypeResolver;

public final class CardLocalRepositoryFactory implements Factory<CardTypeResolver> {
  public final CardRepositoryProvider repositoryProvider;

  public CardLocalRepositoryFactory(CardRepositoryProvider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CardLocalRepositoryFactory create(CardRepositoryProvider repositoryProvider) {
    return new CardLocalRepositoryFactory(repositoryProvider);
  }

  public static CardTypeResolver provide(CardRepositoryProvider repositoryProvider) {
    return Preconditions.checkNotNullFromProvides(repositoryProvider.createCardRepository());
  }

  @Override
  public CardTypeResolver get() {
    return provide(repositoryProvider);
  }
}
