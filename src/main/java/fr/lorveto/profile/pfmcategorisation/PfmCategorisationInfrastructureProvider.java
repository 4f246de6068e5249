/*
 * Returns the PfmCategorisationView from the given PfmCategorisationScreen, and throws
 * NullPointerException if getView returns null instead of a view.
 */
package fr.lorveto.profile.pfmcategorisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationView;

public final class PfmCategorisationInfrastructureProvider {
    public static PfmCategorisationView provideInfrastructure(PfmCategorisationScreen pfmCategorisationScreen) {
        return Preconditions.checkNotNullFromProvides(pfmCategorisationScreen.getView());
    }
}
