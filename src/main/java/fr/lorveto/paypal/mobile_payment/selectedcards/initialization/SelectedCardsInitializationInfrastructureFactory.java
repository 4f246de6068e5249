/*
 * Fetches the selected cards view from its presenter and passes it through
 * checkNotNullFromProvides, so a missing view fails with NullPointerException at this call.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsView;

public final class SelectedCardsInitializationInfrastructureFactory {
    public static SelectedCardsView create(SelectedCardsPresenter selectedCardsPresenter) {
        return Preconditions.checkNotNullFromProvides(selectedCardsPresenter.getView());
    }
}
