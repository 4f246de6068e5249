/*
 * Returns the InitView exposed by the given InitScreen, and throws NullPointerException when
 * getView returns null.
 */
package fr.lorveto.pisp.validation.init;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.validation.init.infrastructure.InitView;

public final class PispValidationInitInfrastructureProvider {
    public static InitView provideInfrastructure(InitScreen initScreen) {
        return Preconditions.checkNotNullFromProvides(initScreen.getView());
    }
}
