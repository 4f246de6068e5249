package fr.lorveto.cardupgrade.cardselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionView;

public final class CardUpgradeCardSelectionFactory implements Factory<CardSelectionView> {
  /**
   * Returns the presenter's view, and a null view is rejected by Preconditions.e.
   */
  public static CardSelectionView provideCardSelectionDataSource(CardSelectionPresenter instance) {
    return Preconditions.e(instance.getView());
  }
}
