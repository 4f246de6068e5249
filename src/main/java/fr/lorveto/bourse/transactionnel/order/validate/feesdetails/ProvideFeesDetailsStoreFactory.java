package fr.lorveto.bourse.transactionnel.order.validate.feesdetails;

import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsView;

public final class ProvideFeesDetailsStoreFactory {

  /**
   * The view is taken from a FeesDetailsPresenter, passed through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static FeesDetailsView provideFeesDetailsStore(FeesDetailsPresenter module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
