/*
 * Returns the summary view from its holder; checkNotNullFromProvides makes a null view throw
 * NullPointerException rather than reach the caller.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryView;

public final class SelectedCardsSummaryInfrastructureFactory {
    public static SummaryView create(SummaryViewHolder summaryViewHolder) {
        return Preconditions.checkNotNullFromProvides(summaryViewHolder.getView());
    }
}
