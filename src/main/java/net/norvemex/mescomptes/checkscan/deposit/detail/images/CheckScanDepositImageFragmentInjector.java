/*
 * Two static setters assign a DepositImageView ValueHolder and an ImagePresenter to fields of a
 * CheckScanDepositImageFragment, with no checks and no required order between them.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail.images;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.deposit.detail.images.DepositImageView;
import fr.lorveto.android.common.checkscan.deposit.detail.images.ImagePresenter;

public final class CheckScanDepositImageFragmentInjector {
  public static void injectPresenterProvider(CheckScanDepositImageFragment instance,
      ValueHolder<DepositImageView> presenterProvider) {
    instance.imageViewDecorator = presenterProvider;
  }

  public static void injectPresenter(CheckScanDepositImageFragment instance,
      ImagePresenter presenter) {
    instance.imagePresenter = presenter;
  }
}
