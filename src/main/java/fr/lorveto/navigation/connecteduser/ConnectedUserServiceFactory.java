package fr.lorveto.navigation.connecteduser;

import dagger.internal.Preconditions;

import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserView;

/**
 * Supplies the ConnectedUserView held by ConnectedUserViewHolder.
 */
public final class ConnectedUserServiceFactory {
    public static ConnectedUserView provideConnectedUserService(ConnectedUserViewHolder connectedUserViewHolder) {
        // The holder's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(connectedUserViewHolder.getView());
    }
}
