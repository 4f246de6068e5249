/*
 * Wraps another presenter so that each call is handed to the executor as a Runnable, and the
 * caller returns once execute does. The argument is captured and passed on unchanged. When, in
 * what order and on which thread the delegate runs depends on the executor supplied.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import java.util.concurrent.Executor;

public final class ExecutorAddSupportPresenter implements AddSupportPresenter {

  public final Executor executor;

  public final AddSupportPresenter delegate;

  public ExecutorAddSupportPresenter(Executor executor, AddSupportPresenter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void search(final String searchNumber) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.search(searchNumber);
      }
    });
  }

  @Override
  public void validateInput(final String searchString) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.validateInput(searchString);
      }
    });
  }
}
