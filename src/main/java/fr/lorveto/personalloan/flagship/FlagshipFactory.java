/*
 * Hands out the FlagShipView held by a FlagShipViewHolder, and fails with a NullPointerException
 * when the holder returns no view.
 */
package fr.lorveto.personalloan.flagship;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlagshipFactory {
    public static FlagShipView provideFlagship(FlagShipViewHolder flagShipViewHolder) {
        // Returns the holder's view after Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(flagShipViewHolder.getView());
    }
}
