/*
 * Static setters that put the presenter proxy and the step 2 navigator into
 * OpposedDebitStep2Activity's public fields.
 */
package net.norvemex.mescomptes.oppodebit.step2;

import fr.lorveto.android.common.oppodebit.step2.Step2Navigator;
import fr.lorveto.android.common.oppodebit.step2.Step2View;

public final class OpposedDebitStep2Injector {
  public static void injectPresenterProxy(OpposedDebitStep2Activity instance,
      com.elnovex.executordecorator.ValueHolder<Step2View> presenterProxy) {
    instance.presenterProxy = presenterProxy;
  }

  public static void injectPresenter(OpposedDebitStep2Activity instance,
      Step2Navigator presenter) {
    instance.presenter = presenter;
  }
}
