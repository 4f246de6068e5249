/*
 * Relays international-transfer view calls onto an executor and lets the real view be attached
 * later. Each of the five view methods captures its arguments and posts a task. That task calls
 * the delegate only if one is present, so calls made before setValue, or after the delegate is set
 * to null, are silently dropped. getDecorated returns the decorator itself, which makes it the
 * object callers talk to, while setValue decides where the calls end up.
 */
package net.norvemex.mescomptes.profile.transfer;

import fr.lorveto.android.common.profile.internationaltransfer.ActivateKeyPassViewModel;
import fr.lorveto.android.common.profile.internationaltransfer.CallCustomerViewModel;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorInternationalTransferViewDecorator implements InternationalTransferAccessView,
    com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView> {
  public final Executor executor;
  /**
   * Read inside each task rather than when the call is made, so whichever view is in place when
   * the task runs receives the call.
   */
  public InternationalTransferAccessView delegate;

  public ExecutorInternationalTransferViewDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showFeatureUnavailable(final int reason) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showFeatureUnavailable(reason);
        }
      }
    });
  }

  @Override
  public void navigateToKeyPass() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.navigateToKeyPass();
        }
      }
    });
  }

  @Override
  public void showCustomerServiceCall(final CallCustomerViewModel viewModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showCustomerServiceCall(viewModel);
        }
      }
    });
  }

  @Override
  public void showActivateKeyPass(final ActivateKeyPassViewModel viewModel) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showActivateKeyPass(viewModel);
        }
      }
    });
  }

  @Override
  public void showError(final ErrorDisplayModel error) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.showError(error);
        }
      }
    });
  }

  // Returns this decorator as the view to hand out.
  @Override
  public InternationalTransferAccessView getDecorated() {
    return this;
  }

  // Sets the view that receives the forwarded calls.
  @Override
  public void setValue(InternationalTransferAccessView delegate) {
    this.delegate = delegate;
  }
}
