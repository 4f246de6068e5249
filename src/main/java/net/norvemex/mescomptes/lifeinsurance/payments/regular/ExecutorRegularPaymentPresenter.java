/*
 * Decorates a PaymentLoader so each loadPayment call is posted to an executor rather than run on
 * the caller's thread; the wrapped presenter then does the actual work inside that task.
 */
package net.norvemex.mescomptes.lifeinsurance.payments.regular;

import fr.lorveto.android.common.lifeinsurance.regularpayment.PaymentLoader;

import java.util.concurrent.Executor;

public final class ExecutorRegularPaymentPresenter implements PaymentLoader {
  public final Executor executor;

  public final PaymentLoader presenter;

  public ExecutorRegularPaymentPresenter(Executor executor, PaymentLoader presenter) {
    this.executor = executor;
    this.presenter = presenter;
  };

  /**
   * Exposes the wrapped presenter so callers can reach it without the executor hop.
   */
  public static PaymentLoader getPresenter(ExecutorRegularPaymentPresenter decorator) {
    return decorator.presenter;
  }

  @Override
  public void loadPayment(String name) {
    // The argument is copied into a final local so the anonymous Runnable can capture it. The
    // value is passed through unchanged, including null.
    final String finalName = name;
    executor.execute(new Runnable() {
      @Override
      public void run() {
        presenter.loadPayment(finalName);
      }
    });
  }
}
