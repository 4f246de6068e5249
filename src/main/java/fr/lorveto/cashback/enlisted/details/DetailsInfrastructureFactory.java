/*
 * Exposes the CashbackDetailsView held by a CashbackDetailsProvider through one stateless static
 * method.
 */
package fr.lorveto.cashback.enlisted.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.details.infrastructure.CashbackDetailsView;

public final class DetailsInfrastructureFactory {
  /**
   * Returns instance.getView() after it passes through Preconditions.checkNotNullFromProvides.
   */
  public static CashbackDetailsView provideView(CashbackDetailsProvider instance) {
    // The view comes from instance.provideView(), and a null view raises NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
