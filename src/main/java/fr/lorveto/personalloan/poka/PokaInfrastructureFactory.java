/*
 * Exposes the poka AmountView, a different type from the nonpoka AmountView, read from a
 * PokaViewHolder. A null view raises a NullPointerException.
 */
package fr.lorveto.personalloan.poka;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.poka.infrastructure.AmountView;

public final class PokaInfrastructureFactory {
    public static AmountView providePokaInfrastructure(PokaViewHolder pokaViewHolder) {
        // The holder's view passes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(pokaViewHolder.getView());
    }
}
