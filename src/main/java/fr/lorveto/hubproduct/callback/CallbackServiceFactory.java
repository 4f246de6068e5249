package fr.lorveto.hubproduct.callback;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackView;

/**
 * Exposes the view held by CallbackModule.
 */
public final class CallbackServiceFactory implements b<ProductCallbackView> {
    public static ProductCallbackView provideCallbackService(CallbackModule module) {
        return c.e(module.getView());
    }
}
