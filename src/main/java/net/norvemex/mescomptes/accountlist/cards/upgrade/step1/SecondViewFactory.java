/*
 * Provides the PromoView for injection by passing its ValueHolder to Step1Module.unwrapSecondView,
 * which returns the holder's getDecorated result.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondViewFactory {
  public static PromoView provideSecondView(Step1Module module,
      com.elnovex.executordecorator.ValueHolder<PromoView> value) {
    return Preconditions.checkNotNullFromProvides(module.unwrapSecondView(value));
  }
}
