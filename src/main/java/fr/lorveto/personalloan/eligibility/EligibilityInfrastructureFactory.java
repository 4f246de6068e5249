package fr.lorveto.personalloan.eligibility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.eligibility.infrastructure.EligibilityView;

/**
 * Binds EligibilityView to whatever view the holder keeps; this factory keeps no state of its own.
 */
public final class EligibilityInfrastructureFactory {
    public static EligibilityView provideInfrastructure(EligibilityViewHolder eligibilityViewHolder) {
        // The holder's view is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(eligibilityViewHolder.eligibilityView());
    }
}
