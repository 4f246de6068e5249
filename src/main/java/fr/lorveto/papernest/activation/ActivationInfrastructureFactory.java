/*
 * Returns the activation view held by the given holder, throwing NullPointerException through
 * checkNotNullFromProvides when the holder has none.
 */
package fr.lorveto.papernest.activation;

import dagger.internal.Preconditions;

import fr.lorveto.papernest.activation.infrastructure.ActivationView;

public final class ActivationInfrastructureFactory {
    public static ActivationView create(ActivationViewHolder activationViewHolder) {
        return Preconditions.checkNotNullFromProvides(activationViewHolder.getView());
    }
}
