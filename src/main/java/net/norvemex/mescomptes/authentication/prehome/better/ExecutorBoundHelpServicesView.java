package net.norvemex.mescomptes.authentication.prehome.better;

import com.elnovex.executordecorator.ValueHolder;

import java.util.concurrent.Executor;

/**
 * Posts each view call to the executor; calls made before setValue() sets a delegate, or after it is set
 * to null, are dropped when they run.
 */
public final class ExecutorBoundHelpServicesView implements PrehomeView2, ValueHolder<PrehomeView2> {

  public final Executor executor;

  public PrehomeView2 delegate;

  public ExecutorBoundHelpServicesView(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void showUserNames(final String firstName, final String lastName) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // The delegate is read when the task runs, not when it is posted, so it may have changed
        // in between.
        if (delegate != null) {
          delegate.showUserNames(firstName, lastName);
        }
      }
    });
  }

  @Override
  public PrehomeView2 getDecorated() {
    return this;
  }

  @Override
  public void setValue(PrehomeView2 value) {
    delegate = value;
  }
}
