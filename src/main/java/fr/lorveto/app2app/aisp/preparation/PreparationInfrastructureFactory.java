package fr.lorveto.app2app.aisp.preparation;

import fr.lorveto.app2app.aisp.preparation.infrastructure.PreparationView;

/**
 * Exposes the preparation view held by the module.
 */
public final class PreparationInfrastructureFactory implements dagger.internal.b<PreparationView> {
    public static PreparationView providePreparationInfrastructure(PreparationModule preparationModule) {
        // The view is read from the module rather than constructed here.
        return dagger.internal.c.e(preparationModule.getView());
    }
}
