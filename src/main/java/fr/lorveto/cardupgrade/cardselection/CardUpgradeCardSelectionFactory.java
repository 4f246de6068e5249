package fr.lorveto.cardupgrade.cardselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionView;

public final class CardUpgradeCardSelectionFactory {
  /**
   * Returns the presenter's view, and a null view is rejected by Preconditions.checkNotNullFromProvides.
   */
  public static CardSelectionView provideCardSelectionDataSource(CardSelectionPresenter instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
