/*
 * Exposes the ErrorView produced by ErrorViewHolder.provideView, throwing a NullPointerException
 * through Dagger's check when that view is null.
 */
package fr.lorveto.app2app.aisp.error;

import dagger.internal.Preconditions;

import fr.lorveto.app2app.aisp.error.infrastructure.ErrorView;

public final class ErrorInfrastructureFactory {
    public static ErrorView provideErrorInfrastructure(ErrorViewHolder errorViewHolder) {
        return Preconditions.checkNotNullFromProvides(errorViewHolder.provideView());
    }
}
