/*
 * Exposes the confirm-check view taken from the given presenter. A null view is rejected before it
 * reaches injection.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.checkopposition.infrastructure.ConfirmCheckView;

public final class OppositionInfrastructureFactory {
    public static ConfirmCheckView provide(CheckOppositionPresenter action) {
        return Preconditions.checkNotNullFromProvides(action.getView());
    }
}
