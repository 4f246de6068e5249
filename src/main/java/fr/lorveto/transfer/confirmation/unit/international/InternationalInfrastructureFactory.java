/*
 * Returns the international transfer confirmation view held by the view holder, after Dagger's
 * non-null check.
 */
package fr.lorveto.transfer.confirmation.unit.international;

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationView;

public final class InternationalInfrastructureFactory {
    public static TransferConfirmationView create(InternationalViewHolder holder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
