/*
 * Provides the pre-accepted signature view taken from SignaturePreAcceptedScreen.getView.
 * checkNotNullFromProvides throws NullPointerException if it is null, so the screen's view must
 * exist before injection.
 */
package fr.lorveto.cardupgrade.signaturepreaccepted;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedView;

public final class SignaturePreAcceptedInfrastructureFactory {
    public static SignaturePreAcceptedView provideInfrastructure(SignaturePreAcceptedScreen signaturePreAcceptedScreen) {
        return Preconditions.checkNotNullFromProvides(signaturePreAcceptedScreen.getView());
    }
}
