package fr.lorveto.hubproduct.callback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackView;

/**
 * Exposes the view held by CallbackModule.
 */
public final class CallbackServiceFactory implements Factory<ProductCallbackView> {
    public static ProductCallbackView provideCallbackService(CallbackModule module) {
        return Preconditions.checkNotNullFromProvides(module.getView());
    }
}
