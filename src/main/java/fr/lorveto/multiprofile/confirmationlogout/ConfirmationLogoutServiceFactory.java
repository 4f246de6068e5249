package fr.lorveto.multiprofile.confirmationlogout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ConfirmationLogoutView held by its wrapper.
 */
public final class ConfirmationLogoutServiceFactory implements Factory<ConfirmationLogoutView> {
    public static ConfirmationLogoutView provideConfirmationLogoutService(ConfirmationLogoutViewWrapper confirmationLogoutViewWrapper) {
        // The wrapper's view goes through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(confirmationLogoutViewWrapper.getView());
    }
}
