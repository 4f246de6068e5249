/*
 * Static provider that wraps ForeignPaymentPresenterImpl through
 * ForeignPaymentExecutorFactory.createPresenter with the given executor. It returns the result as
 * the ForeignPaymentPresenter and throws NullPointerException if that result is null.
 */
package fr.lorveto.android.common.card.foreignpayment;

import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ForeignPaymentListenerFactory {

  public static ForeignPaymentPresenter provideForeignPaymentPresenter(Executor mainThreadExecutor,
      ForeignPaymentPresenterImpl foreignPaymentPresenterImpl) {
    return Preconditions.checkNotNullFromProvides(ForeignPaymentExecutorFactory.createPresenter(mainThreadExecutor, foreignPaymentPresenterImpl));
  }
}
