/*
 * Returns the ErrorView taken from the given ErrorViewHolder; a null view throws
 * NullPointerException rather than being passed on.
 */
package fr.lorveto.pisp.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.error.infrastructure.ErrorView;

public final class PispErrorInfrastructureProvider {
    public static ErrorView provideInfrastructure(ErrorViewHolder errorViewHolder) {
        return Preconditions.checkNotNullFromProvides(errorViewHolder.getView());
    }
}
