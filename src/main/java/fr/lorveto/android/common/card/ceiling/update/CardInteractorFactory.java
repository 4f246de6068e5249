/*
 * Supplies the CardCeilingManager through UpdateModule.provideCardInteractor, which builds it from
 * the three ceiling repositories and the sync object given here.
 */
package fr.lorveto.android.common.card.ceiling.update;

import dagger.internal.Preconditions;

import fr.lorveto.core.interactors.card.CardCeilingManager;
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateRepository;
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync;

public final class CardInteractorFactory {
  /**
   * The module instance is a parameter, so the same static call works for any UpdateModule,
   * including a subclass that overrides provideCardInteractor.
   */
  public static CardCeilingManager provide(UpdateModule instance,
      CardCeilingDetailsRepository cardCeilingDetailsRepository,
      CardCeilingProvider cardCeilingProvider, CardCeilingUpdateRepository cardCeilingUpdateRepository,
      CardCeilingUpdateSync cardCeilingUpdateSync) {
    // Preconditions.checkNotNullFromProvides makes a null return from the module provider method fail at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCardInteractor(cardCeilingDetailsRepository, cardCeilingProvider, cardCeilingUpdateRepository, cardCeilingUpdateSync));
  }
}
