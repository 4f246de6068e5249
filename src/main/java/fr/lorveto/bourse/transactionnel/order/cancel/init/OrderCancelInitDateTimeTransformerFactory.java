/*
 * Obtains the epoch-to-date-time transformer from the cancel-init module, so that flow's
 * repository gets it injected; a null transformer throws NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init;

import dagger.internal.Preconditions;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class OrderCancelInitDateTimeTransformerFactory {
    public static LocalDateTimeFromEpochTransformer provideDateTimeTransformer(CancelOrderInitModule cancelOrderInitModule) {
        return Preconditions.checkNotNullFromProvides(cancelOrderInitModule.createDateTimeTransformer());
    }
}
