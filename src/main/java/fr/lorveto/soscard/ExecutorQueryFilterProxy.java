/*
 * Wraps a QueryFilter so that reset() is posted to the executor while filter() runs on the
 * caller's thread against the same final delegate.
 */
package fr.lorveto.soscard;

import fr.lorveto.soscard.infrastructure.problemeidentifie.QueryFilter;

import java.util.List;
import java.util.concurrent.Executor;

/** Runs {@link #reset()} on the given executor; filtering stays synchronous. */
public final class ExecutorQueryFilterProxy implements QueryFilter {
  public final Executor executor;
  public final QueryFilter delegate;

  public ExecutorQueryFilterProxy(
      final Executor executor, final QueryFilter delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  public static QueryFilter getDelegate(ExecutorQueryFilterProxy proxy) {
    return proxy.delegate;
  }

  /**
   * Returns before the delegate has reset, so reset work never blocks the caller.
   */
  @Override
  public void reset() {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            getDelegate(ExecutorQueryFilterProxy.this).reset();
          }
        });
  }

  /**
   * Because reset is queued and filter is not, a filter() call made right after reset() can run on
   * the delegate before the queued reset does.
   */
  @Override
  public List<String> filter(final List<String> countries, final String query) {
    return delegate.filter(countries, query);
  }
}
