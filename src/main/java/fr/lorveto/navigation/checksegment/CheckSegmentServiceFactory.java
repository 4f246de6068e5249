package fr.lorveto.navigation.checksegment;

import dagger.internal.Preconditions;

import fr.lorveto.navigation.checksegment.infrastructure.CheckSegmentView;

/**
 * Supplies the CheckSegmentView held by CheckSegmentViewHolder.
 */
public final class CheckSegmentServiceFactory {
    public static CheckSegmentView provideCheckSegmentService(CheckSegmentViewHolder checkSegmentViewHolder) {
        // The holder's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(checkSegmentViewHolder.getView());
    }
}
