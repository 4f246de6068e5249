/*
 * Hands out the ConfirmationView held by the given ConfirmationDataSourceProvider, failing with a
 * NullPointerException from Dagger's check if getView returns null.
 */
package fr.lorveto.app2app.aisp.confirmation;

import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationView;

public final class ConfirmationInfrastructureFactory {
    public static ConfirmationView provideConfirmationInfrastructure(ConfirmationDataSourceProvider confirmationDataSourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(confirmationDataSourceProvider.getView());
    }
}
