/*
 * Exposes the CheckUserInformationView kept by its holder for injection; the holder needs a view
 * set first, because providing null throws NullPointerException.
 */
package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationView;

public final class CheckUserInformationCacheFactory {
    /**
     * Returns the holder's current CheckUserInformationView, passed through Preconditions.checkNotNullFromProvides.
     */
    public static CheckUserInformationView create(CheckUserInformationViewHolder checkUserInformationViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(checkUserInformationViewHolder.getView());
    }
}
