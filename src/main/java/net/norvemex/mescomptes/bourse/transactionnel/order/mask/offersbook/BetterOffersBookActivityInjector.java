/*
 * Stores the given BetterOffersBookController in a BetterOffersBookActivity's offersBookController
 * field, replacing any earlier value.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookController;

public final class BetterOffersBookActivityInjector {
  public static void injectOffersBookInfrastructure(BetterOffersBookActivity instance,
      BetterOffersBookController offersBookInfrastructure) {
    instance.offersBookController = offersBookInfrastructure;
  }
}
