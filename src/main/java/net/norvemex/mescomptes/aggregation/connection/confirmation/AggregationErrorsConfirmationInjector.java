/*
 * Writes the given ConfirmationPresenter into the errors confirmation activity's controller field,
 * replacing whatever it held before.
 */
package net.norvemex.mescomptes.aggregation.connection.confirmation;

import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationPresenter;

public final class AggregationErrorsConfirmationInjector {

    public static void inject(AggregationErrorsConfirmationActivity instance, ConfirmationPresenter field) {
        instance.controller = field;
    }
}
