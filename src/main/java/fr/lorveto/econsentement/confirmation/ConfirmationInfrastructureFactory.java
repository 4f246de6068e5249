/*
 * Exposes the confirmation presenter's view for injection, throwing a NullPointerException if
 * getView returns null rather than injecting null.
 */
package fr.lorveto.econsentement.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.confirmation.infrastructure.ConfirmationView;

public final class ConfirmationInfrastructureFactory {
    public static ConfirmationView create(ConfirmationPresenter instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
