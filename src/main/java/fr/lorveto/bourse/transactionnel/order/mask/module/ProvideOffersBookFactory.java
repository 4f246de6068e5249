package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookView;

/**
 * Supplies the BetterOffersBookView exposed by OffersBookModule, through Preconditions.e before
 * returning.
 */
public final class ProvideOffersBookFactory implements Factory<BetterOffersBookView> {
  public static BetterOffersBookView provideOffersBook(OffersBookModule offersBookModule) {
    return Preconditions.e(offersBookModule.getOffersBookView());
  }
}
