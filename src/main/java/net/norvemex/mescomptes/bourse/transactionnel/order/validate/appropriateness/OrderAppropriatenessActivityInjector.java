/*
 * Gives an OrderAppropriatenessActivity its AppropriatenessController by writing the argument
 * straight into the activity's controller field.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness;

import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.infrastructure.AppropriatenessController;

public final class OrderAppropriatenessActivityInjector {
  public static void injectInfrastructure(OrderAppropriatenessActivity instance,
      AppropriatenessController infrastructure) {
    instance.controller = infrastructure;
  }
}
