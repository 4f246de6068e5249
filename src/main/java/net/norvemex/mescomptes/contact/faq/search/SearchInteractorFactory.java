/*
 * Dagger factory that unwraps the FaqSearchView holder from its provider through
 * FaqSearchModule.unwrapViewDecorator, throwing NullPointerException on a null result. The
 * component calls the static provideFaqSearchView with its cached holder to build
 * FaqSearchPresenterImpl.
 */
package net.norvemex.mescomptes.contact.faq.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<FaqSearchView> {
  private final Provider<com.elnovex.executordecorator.ValueHolder<FaqSearchView>> delegateProvider;

  public SearchInteractorFactory(
      Provider<com.elnovex.executordecorator.ValueHolder<FaqSearchView>> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public FaqSearchView get() {
    return provideFaqSearchView(delegateProvider.get());
  }

  public static FaqSearchView provideFaqSearchView(
      com.elnovex.executordecorator.ValueHolder<FaqSearchView> delegate) {
    return Preconditions.checkNotNullFromProvides(FaqSearchModule.unwrapViewDecorator(delegate));
  }
}
