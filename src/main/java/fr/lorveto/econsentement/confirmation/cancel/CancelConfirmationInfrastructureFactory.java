/*
 * Supplies the cancel-confirmation presenter's view as a dependency; a null from getView stops
 * injection with a NullPointerException instead of reaching callers.
 */
package fr.lorveto.econsentement.confirmation.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationView;

public final class CancelConfirmationInfrastructureFactory {
    public static CancelConfirmationView create(CancelConfirmationPresenter instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
