/*
 * Reads the view from the conditions component's getView; Dagger's provides check throws
 * NullPointerException if the result is null.
 */
package net.norvemex.mescomptes.livreta.rappelconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsView;

public final class RappelConditionsInfrastructureFactory {
    public static RappelConditionsView provideInfrastructure(RappelConditionsComponent rappelConditionsComponent) {
        return Preconditions.checkNotNullFromProvides(rappelConditionsComponent.getView());
    }
}
