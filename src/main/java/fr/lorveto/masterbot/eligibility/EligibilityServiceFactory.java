package fr.lorveto.masterbot.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityView;

/**
 * Supplies the EligibilityView that the EligibilityHolder exposes; no view is built here.
 */
public final class EligibilityServiceFactory {
    public static EligibilityView provideEligibilityService(EligibilityHolder eligibilityHolder) {
        // The holder's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(eligibilityHolder.getView());
    }
}
