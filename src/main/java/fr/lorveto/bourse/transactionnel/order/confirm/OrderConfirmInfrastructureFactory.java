/*
 * Supplies the order confirm module's view as the OrderConfirmView, throwing NullPointerException
 * if that view is null.
 */
package fr.lorveto.bourse.transactionnel.order.confirm;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmView;

public final class OrderConfirmInfrastructureFactory {
    public static OrderConfirmView provideOrderConfirmInfrastructure(OrderConfirmModule orderConfirmModule) {
        return Preconditions.checkNotNullFromProvides(orderConfirmModule.getView());
    }
}
