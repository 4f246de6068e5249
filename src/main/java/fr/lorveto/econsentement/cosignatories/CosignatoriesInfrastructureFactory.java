/*
 * Hands the cosignatories view holder's view to the dependency graph, throwing a
 * NullPointerException when getView yields null.
 */
package fr.lorveto.econsentement.cosignatories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.cosignatories.infrastructure.CosignatoriesView;

public final class CosignatoriesInfrastructureFactory {
    public static CosignatoriesView create(CosignatoriesViewHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
