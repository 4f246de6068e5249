package fr.lorveto.android.common.card.foreignpayment;

import dagger.internal.b;
import dagger.internal.c;

import java.util.concurrent.Executor;

/**
 * Dagger factory wrapping the presenter implementation so its calls go through the main thread
 * executor.
 */
public final class ForeignPaymentListenerFactory implements b<ForeignPaymentPresenter> {

  public static ForeignPaymentPresenter provideForeignPaymentPresenter(Executor mainThreadExecutor,
      ForeignPaymentPresenterImpl foreignPaymentPresenterImpl) {
    // A null result from createPresenter fails Dagger's null check.
    return c.e(ForeignPaymentExecutorFactory.createPresenter(mainThreadExecutor, foreignPaymentPresenterImpl));
  }
}
