/*
 * Supplies the cancellation-validation module's view as the ValidateOrderCancellationView,
 * throwing NullPointerException when the module returns null.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.validate;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationView;

public final class OrderCancelValidateInfrastructureFactory {
    public static ValidateOrderCancellationView provideOrderCancelValidateInfrastructure(ValidateOrderCancellationModule validateOrderCancellationModule) {
        return Preconditions.checkNotNullFromProvides(validateOrderCancellationModule.getView());
    }
}
