/*
 * Supplies the PhoneNumberStatusView that a PhoneNumberStatusScreen returns from getView, throwing
 * NullPointerException rather than passing a null view on to injection sites.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.infrastructure.strongauthentication.phonenumberstatus.infrastructure.PhoneNumberStatusView;

public final class PhoneNumberStatusInfrastructureFactory {
    public static PhoneNumberStatusView provide(PhoneNumberStatusScreen phoneNumberStatusScreen) {
        return Preconditions.checkNotNullFromProvides(phoneNumberStatusScreen.getView());
    }
}
