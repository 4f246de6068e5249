/*
 * Returns the ScaView that the given PreparationDataSources exposes through getView, and throws
 * NullPointerException if that view is null.
 */
package fr.lorveto.pisp.preparation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.preparation.infrastructure.ScaView;

public final class PispPreparationInfrastructureProvider {
    public static ScaView provideInfrastructure(PreparationDataSources preparationDataSources) {
        return Preconditions.checkNotNullFromProvides(preparationDataSources.getView());
    }
}
