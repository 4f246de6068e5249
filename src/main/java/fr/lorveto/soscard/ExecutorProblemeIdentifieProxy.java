/*
 * Queues confirm() and cancel() on the executor and returns immediately; the Runnable then calls
 * the same method on the final delegate. ProblemeIdentifieActionsFactory produces the
 * ProblemeIdentifieActions type that this proxy both implements and wraps.
 */
package fr.lorveto.soscard;

import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActions;

import java.util.concurrent.Executor;

/** Forwards every call to the delegate on the given executor. */
public final class ExecutorProblemeIdentifieProxy implements ProblemeIdentifieActions {
  public final Executor executor;
  public final ProblemeIdentifieActions delegate;

  public ExecutorProblemeIdentifieProxy(
      final Executor executor, final ProblemeIdentifieActions delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  public static ProblemeIdentifieActions getDelegate(ExecutorProblemeIdentifieProxy proxy) {
    return proxy.delegate;
  }

  /**
   * The return happens before the delegate confirms, and any exception from the delegate is thrown
   * on the executor's side.
   */
  @Override
  public void confirm() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemeIdentifieProxy.this).confirm();
          }
        });
  }

  /**
   * If cancel follows confirm, a serial executor delivers them in that order. The proxy itself
   * neither drops nor merges calls.
   */
  @Override
  public void cancel() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorProblemeIdentifieProxy.this).cancel();
          }
        });
  }
}
