/*
 * Obtains the eligibility view from the coordinator object, throwing NullPointerException via
 * checkNotNullFromProvides when that view is null.
 */
package fr.lorveto.paypal.mobile_payment.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.paypal.mobile_payment.eligibility.infrastructure.EligibilityView;

public final class EligibilityInfrastructureFactory {
    public static EligibilityView create(EligibilityCoordinator eligibilityCoordinator) {
        return Preconditions.checkNotNullFromProvides(eligibilityCoordinator.getView());
    }
}
