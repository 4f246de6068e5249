/*
 * Obtains the epoch-to-date-time transformer from the cancellation-validation module, so the
 * validation repository can receive it; a null transformer throws NullPointerException.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate;

import dagger.internal.Preconditions;
import fr.lorveto.shared.network.serializers.LocalDateTimeFromEpochTransformer;

public final class OrderCancelValidateDateTimeTransformerFactory {
    public static LocalDateTimeFromEpochTransformer provideValidateDateTimeTransformer(ValidateOrderCancellationModule validateOrderCancellationModule) {
        return Preconditions.checkNotNullFromProvides(validateOrderCancellationModule.createDateTimeTransformer());
    }
}
