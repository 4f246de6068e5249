package fr.lorveto.mobileo.verification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mobileo.verification.infrastructure.EligibilityView;

/**
 * Supplies the verification package's own EligibilityView, which is a different type from the
 * masterbot one.
 */
public final class VerificationStoreFactory {
    public static EligibilityView provideVerificationStore(VerificationModule verificationModule) {
        // The module's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(verificationModule.getView());
    }
}
