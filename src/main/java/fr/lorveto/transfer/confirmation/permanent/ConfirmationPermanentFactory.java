/*
 * Supplies the PermanentTransferConfirmationView obtained from a PermanentConfirmationViewHolder
 * to dependency injection, and rejects a null result.
 */
package fr.lorveto.transfer.confirmation.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.confirmation.permanent.infrastructure.PermanentTransferConfirmationView;

public final class ConfirmationPermanentFactory {
    public static PermanentTransferConfirmationView provideConfirmationPermanentInfrastructure(PermanentConfirmationViewHolder permanentConfirmationViewHolder) {
        // A null from getView throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(permanentConfirmationViewHolder.getView());
    }
}
