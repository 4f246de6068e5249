/*
 * Takes the FaqView from a FaqViewHolder via getView(), and throws NullPointerException rather
 * than return null.
 */
package net.norvemex.mescomptes.contact.faq;

import dagger.internal.Preconditions;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqView;

public final class FaqGatewayFactory {

  public static FaqView proxyProvideGateway(
      FaqViewHolder arg0) {
    return Preconditions.checkNotNullFromProvides(arg0.getView());
  }
}
