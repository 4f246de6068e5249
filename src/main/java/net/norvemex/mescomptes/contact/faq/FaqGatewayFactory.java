package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqGateway;

/**
 * Gives the holder's current view, and throws if getView() returns null.
 */
public final class FaqGatewayFactory implements Factory<FaqGateway> {

  public static FaqGateway proxyProvideGateway(
      FaqViewHolder arg0) {
    return Preconditions.checkNotNullFromProvides(arg0.getView());
  }
}
