/*
 * Supplies the international confirmation presenter view from the screen holder's getView() and
 * rejects null with a NullPointerException.
 */
package fr.lorveto.transfer.confirmation.unit.international;

import fr.lorveto.transfer.confirmation.unit.international.infrastructure.TransferConfirmationPresenterView;

public final class InternationalGatewayFactory {
    public static TransferConfirmationPresenterView create(InternationalScreenHolder holder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
