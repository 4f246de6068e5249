/*
 * Reads the view from the holder's getView and passes it through Dagger's provides null check, so
 * a missing view fails here rather than later.
 */
package net.norvemex.mescomptes.livreta.versementouverture;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureView;

public final class VersementOuvertureInfrastructureFactory {
    public static VersementOuvertureView provideInfrastructure(VersementOuvertureHolder versementOuvertureHolder) {
        return Preconditions.checkNotNullFromProvides(versementOuvertureHolder.getView());
    }
}
