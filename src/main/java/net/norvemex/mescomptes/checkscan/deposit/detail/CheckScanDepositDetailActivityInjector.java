/*
 * Static helpers that each write one collaborator straight into a field of a
 * CheckScanDepositDetailActivity: the cancel and detail presenters, their two ValueHolder
 * wrappers, and a ScopeManager. No method checks for null or for repeat calls, so the last value
 * passed wins, and a skipped call leaves its field as the activity already held it.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositPresenter;
import fr.lorveto.android.common.checkscan.deposit.cancellation.CancelDepositView;
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailPresenter;
import fr.lorveto.android.common.checkscan.deposit.detail.DepositDetailView;
import fr.lorveto.android.common.managers.ScopeManager;

public final class CheckScanDepositDetailActivityInjector {
  public static void injectCancellationController(CheckScanDepositDetailActivity instance,
      CancelDepositPresenter cancellationController) {
    instance.cancelDepositPresenter = cancellationController;
  }

  /**
   * Stores the ValueHolder into cancelDepositViewDecorator, not into the presenter field set by
   * the method above.
   */
  public static void injectCancellationControllerProvider(CheckScanDepositDetailActivity instance,
      ValueHolder<CancelDepositView> cancellationControllerProvider) {
    instance.cancelDepositViewDecorator = cancellationControllerProvider;
  }

  public static void injectDetailPresenterProvider(CheckScanDepositDetailActivity instance,
      ValueHolder<DepositDetailView> detailPresenterProvider) {
    instance.decorator = detailPresenterProvider;
  }

  public static void injectDetailPresenter(CheckScanDepositDetailActivity instance,
      DepositDetailPresenter detailPresenter) {
    instance.depositDetailPresenter = detailPresenter;
  }

  public static void injectManager(CheckScanDepositDetailActivity instance, ScopeManager manager) {
    instance.scopeManager = manager;
  }
}
