package fr.lorveto.soscard;

import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView;

import java.util.List;
import java.util.concurrent.Executor;

/** Proxy to delegate to an implementation of {@link CountriesView} */
public final class CountriesViewDelegatingProxy
    implements CountriesView, com.elnovex.executordecorator.ValueHolder<CountriesView> {

  /**
   * Every showCountries call is queued here, and the caller does not wait.
   */
  public final Executor executor;
  /**
   * Not final and starts as null. It is set through setValue(), and calls made while it is null are
   * dropped.
   */
  public CountriesView delegate;

  public CountriesViewDelegatingProxy(Executor executor) {
    this.executor = executor;
  }

  public static CountriesView getDelegate(CountriesViewDelegatingProxy proxy) {
    return proxy.delegate;
  }

  /**
   * Returns this proxy itself, so callers of getDecorated() get the queuing view and never the raw delegate.
   */
  @Override
  public CountriesView getDecorated() {
    return this;
  }

  /**
   * Replaces the delegate. Passing null stops all later queued updates from reaching any view.
   */
  @Override
  public void setValue(final CountriesView delegate) {
    this.delegate = delegate;
  }

  @Override
  public void showCountries(final List<String> countries) {
    executor.execute(
        new Runnable() {

          @Override
          public void run() {
            // The check happens when the task runs, not when it is queued, so a delegate set or
            // cleared in between decides the outcome.
            if (getDelegate(CountriesViewDelegatingProxy.this) != null) {
              getDelegate(CountriesViewDelegatingProxy.this).showCountries(countries);
            }
          }
        });
  }
}
