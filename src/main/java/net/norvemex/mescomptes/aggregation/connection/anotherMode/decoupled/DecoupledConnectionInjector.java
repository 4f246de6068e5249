/*
 * Writes the given DecoupledController into the decoupled connection activity's controller field,
 * replacing whatever it held before.
 */
package net.norvemex.mescomptes.aggregation.connection.anotherMode.decoupled;

import fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.decoupled.DecoupledController;

public final class DecoupledConnectionInjector {

    public static void inject(DecoupledConnectionActivity instance, DecoupledController field) {
        instance.controller = field;
    }
}
