/*
 * Decorates an AdviceController so that each of its four calls is wrapped in a Runnable, handed to
 * the executor and returned from at once. The delegate's method then runs on whatever thread, and
 * at whatever time, the executor runs that task.
 */
package net.norvemex.mescomptes.advice;

import java.util.concurrent.Executor;

public final class ExecutingAdvicePresenter implements AdviceController {
  public final Executor executor;
  public final AdviceController presenterDelegate;
  
  public ExecutingAdvicePresenter(Executor executor, AdviceController presenterDelegate) {
    this.executor = executor;
    this.presenterDelegate = presenterDelegate;
  }
  
  private AdviceController getDelegate() {
    return presenterDelegate;
  }
  
  @Override
  public void onCommunicationClicked() {
    // The click has not been handled yet when this method returns, so callers must not expect any
    // view change to have happened.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().onCommunicationClicked();
      }
    });
  }

  @Override
  public void onVideoClicked() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().onVideoClicked();
      }
    });
  }

  @Override
  public void onNoteClicked() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().onNoteClicked();
      }
    });
  }

  @Override
  public void load() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        getDelegate().load();
      }
    });
  }
}
