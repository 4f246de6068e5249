/*
 * Returns the OneTrustView held by a OneTrustController through one static method. A null view
 * becomes a NullPointerException instead of a null result.
 */
package fr.lorveto.cashback.enlisted.rubric.onetrust;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.cashback.enlisted.rubric.onetrust.infrastructure.OneTrustView;

public final class RubricOneTrustFactory {
  /**
   * The view passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static OneTrustView provideView(OneTrustController instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
