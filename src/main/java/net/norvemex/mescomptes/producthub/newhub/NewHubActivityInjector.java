/*
 * Static setters used by NewHubComponent to fill a ProductHubNewFragment with the hub controller,
 * the Play Store launcher, the slideshow presenter and the feature flipper. Each setter writes one
 * field, so the order does not matter, and a second call replaces the first value.
 */
package net.norvemex.mescomptes.producthub.newhub;

import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.HubProductPresenter;
import fr.lorveto.hubproduct.newhub.controller.NewHubController;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class NewHubActivityInjector {
    public static void injectController(ProductHubNewFragment productHubNewFragment, NewHubController newHubController) {
        productHubNewFragment.controller = newHubController;
    }

    /**
     * NewHubComponent passes a newly constructed launcher on every injection.
     */
    public static void injectAndroidMain(ProductHubNewFragment productHubNewFragment, PlayStoreLauncher playStoreLauncher) {
        productHubNewFragment.storeNavigator = playStoreLauncher;
    }

    public static void injectSlideshowInfrastructure(ProductHubNewFragment productHubNewFragment, HubProductPresenter hubProductPresenter) {
        productHubNewFragment.celebrusController = hubProductPresenter;
    }

    public static void injectFeatureFlipper(ProductHubNewFragment productHubNewFragment, FeatureFlipper featureFlipper) {
        productHubNewFragment.featureFlipper = featureFlipper;
    }
}
