/*
 * Supplies the PermanentValidationView obtained from a PermanentTransferValidationViewHolder to
 * dependency injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.permanent.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationView;

public final class ValidationInfrastructureFactory {
    public static PermanentValidationView provideValidationInfrastructure(PermanentTransferValidationViewHolder permanentTransferValidationViewHolder) {
        // A null from getView throws NullPointerException before injection.
        return Preconditions.checkNotNullFromProvides(permanentTransferValidationViewHolder.getView());
    }
}
