/*
 * Static setters that copy injected values into OpposedDebitStep1Activity's public fields: the
 * presenter proxy, the presenter and the ScopeManager used when the user backs out.
 */
package net.norvemex.mescomptes.oppodebit.step1;

import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.android.common.oppodebit.step1.Step1Presenter;
import fr.lorveto.android.common.oppodebit.step1.Step1View;

public final class OpposedDebitStep1Injector {
  /**
   * Fills the holder that onStart and onStop set to the activity and to null.
   */
  public static void injectPresenterProxy(OpposedDebitStep1Activity instance,
      com.elnovex.executordecorator.ValueHolder<Step1View> presenterProxy) {
    instance.presenterProxy = presenterProxy;
  }

  public static void injectPresenter(OpposedDebitStep1Activity instance,
      Step1Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScopeManager(OpposedDebitStep1Activity instance,
      ScopeManager scopeManager) {
    instance.scopeManager = scopeManager;
  }
}
