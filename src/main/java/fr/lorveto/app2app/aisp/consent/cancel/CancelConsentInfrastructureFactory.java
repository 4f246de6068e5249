/*
 * Returns the ConsentCancelView taken from the given ConsentCancelDataSourceProvider's getView,
 * with Dagger throwing a NullPointerException if that view is null.
 */
package fr.lorveto.app2app.aisp.consent.cancel;

import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelView;

public final class CancelConsentInfrastructureFactory {
    public static ConsentCancelView provideCancelConsentInfrastructure(ConsentCancelDataSourceProvider consentCancelDataSourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(consentCancelDataSourceProvider.getView());
    }
}
