/*
 * Supplies the edoc detail controller's view, throwing a NullPointerException if it is null.
 */
package fr.lorveto.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.edoc.infrastructure.android.EdocView;

public final class EdocInfrastructureFactory {
    public static EdocView create(EdocDetailController instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
