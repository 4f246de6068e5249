/*
 * Hands out the reason-selection view held by the validation module. A null view is rejected with
 * a NullPointerException before injection.
 */
package fr.lorveto.checkopposition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.checkopposition.infrastructure.ReasonSelectionView;

public final class OppositionStoreFactory {
    public static ReasonSelectionView provide(CheckOppositionValidationModule checkOppositionValidationModule) {
        return Preconditions.checkNotNullFromProvides(checkOppositionValidationModule.getView());
    }
}
