/*
 * Writes the given EmbeddedConnector into the embedded connection activity's controller field,
 * replacing whatever it held before.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode.embedded;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded.EmbeddedConnector;

public final class EmbeddedConnectionInjector {

    public static void inject(EmbeddedConnectionActivity instance,
            EmbeddedConnector field) {
        instance.controller = field;
    }
}
