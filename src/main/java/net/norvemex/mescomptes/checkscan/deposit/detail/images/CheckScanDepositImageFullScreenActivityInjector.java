/*
 * Same setters as for the image fragment, here for CheckScanDepositImageFullScreenActivity: one
 * call stores the DepositImageView ValueHolder in imageViewDecorator, and the other stores the
 * ImagePresenter, each as a bare field write.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail.images;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.deposit.detail.images.DepositImageView;
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagePresenter;

public final class CheckScanDepositImageFullScreenActivityInjector {
  public static void injectPresenterProvider(CheckScanDepositImageFullScreenActivity instance,
      ValueHolder<DepositImageView> presenterProvider) {
    instance.imageViewDecorator = presenterProvider;
  }

  public static void injectPresenter(CheckScanDepositImageFullScreenActivity instance,
      ImagePresenter presenter) {
    instance.imagePresenter = presenter;
  }
}
