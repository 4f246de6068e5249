/*
 * Provides the CardDetailsView returned by CardDetailsViewHolder.getView();
 * Preconditions.checkNotNullFromProvides throws at provision time if it is null.
 */
package fr.lorveto.cardupgrade.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.eligibility.infrastructure.CardDetailsView;

public final class CardUpgradeEligibilityFactory {
  public static CardDetailsView provideEligibilityDataSource(CardDetailsViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
