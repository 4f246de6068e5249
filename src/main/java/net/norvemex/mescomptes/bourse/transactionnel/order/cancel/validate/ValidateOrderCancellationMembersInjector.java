/*
 * Assigns a ValidateOrderCancellationController directly to the activity's controller field, with
 * no null check, overwriting any value it held before.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate;

import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationController;

public final class ValidateOrderCancellationMembersInjector {

  public static void injectValidationService(ValidateOrderCancellationActivity instance,
      ValidateOrderCancellationController controller) {
    instance.controller = controller;
  }
}
