/*
 * Writes a ConnectedUserController into the screen's controller field; the connected-user
 * component calls it during injection.
 */
package net.norvemex.mescomptes.user;

import fr.lorveto.navigation.connecteduser.infrastructure.ConnectedUserController;

public final class ConnectedUserActivityInjector {

    public static void setConnectedUserService(DisplayConnectedUserActivity instance, ConnectedUserController connectedUserService) {
        instance.controller = connectedUserService;
    }

}
