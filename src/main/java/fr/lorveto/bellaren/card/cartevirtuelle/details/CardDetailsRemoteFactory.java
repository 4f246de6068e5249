/*
 * Returns the secrets view from CardDetailsViews.provideKeypassView, and throws
 * NullPointerException when that call yields null.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter.CardSecretsView;

public final class CardDetailsRemoteFactory {
  public static CardSecretsView proxyProvideRemote(CardDetailsViews instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeypassView());
  }
}
