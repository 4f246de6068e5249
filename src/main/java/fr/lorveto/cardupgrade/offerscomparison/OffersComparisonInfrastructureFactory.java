/*
 * Provides the offers comparison view by reading getView from the presenter. A null view fails at
 * once with NullPointerException through checkNotNullFromProvides instead of being injected.
 */
package fr.lorveto.cardupgrade.offerscomparison;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.offerscomparison.infrastructure.OffersComparisonView;

public final class OffersComparisonInfrastructureFactory {
    public static OffersComparisonView provideInfrastructure(CardUpgradeOffersComparisonPresenter cardUpgradeOffersComparisonPresenter) {
        return Preconditions.checkNotNullFromProvides(cardUpgradeOffersComparisonPresenter.getView());
    }
}
