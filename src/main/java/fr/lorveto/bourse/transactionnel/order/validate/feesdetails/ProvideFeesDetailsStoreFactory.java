package fr.lorveto.bourse.transactionnel.order.validate.feesdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.infrastructure.FeesDetailsView;

public final class ProvideFeesDetailsStoreFactory implements Factory<FeesDetailsView> {

  /**
   * The view is taken from a FeesDetailsPresenter, passed through Preconditions.e before it is
   * returned.
   */
  public static FeesDetailsView provideFeesDetailsStore(FeesDetailsPresenter module) {
    return Preconditions.e(module.getView());
  }
}
