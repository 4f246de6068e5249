/*
 * Returns the card blocker view held by a CardBlockerViewWrapper, and throws NullPointerException
 * if getView returns null.
 */
package fr.lorveto.bellaren.card.cardblocker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.card.cardblocker.infrastructure.CardBlockerView;

public final class CardBlockerFactory {
  public static CardBlockerView proxyProvideBlocker(CardBlockerViewWrapper instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
