/*
 * Supplies the InternationalView obtained from an InternationalViewHolder to dependency injection,
 * and rejects a null result.
 */
package fr.lorveto.transfer.configuration.unit.international;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.configuration.unit.international.infrastructure.InternationalView;

public final class InternationalUnitFactory {
    public static InternationalView provideInternationalUnit(InternationalViewHolder internationalViewHolder) {
        // A non-null view passes through unchanged, and null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(internationalViewHolder.getView());
    }
}
