/*
 * Gives the Dagger graph the confirmation view held by a ConfirmationViewHolder: get() forwards
 * the stored holder to provideInfrastructure, which reads getView() on each call and, through
 * checkNotNullFromProvides, throws NullPointerException if that returns null.
 */
package fr.lorveto.transfer.instant.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.transfer.instant.confirmation.infrastructure.InstantTransferConfirmationView;

public final class ConfirmationInfrastructureFactory implements Factory<InstantTransferConfirmationView> {
    @Override
    public InstantTransferConfirmationView get() {
        return provideInfrastructure(viewHolder);
    }

    private final ConfirmationViewHolder viewHolder;

    public ConfirmationInfrastructureFactory(ConfirmationViewHolder confirmationViewHolder) {
        this.viewHolder = confirmationViewHolder;
    }

    public static InstantTransferConfirmationView provideInfrastructure(ConfirmationViewHolder confirmationViewHolder) {
        return Preconditions.checkNotNullFromProvides(confirmationViewHolder.getView());
    }
}
