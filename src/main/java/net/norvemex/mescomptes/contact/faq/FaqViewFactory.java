/*
 * Provides a plain FaqView by taking the view holder from its provider and unwrapping it with
 * FaqFactory.unwrapView. FaqComponentImpl.faqView calls proxyUnwrapView on its DoubleCheck-cached
 * holder.
 */
package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FaqViewFactory implements Factory<FaqView> {

  public final Provider<com.elnovex.executordecorator.ValueHolder<FaqView>> arg0Provider;

  public FaqViewFactory(Provider<com.elnovex.executordecorator.ValueHolder<FaqView>> arg0Provider) {
    this.arg0Provider = arg0Provider;
  }

  @Override
  public FaqView get() {
    return proxyUnwrapView(arg0Provider.get());
  }

  public static FaqViewFactory create(Provider<com.elnovex.executordecorator.ValueHolder<FaqView>> arg0Provider) {
    return new FaqViewFactory(arg0Provider);
  }

  /**
   * Throws NullPointerException if unwrapping yields null.
   */
  public static FaqView proxyUnwrapView(com.elnovex.executordecorator.ValueHolder<FaqView> arg0) {
    return Preconditions.checkNotNullFromProvides(FaqFactory.unwrapView(arg0));
  }
}
