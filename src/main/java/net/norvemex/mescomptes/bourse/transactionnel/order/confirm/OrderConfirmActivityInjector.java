/*
 * Gives an OrderConfirmActivity its OrderConfirmInteractorBridge by writing the argument straight
 * into the activity's infrastructure field.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.confirm;

import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmInteractorBridge;

public final class OrderConfirmActivityInjector {
  public static void injectInfrastructure(OrderConfirmActivity instance,
      OrderConfirmInteractorBridge infrastructure) {
    instance.infrastructure = infrastructure;
  }
}
