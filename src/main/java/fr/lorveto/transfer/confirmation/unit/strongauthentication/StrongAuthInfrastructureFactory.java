/*
 * Supplies the strong-authentication view by reading getView() from the presenter rather than from
 * a holder, and rejects null with a NullPointerException.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication;

import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationView;

public final class StrongAuthInfrastructureFactory {
    public static StrongAuthenticationView create(StrongAuthenticationPresenter strongAuthenticationPresenter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(strongAuthenticationPresenter.getView());
    }
}
