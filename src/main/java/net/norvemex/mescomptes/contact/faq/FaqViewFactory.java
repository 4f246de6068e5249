package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaqViewFactory implements Factory<FaqView> {

  /**
   * Fails with NullPointerException if FaqFactory returns null.
   */
  public static FaqView proxyUnwrapView(com.elnovex.executordecorator.a<FaqView> arg0) {
    return Preconditions.checkNotNullFromProvides(FaqFactory.unwrapView(arg0));
  }
}
