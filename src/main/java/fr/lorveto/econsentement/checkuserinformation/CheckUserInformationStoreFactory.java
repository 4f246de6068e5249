package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionView;

public final class CheckUserInformationStoreFactory implements dagger.internal.b<SelectionView> {
    /**
     * Returns the holder's current SelectionView, passed through dagger.internal.c.e.
     */
    public static SelectionView create(SelectionViewHolder selectionViewHolder) {
        return dagger.internal.c.e(selectionViewHolder.getView());
    }
}
