/*
 * Supplies the internal confirmation view taken from the holder's getView(); a null view throws a
 * NullPointerException.
 */
package fr.lorveto.transfer.confirmation.unit.internal;

import fr.lorveto.transfer.confirmation.unit.internal.infrastructure.ConfirmationView;

public final class InternalInfrastructureFactory {
    public static ConfirmationView create(ConfirmationViewHolder holder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
