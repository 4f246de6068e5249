/*
 * Provides the UpgradeStep1View for injection by passing its ValueHolder to
 * Step1Module.unwrapThirdView, which returns the holder's getDecorated result.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdViewFactory {
  public static UpgradeStep1View provideThirdView(Step1Module module,
      com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> value) {
    return Preconditions.checkNotNullFromProvides(module.unwrapThirdView(value));
  }
}
