/*
 * Supplies the TransferConfirmationView obtained from a ConfirmationViewHolder to dependency
 * injection, and rejects a null result.
 */
package fr.lorveto.transfer.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationView;

public final class ConfirmationFactory {
    public static TransferConfirmationView provideConfirmation(ConfirmationViewHolder confirmationViewHolder) {
        // A null view throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(confirmationViewHolder.getView());
    }
}
