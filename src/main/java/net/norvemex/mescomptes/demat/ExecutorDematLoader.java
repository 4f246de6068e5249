/*
 * Wraps a DematLoader so that each load call is queued on the executor and the delegate runs
 * there. load returns after queuing, so callers cannot assume loading has started or finished.
 */
package net.norvemex.mescomptes.demat;

import fr.lorveto.android.common.demat.DematLoader;

import java.util.concurrent.Executor;

public final class ExecutorDematLoader implements DematLoader {
  public final Executor executor;

  public final DematLoader delegate;

  public ExecutorDematLoader(Executor executorParam, DematLoader delegateParam) {
    this.executor = executorParam;
    this.delegate = delegateParam;
  }

  @Override
  public void load() {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        delegate.load();
      }
    });
  }
}
