/*
 * Exposes the ConfirmationView held by the given ConfirmationDataSourceProvider, and throws
 * NullPointerException instead of returning null when getView yields nothing.
 */
package fr.lorveto.pisp.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.confirmation.infrastructure.ConfirmationView;

public final class PispConfirmationInfrastructureProvider {
    public static ConfirmationView provideInfrastructure(ConfirmationDataSourceProvider confirmationDataSourceProvider) {
        return Preconditions.checkNotNullFromProvides(confirmationDataSourceProvider.getView());
    }
}
