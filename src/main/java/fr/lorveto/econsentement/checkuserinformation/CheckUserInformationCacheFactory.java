package fr.lorveto.econsentement.checkuserinformation;

import fr.lorveto.econsentement.checkuserinformation.infrastructure.CheckUserInformationView;

public final class CheckUserInformationCacheFactory implements dagger.internal.b<CheckUserInformationView> {
    /**
     * Returns the holder's current CheckUserInformationView, passed through dagger.internal.c.e.
     */
    public static CheckUserInformationView create(CheckUserInformationViewHolder checkUserInformationViewHolder) {
        return dagger.internal.c.e(checkUserInformationViewHolder.getView());
    }
}
