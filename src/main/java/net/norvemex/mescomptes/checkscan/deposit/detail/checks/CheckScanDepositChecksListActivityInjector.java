/*
 * Two static setters put the checks-list ValueHolder and the ChecksPresenter into fields of a
 * CheckScanDepositChecksListActivity. Each is a plain assignment with no null check, so calling
 * one again replaces the earlier value.
 */
package net.norvemex.mescomptes.checkscan.deposit.detail.checks;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.deposit.detail.checks.ChecksPresenter;
import fr.lorveto.android.common.checkscan.deposit.detail.checks.DepositChecksView;

public final class CheckScanDepositChecksListActivityInjector {
  public static void injectChecksListPresenterProvider(CheckScanDepositChecksListActivity instance,
      ValueHolder<DepositChecksView> checksListPresenterProvider) {
    instance.checksViewDecorator = checksListPresenterProvider;
  }

  public static void injectChecksListPresenter(CheckScanDepositChecksListActivity instance,
      ChecksPresenter checksListPresenter) {
    instance.checksPresenter = checksListPresenter;
  }
}
