/*
 * Makes deactivate asynchronous: the call only queues the delegate's deactivate on the executor
 * and returns at once, so callers see no outcome here.
 */
package fr.lorveto.demat.deactivation;

import java.util.concurrent.Executor;

import fr.lorveto.demat.deactivation.infrastructure.DeactivationController;

// Runs the delegate's deactivation on the given executor.
public final class ExecutorDeactivator implements DeactivationController {
  public final DeactivationController delegate;

  public final Executor executor;

  public ExecutorDeactivator(Executor executor, DeactivationController delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void deactivate() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        // There is no null check here, so a null delegate fails only when the task runs.
        delegate.deactivate();
      }
    });
  }
}
