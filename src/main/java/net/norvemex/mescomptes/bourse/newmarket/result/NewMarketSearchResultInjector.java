/*
 * Static helpers that assign controllers to a NewMarketSearchResultActivity's fields without
 * checks, so null is stored as is and a repeat call replaces the earlier value.
 */
package net.norvemex.mescomptes.bourse.newmarket.result;

import fr.lorveto.bourse.newmarket.search.infrastructure.controller.ValueController;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;

public final class NewMarketSearchResultInjector {

    /**
     * Writes directly to the activity's controller field.
     */
    public static void setSearchResultController(
        final NewMarketSearchResultActivity instance,
            final ValueController controller) {
        instance.controller = controller;
    }

    /**
     * Sets the activity's separate field for the portfolio details controller.
     */
    public static void setPortfolioDetailsController(
            final NewMarketSearchResultActivity instance,
            final ValueDetailsController valueDetailsController) {
        instance.valueDetailsController = valueDetailsController;
    }
}
