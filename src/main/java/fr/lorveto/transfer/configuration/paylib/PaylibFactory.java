/*
 * Supplies the PaylibConfigurationView obtained from a PaylibFromAccountSelectorViewHolder to
 * dependency injection, and rejects a null result.
 */
package fr.lorveto.transfer.configuration.paylib;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.paylib.infrastructure.PaylibConfigurationView;

public final class PaylibFactory {
    public static PaylibConfigurationView providePaylib(PaylibFromAccountSelectorViewHolder paylibFromAccountSelectorViewHolder) {
        // The value comes from getPaylibFromAccountSelectorView, and null throws
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(paylibFromAccountSelectorViewHolder.getPaylibFromAccountSelectorView());
    }
}
