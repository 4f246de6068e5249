/*
 * Static setters that place the applink router and the browser launcher into a
 * ProductHubApplinkActivity's fields; ProductHubApplinkComponent calls both during injection, and
 * each call overwrites the field.
 */
package net.norvemex.mescomptes.producthub.applink;

import fr.lorveto.hubproduct.applink.ApplinkRouter;
import fr.lorveto.shared.android.util.BrowserLauncher;

public final class ProductHubApplinkInjector {
    public static void injectApplinkHelper(ProductHubApplinkActivity productHubApplinkActivity, ApplinkRouter applinkRouter) {
        productHubApplinkActivity.controller = applinkRouter;
    }

    public static void injectSharedUtil(ProductHubApplinkActivity productHubApplinkActivity, BrowserLauncher sharedUtilService) {
        productHubApplinkActivity.defaultBrowserIntentCreation = sharedUtilService;
    }
}
