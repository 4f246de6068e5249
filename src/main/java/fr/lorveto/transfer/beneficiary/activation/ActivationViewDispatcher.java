/*
 * Thread-hopping BeneficiaryCodeActivationView that is also its own ValueHolder. setValue stores
 * the real view, and each show method posts a Runnable to the executor that forwards the call only
 * if a view is set when it runs. getDecorated returns this dispatcher, so holders of the
 * ValueHolder get the forwarding view while the real view can be swapped, or cleared with
 * setValue(null). Calls posted before a view is set, or run after it is cleared, are dropped
 * silently.
 */
package fr.lorveto.transfer.beneficiary.activation;

import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationView;
import fr.lorveto.transfer.beneficiary.activation.infrastructure.BeneficiaryCodeActivationViewModel;

import java.util.concurrent.Executor;

public final class ActivationViewDispatcher implements BeneficiaryCodeActivationView,
    com.elnovex.executordecorator.ValueHolder<BeneficiaryCodeActivationView> {
  public ActivationViewDispatcher(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showActivation(final BeneficiaryCodeActivationViewModel activation) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // delegate is read when the task runs, not when it is posted, so a view attached between
        // posting and running still receives the call.
        if (delegate != null) delegate.showActivation(activation);
      }
    });
  }

  @Override
  public void showActivationDelay(final int beneficiaryDelay) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showActivationDelay(beneficiaryDelay);
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showError(error);
      }
    });
  }

  @Override
  public void showErrorMessage(final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showErrorMessage(message);
      }
    });
  }

  @Override
  public void showDialog(final String title, final String message) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) delegate.showDialog(title, message);
      }
    });
  }

  @Override
  public BeneficiaryCodeActivationView getDecorated() {
    return this;
  }

  /**
   * Written by setValue and read inside executor tasks; it is neither volatile nor synchronized, so
   * setting it and posting tasks from one thread keeps reads consistent.
   */
  public BeneficiaryCodeActivationView delegate;

  @Override
  public void setValue(BeneficiaryCodeActivationView view) {
    // Passing null detaches the view; tasks already queued then skip their forward.
    this.delegate = view;
  }

  public final Executor executor;
}
