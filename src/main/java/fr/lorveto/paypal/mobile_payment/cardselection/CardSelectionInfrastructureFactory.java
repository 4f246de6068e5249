/*
 * Obtains the card selection view from its presenter. checkNotNullFromProvides throws
 * NullPointerException rather than returning null if the presenter returns null.
 */
package fr.lorveto.paypal.mobile_payment.cardselection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionView;

public final class CardSelectionInfrastructureFactory {
    public static CardSelectionView create(CardSelectionPresenter cardSelectionPresenter) {
        return Preconditions.checkNotNullFromProvides(cardSelectionPresenter.getView());
    }
}
