/*
 * Returns the KnowMoreView held by a KnowMoreDataProvider module, throwing NullPointerException
 * instead of returning null.
 */
package fr.lorveto.agpaylib.knowmore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.knowmore.infrastructure.KnowMoreView;

public final class KnowMoreRepositoryFactory {
  public static KnowMoreView provideKnowMoreRepository(KnowMoreDataProvider module) {
    return Preconditions.checkNotNullFromProvides(module.getView());
  }
}
