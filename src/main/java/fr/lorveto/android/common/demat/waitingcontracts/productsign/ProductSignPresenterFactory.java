package fr.lorveto.android.common.demat.waitingcontracts.productsign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductSignPresenterFactory {
  public static ProductSignView provideProductSignPresenter(
      ProductSignModule productSignModule) {
    // Takes the view from the module instance; Preconditions.checkNotNullFromProvides guards it against null.
    return Preconditions.checkNotNullFromProvides(productSignModule.getView());
  }
}
