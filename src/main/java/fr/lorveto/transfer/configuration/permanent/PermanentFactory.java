/*
 * Supplies the PermanentTransferConfigurationView obtained from a
 * PermanentTransferConfigurationViewHolder to dependency injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.permanent.infrastructure.PermanentTransferConfigurationView;

public final class PermanentFactory {
    public static PermanentTransferConfigurationView providePermanent(PermanentTransferConfigurationViewHolder permanentTransferConfigurationViewHolder) {
        // A non-null view is returned as is, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(permanentTransferConfigurationViewHolder.getView());
    }
}
