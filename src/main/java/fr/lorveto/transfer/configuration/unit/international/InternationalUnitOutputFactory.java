/*
 * Supplies the InternationalTransferView obtained from a ConfigurationViewHolder to dependency
 * injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.unit.international;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalTransferView;

public final class InternationalUnitOutputFactory {
    public static InternationalTransferView provideInternationalOutput(ConfigurationViewHolder configurationViewHolder) {
        // This binding differs from InternationalUnitFactory, which provides InternationalView,
        // and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(configurationViewHolder.getView());
    }
}
