/*
 * Obtains the epoch-to-date transformer from the cancel-init module for injection into that flow;
 * a null transformer throws NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init;

import dagger.internal.Preconditions;
import fr.lorveto.shared.network.serializers.LocalDateFromEpochTransformer;

public final class OrderCancelInitDateTransformerFactory {
    public static LocalDateFromEpochTransformer provideDateTransformer(CancelOrderInitModule cancelOrderInitModule) {
        return Preconditions.checkNotNullFromProvides(cancelOrderInitModule.createDateTransformer());
    }
}
