/*
 * Returns the PfmCategorisationListView from PfmCategorisationListScreen.getView. The method is
 * named provideInfrastructure like its sibling provider, and a null view throws
 * NullPointerException.
 */
package fr.lorveto.profile.pfmcategorisation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.pfmcategorisation.infrastructure.PfmCategorisationListView;

public final class PfmCategorisationProvider {
    public static PfmCategorisationListView provideInfrastructure(PfmCategorisationListScreen pfmCategorisationListScreen) {
        return Preconditions.checkNotNullFromProvides(pfmCategorisationListScreen.getView());
    }
}
