/*
 * Static setters that store a verification activity's view decorator holder and presenter in its
 * fields. The verification component calls injectPresenter first, then injectPresenterProvider,
 * which stores the shared decorator holder.
 */
package net.norvemex.mescomptes.checkscan.scan.verification;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationPresenter;
import fr.lorveto.android.common.checkscan.scan.verification.CheckScanPhotoVerificationView;

public final class CheckScanPhotoVerificationMembersInjector {
  public static void injectPresenterProvider(CheckScanPhotoVerificationActivity instance,
      ValueHolder<CheckScanPhotoVerificationView> decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(CheckScanPhotoVerificationActivity instance,
      CheckScanPhotoVerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
