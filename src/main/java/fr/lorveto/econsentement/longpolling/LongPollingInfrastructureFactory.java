/*
 * Exposes the long-polling view holder's view for injection; a null view fails fast with a
 * NullPointerException.
 */
package fr.lorveto.econsentement.longpolling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.econsentement.longpolling.infrastructure.LongPollingView;

public final class LongPollingInfrastructureFactory {
    public static LongPollingView create(LongPollingViewHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getView());
    }
}
