/*
 * Static setters that the photo component calls to fill the photo activity's controller and
 * decorator fields. They only assign, so null checks and call order rest with the caller.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner;
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView;

public final class PhotoActivityInjector {
  public static void injectPhotoPresenter(CheckScanBoxPhotoActivity instance,
      QrCodeScanner photoPresenter) {
    instance.controller = photoPresenter;
  }

  public static void injectPresenterHolder(CheckScanBoxPhotoActivity instance,
      ValueHolder<ScanBoxScanView> presenterHolder) {
    instance.decorator = presenterHolder;
  }
}
