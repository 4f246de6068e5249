/*
 * Dagger factory for the SearchQueryHandler given to the activity. It fetches an executor and a
 * FaqSearchHandler from its two providers and combines them through
 * FaqSearchModule.provideController, throwing NullPointerException if that returns null. The
 * component calls the static provideController directly with the parent's executor and a freshly
 * built handler, so no providers are involved there.
 */
package net.norvemex.mescomptes.contact.faq.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.FaqSearchHandler;
import fr.lorveto.costumerjourneymecontent.faq.search.infrastructure.SearchQueryHandler;
import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchQueryHandler> {
  private final Provider<java.util.concurrent.Executor> executorProvider;

  private final Provider<FaqSearchHandler> controllerProvider;

  public SearchRepositoryFactory(
      Provider<java.util.concurrent.Executor> executorProvider,
      Provider<FaqSearchHandler> controllerProvider) {
    this.executorProvider = executorProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SearchQueryHandler get() {
    return provideController(executorProvider.get(), controllerProvider.get());
  }

  public static SearchQueryHandler provideController(
      java.util.concurrent.Executor executor, FaqSearchHandler controller) {
    return Preconditions.checkNotNullFromProvides(FaqSearchModule.provideController(executor, controller));
  }
}
