/*
 * Provides the summary view from CardUpgradeSummaryViewHolder.getView. checkNotNullFromProvides
 * throws NullPointerException when that view is null.
 */
package fr.lorveto.cardupgrade.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.summary.infrastructure.SummaryView;

public final class SummaryInfrastructureFactory {
    public static SummaryView provideInfrastructure(CardUpgradeSummaryViewHolder summaryViewHolder) {
        return Preconditions.checkNotNullFromProvides(summaryViewHolder.getView());
    }
}
