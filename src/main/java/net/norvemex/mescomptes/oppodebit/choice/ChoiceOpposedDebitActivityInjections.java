/*
 * Static setters that write the presenter proxy and the presenter into a
 * ChoiceOpposedDebitActivity's injectable fields, without null checks.
 */
package net.norvemex.mescomptes.oppodebit.choice;

import fr.lorveto.android.common.oppodebit.choice.ChoiceNavigator;
import fr.lorveto.android.common.oppodebit.choice.ChoiceView;

public final class ChoiceOpposedDebitActivityInjections {
  public static void setPresenterProxy(ChoiceOpposedDebitActivity instance,
      com.elnovex.executordecorator.ValueHolder<ChoiceView> presenterProxy) {
    instance.presenterProxy = presenterProxy;
  }

  public static void setPresenter(ChoiceOpposedDebitActivity instance,
      ChoiceNavigator presenter) {
    instance.presenter = presenter;
  }
}
