/*
 * Static setters that each assign one injected dependency (viewProxy, navigator or presenter) onto
 * a CardOppositionActivity. They perform no checks, so a null argument is stored as given.
 */
package net.norvemex.mescomptes.account.card.opposition;

import fr.lorveto.android.common.card.opposition.OppositionContract;
import fr.lorveto.android.common.card.opposition.OppositionView;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class CardOppositionActivityFieldSetters {

  public static void setViewProxy(CardOppositionActivity activity,
      com.elnovex.executordecorator.ValueHolder<OppositionView> viewProxy) {
    activity.viewProxy = viewProxy;
  }

  public static void setNavigator(CardOppositionActivity activity, LoginNavigator navigator) {
    activity.navigator = navigator;
  }

  public static void setPresenter(CardOppositionActivity activity, OppositionContract presenter) {
    activity.presenter = presenter;
  }
}
