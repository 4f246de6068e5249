/*
 * Static setters that write the scan presenter and the scan-view value holder straight into a
 * CheckScanPhotoActivity's fields; DaggerCheckScanComponent calls both while injecting that
 * activity.
 */
package net.norvemex.mescomptes.checkscan.scan;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.ScanPresenter;
import fr.lorveto.android.common.checkscan.scan.ScanView;

public final class CheckScanPhotoInjector {
  public static void injectScanPresenter(CheckScanPhotoActivity instance, ScanPresenter scanPresenter) {
    instance.presenter = scanPresenter;
  }

  public static void injectPhotoExecutor(CheckScanPhotoActivity instance,
      ValueHolder<ScanView> photoExecutor) {
    instance.decorator = photoExecutor;
  }
}
