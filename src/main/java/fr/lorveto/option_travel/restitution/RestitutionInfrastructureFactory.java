package fr.lorveto.option_travel.restitution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.option_travel.restitution.infrastructure.RestitutionView;

/**
 * Hands out the view held by the view holder rather than building a new one, so it is shared.
 */
public final class RestitutionInfrastructureFactory {
    /**
     * Returns the holder's current view, passed through Preconditions.checkNotNullFromProvides before it leaves.
     */
    public static RestitutionView create(RestitutionViewHolder viewHolder) {
        return Preconditions.checkNotNullFromProvides(viewHolder.getView());
    }
}
