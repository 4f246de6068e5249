/*
 * Forwards access-view callbacks onto an executor. Each callback is posted as a task, and only
 * when that task runs does it read the delegate: it calls the delegate if one is set and drops the
 * call otherwise. The decorator serves both as the view and as the holder of the real view, so
 * getDecorated hands out the decorator itself and setValue changes where calls go.
 */
package net.norvemex.mescomptes.profile.transfer;

import fr.lorveto.android.common.profile.instanttransfer.access.AccessView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class ExecutorAccessDecorator
    implements AccessView, com.elnovex.executordecorator.ValueHolder<AccessView> {
  public final Executor executor;
  public AccessView delegate;

  public ExecutorAccessDecorator(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void onAccessGranted() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onAccessGranted();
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
  public AccessView getDecorated() {
    return this;
  }

  // Sets the view that receives the forwarded calls.
  @Override
  public void setValue(AccessView delegate) {
    this.delegate = delegate;
  }
}
