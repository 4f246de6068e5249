/*
 * Static setters store a catalog controller, an eligibility controller and a feature flipper
 * straight into the fields of a PersonalLoanCatalogActivity.
 */
package net.norvemex.mescomptes.personalloan.catalog;

import fr.lorveto.personalloan.catalog.infrastructure.CatalogInteractorAdapter;
import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityController;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class CatalogActivityInjector {
    /**
     * A plain field assignment with no null check. Calling it again replaces the controller set
     * earlier.
     */
    public static void injectController(PersonalLoanCatalogActivity target, CatalogInteractorAdapter controller) {
        target.controller = controller;
    }

    public static void injectEligibilityCheckController(PersonalLoanCatalogActivity target, EligibilityController eligibilityCheckController) {
        target.eligibilityCheckController = eligibilityCheckController;
    }

    /**
     * Each setter writes a separate field, so the three can run in any order.
     */
    public static void injectFeatureFlipper(PersonalLoanCatalogActivity target, FeatureFlipper featureFlipper) {
        target.featureFlipper = featureFlipper;
    }
}
