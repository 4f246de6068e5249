/*
 * Returns the cashback detail view kept by the presenter, raising NullPointerException if
 * getCashbackView gives null; get always throws UnsupportedOperationException, so callers use the
 * static method.
 */
package fr.lorveto.extrabankingservices.details.cashback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackDetailView;

public final class CashbackInfrastructureFactory implements Factory<CashbackDetailView> {
  @Override
  public CashbackDetailView get() {
    throw new UnsupportedOperationException();
  }

  public static CashbackDetailView provideInfrastructure(CashbackPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(presenter.getCashbackView());
  }
}
