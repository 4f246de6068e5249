/*
 * Returns the card details view from CardDetailsViews.getView, and throws NullPointerException
 * when that view is null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl.CardDetailsView;

public final class CardDetailsInfrastructureFactory {
  public static CardDetailsView proxyProvideInfrastructure(
      CardDetailsViews instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
