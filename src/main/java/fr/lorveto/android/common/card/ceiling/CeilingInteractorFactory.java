/*
 * Dagger factory for CardCeilingInteractor: get() resolves the CardCeilingConfigurer Provider and
 * CeilingModule.createInteractor wraps it in a new interactor, so each call builds a fresh
 * interactor around whatever configurer the Provider returns. CeilingListenerFactory takes a
 * CardCeilingInteractor Provider, and CeilingModule.createListener passes that interactor on to
 * the presenter.
 */
package fr.lorveto.android.common.card.ceiling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import javax.inject.Provider;

public final class CeilingInteractorFactory implements Factory<CardCeilingInteractor> {
  public final CeilingModule module;

  public final Provider<CardCeilingConfigurer> repositoryProvider;

  public CeilingInteractorFactory(CeilingModule module, Provider<CardCeilingConfigurer> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static CeilingInteractorFactory create(CeilingModule module, Provider<CardCeilingConfigurer> repositoryProvider) {
    return new CeilingInteractorFactory(module, repositoryProvider);
  }

  public static CardCeilingInteractor provide(CeilingModule module, CardCeilingConfigurer repositoryProvider) {
    return Preconditions.checkNotNullFromProvides(module.createInteractor(repositoryProvider));
  }

  @Override
  public CardCeilingInteractor get() {
    return provide(module, repositoryProvider.get());
  }
}
