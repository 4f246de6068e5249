/*
 * Exposes the external confirmation view by returning holder.getView() after Dagger's non-null
 * check.
 */
package fr.lorveto.transfer.confirmation.unit.external;

import fr.lorveto.transfer.confirmation.unit.external.infrastructure.ExternalConfirmationView;

public final class ExternalInfrastructureFactory {
    public static ExternalConfirmationView create(ExternalConfirmationViewHolder holder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
