/*
 * Supplies the automatic-feed view by asking the module for it, and throws NullPointerException
 * through Dagger's provides-method check if the module returns null.
 */
package net.norvemex.mescomptes.livreta.alimentationautomatique;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.alimentationautomatique.infrastructure.AlimentationAutomatiqueView;

public final class AutoFeedInfrastructureFactory {
    public static AlimentationAutomatiqueView provideInfrastructure(AlimentationAutomatiqueModule autoFeedModule) {
        return Preconditions.checkNotNullFromProvides(autoFeedModule.provideView());
    }
}
