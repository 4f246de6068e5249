/*
 * Exposes the view held by a DigitalKeyViewHolder as an injectable DigitalKeyView, throwing
 * instead of injecting null.
 */
package fr.lorveto.authentication.rpim.af90.sca;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyView;

public final class DigitalKeyProviderFactory {
    public static DigitalKeyView provideDigitalKey(DigitalKeyViewHolder digitalKeyViewHolder) {
        return Preconditions.checkNotNullFromProvides(digitalKeyViewHolder.getView());
    }
}
