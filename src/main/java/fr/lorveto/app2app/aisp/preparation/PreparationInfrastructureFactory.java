/*
 * Returns the PreparationView held by PreparationModule through provideView; Dagger's check turns
 * a null view into a NullPointerException.
 */
package fr.lorveto.app2app.aisp.preparation;

import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationView;

public final class PreparationInfrastructureFactory {
    public static PreparationView providePreparationInfrastructure(PreparationModule preparationModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(preparationModule.provideView());
    }
}
