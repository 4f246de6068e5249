/*
 * Returns the same CardDetailsViews.getView result as CardDetailsInfrastructureFactory, and throws
 * NullPointerException if it is null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl.CardDetailsView;

public final class CardDetailsLocalFactory {
  public static CardDetailsView proxyProvideLocal(CardDetailsViews instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
