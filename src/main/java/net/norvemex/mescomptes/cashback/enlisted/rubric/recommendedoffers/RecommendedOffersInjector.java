/*
 * Single static setter that assigns an OfferSelectionAdapter to the controller field of a
 * CashbackRubricRecommendedOffersViewController, with no null check.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.recommendedoffers;

import fr.lorveto.cashback.enlisted.rubric.recommendedoffers.infrastructure.OfferSelectionAdapter;

public final class RecommendedOffersInjector {

    public static void setRecommendedOffers(final CashbackRubricRecommendedOffersViewController viewController, final OfferSelectionAdapter recommendedOffers) {
        viewController.controller = recommendedOffers;
    }

}
