/*
 * Static helpers that put an asset-class controller and a value-details controller into a
 * NewMarketSearchResultDetailActivity. They perform no null checks and overwrite on a repeat call.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.detail;

import fr.lorveto.bourse.newmarket.search.infrastructure.controller.AssetClassController;
import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsController;

public final class NewMarketSearchResultDetailInjector {

    /**
     * Assigns to the activity's controller field, which must be visible from this package.
     */
    public static void setSearchResultDetailController(
        final NewMarketSearchResultDetailActivity instance,
            final AssetClassController controller) {
        instance.controller = controller;
    }

    /**
     * Sets valueDetailsController, the same controller type that the search result activity
     * receives.
     */
    public static void setPortfolioDetailsController(
            final NewMarketSearchResultDetailActivity instance,
            final ValueDetailsController valueDetailsController) {
        instance.valueDetailsController = valueDetailsController;
    }
}
