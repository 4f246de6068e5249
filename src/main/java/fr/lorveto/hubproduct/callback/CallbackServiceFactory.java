/*
 * Exposes the ProductCallbackView held by a CallbackViewHolder for injection, throwing a
 * NullPointerException when getView returns null.
 */
package fr.lorveto.hubproduct.callback;

import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.callback.infrastructure.ProductCallbackView;

public final class CallbackServiceFactory {
    public static ProductCallbackView provideCallbackService(CallbackViewHolder module) {
        return Preconditions.checkNotNullFromProvides(module.getView());
    }
}
