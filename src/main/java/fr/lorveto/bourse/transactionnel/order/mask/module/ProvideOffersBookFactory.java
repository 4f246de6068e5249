/*
 * Stateless static helper; each call asks the OffersBookModule again for its view.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookView;

/**
 * Supplies the BetterOffersBookView exposed by OffersBookModule, through Preconditions.checkNotNullFromProvides before
 * returning.
 */
public final class ProvideOffersBookFactory {
  public static BetterOffersBookView provideOffersBook(OffersBookModule offersBookModule) {
    // A null view causes NullPointerException here, never a null return.
    return Preconditions.checkNotNullFromProvides(offersBookModule.provideOffersBookView());
  }
}
