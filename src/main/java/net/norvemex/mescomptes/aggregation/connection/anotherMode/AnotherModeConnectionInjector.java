/*
 * Writes the given AnotherModeConnector into the activity's controller field, replacing whatever
 * it held before.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.AnotherModeConnector;

public final class AnotherModeConnectionInjector {

    public static void inject(AnotherModeConnectionActivity instance, AnotherModeConnector field) {
        instance.controller = field;
    }
}
