/*
 * Static setter that stores a CallbackController in a ProductRemindedFragment's controller field,
 * replacing any earlier value.
 */
package net.norvemex.mescomptes.producthub.callback.fragment;

import fr.lorveto.hubproduct.callback.infrastructure.CallbackController;

public final class CallbackHostInjector {
    public static void injectCallbackRepository(ProductRemindedFragment productRemindedFragment, CallbackController callbackController) {
        productRemindedFragment.controller = callbackController;
    }
}
