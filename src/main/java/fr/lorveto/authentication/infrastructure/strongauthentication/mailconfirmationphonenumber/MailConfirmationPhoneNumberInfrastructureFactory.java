/*
 * Exposes the MailConfirmationView obtained from a MailConfirmationPhoneNumberPresenter as an
 * injectable dependency through one static provide method.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationView;

public final class MailConfirmationPhoneNumberInfrastructureFactory {
    public static MailConfirmationView provide(MailConfirmationPhoneNumberPresenter mailConfirmationPhoneNumberPresenter) {
        // A null view is rejected here with a NullPointerException instead of reaching injection
        // sites.
        return Preconditions.checkNotNullFromProvides(mailConfirmationPhoneNumberPresenter.getView());
    }
}
