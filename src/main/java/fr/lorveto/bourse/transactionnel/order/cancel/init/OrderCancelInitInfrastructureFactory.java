/*
 * Supplies the cancel-init module's view as the CancelOrderInitView, rejecting a null view with a
 * NullPointerException at provision.
 */
package fr.lorveto.bourse.transactionnel.order.cancel.init;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.CancelOrderInitView;

public final class OrderCancelInitInfrastructureFactory {
    public static CancelOrderInitView provideOrderCancelInitInfrastructure(CancelOrderInitModule cancelOrderInitModule) {
        return Preconditions.checkNotNullFromProvides(cancelOrderInitModule.getView());
    }
}
