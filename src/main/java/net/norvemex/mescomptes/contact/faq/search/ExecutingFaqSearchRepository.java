/*
 * Decorates another SearchQueryHandler: submitSearch only hands a task to the executor, and the
 * delegate receives the same query string when that task runs. A null delegate fails only at that
 * point.
 */
package net.norvemex.mescomptes.contact.faq.search;

import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.SearchQueryHandler;

// Runs each search request on the given executor.
public final class ExecutingFaqSearchRepository implements SearchQueryHandler {

  public final java.util.concurrent.Executor executor;
  public final SearchQueryHandler delegate;

  public ExecutingFaqSearchRepository(
      java.util.concurrent.Executor executor, SearchQueryHandler delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public void submitSearch(String query) {
    executor.execute(() -> delegate.submitSearch(query));
  }
}
