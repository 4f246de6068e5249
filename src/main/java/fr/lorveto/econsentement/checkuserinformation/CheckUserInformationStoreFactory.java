/*
 * Exposes the SelectionView held by SelectionViewHolder; a holder without a view makes injection
 * throw NullPointerException.
 */
package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionView;

public final class CheckUserInformationStoreFactory {
    /**
     * Returns the holder's current SelectionView, passed through Preconditions.checkNotNullFromProvides.
     */
    public static SelectionView create(SelectionViewHolder selectionViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(selectionViewHolder.getView());
    }
}
