/*
 * Static setter that stores a ProductHubController in a ProductCallbackFragment's controller
 * field, replacing any earlier value.
 */
package net.norvemex.mescomptes.producthub.callback.fragment;

import fr.lorveto.hubproduct.callback.infrastructure.ProductHubController;

public final class CallbackFragmentInjector {
    public static void injectCallbackInfrastructure(ProductCallbackFragment productCallbackFragment, ProductHubController productHubController) {
        productCallbackFragment.controller = productHubController;
    }
}
