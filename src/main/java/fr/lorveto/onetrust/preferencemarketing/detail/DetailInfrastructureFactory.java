/*
 * Returns the PreferenceView from DetailViewHolder.getView. A null view fails with
 * NullPointerException, so the view must be set before injection.
 */
package fr.lorveto.onetrust.preferencemarketing.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.detail.insfrastructure.PreferenceView;

public final class DetailInfrastructureFactory {
    public static PreferenceView provideInfrastructure(DetailViewHolder detailViewHolder) {
        return Preconditions.checkNotNullFromProvides(detailViewHolder.getView());
    }
}
