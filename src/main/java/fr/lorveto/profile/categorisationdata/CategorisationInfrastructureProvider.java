/*
 * Returns the CategorisationDataView held by the given CategorisationDataViewHolder. If getView
 * yields null, checkNotNullFromProvides throws NullPointerException instead.
 */
package fr.lorveto.profile.categorisationdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.profile.categorisationdata.infrastructure.CategorisationDataView;

public final class CategorisationInfrastructureProvider {
    public static CategorisationDataView provideInfrastructure(CategorisationDataViewHolder categorisationDataViewHolder) {
        return Preconditions.checkNotNullFromProvides(categorisationDataViewHolder.getView());
    }
}
