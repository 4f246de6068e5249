/*
 * Forwards save-claim view callbacks through an Executor, posting each call as a task that reaches
 * the delegate only if one is set when the task runs. The object is its own decorated view:
 * callers hand out getDecorated() and attach the real view later through setValue.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim;

import java.util.concurrent.Executor;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.shared.error.ErrorDisplayModel;

public final class ExecutorSaveClaimListener implements SaveClaimView, ValueHolder<SaveClaimView> {
  public final Executor executor;
  public SaveClaimView delegate;

  public ExecutorSaveClaimListener(Executor executor) {
    this.executor = executor;
  }

  @Override public void showSavedDate(final String date) {
    executor.execute(new Runnable() {
      @Override public void run() {
        // The delegate is read when the task runs, not when it was posted, so clearing it with
        // setValue(null) in between drops the callback.
        if (delegate != null) {
          delegate.showSavedDate(date);
        }
      }
    });
  }

  @Override public void showError(final ErrorDisplayModel model) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (delegate != null) {
          delegate.showError(model);
        }
      }
    });
  }

  @Override public SaveClaimView getDecorated() {
    return this;
  }

  @Override public void setValue(SaveClaimView delegate) {
    this.delegate = delegate;
  }
}
