/*
 * Assigns an OrderCancelInitController directly to the activity's controller field, with no null
 * check, replacing any value it held before.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init;

import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.OrderCancelInitController;

public final class CancelOrderInitializationMembersInjector {

  public static void injectCancelService(CancelOrderInitializationActivity instance,
      OrderCancelInitController controller) {
    instance.controller = controller;
  }
}
