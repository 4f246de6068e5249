/*
 * Static setters that the FAQ component calls to fill the FAQ activity's controller and decorator
 * fields. They only assign, so null checks and call order are left to the caller.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenter;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView;

public final class FaqActivityInjector {
  public static void injectPresenter(CheckScanBoxFaqActivity instance, ScanBoxPresenter presenter) {
    instance.controller = presenter;
  }

  public static void injectPresenterHolder(CheckScanBoxFaqActivity instance,
      ValueHolder<ScanBoxView> presenterHolder) {
    instance.decorator = presenterHolder;
  }
}
