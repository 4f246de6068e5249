/*
 * Two static setters write a HistoryView ValueHolder into decorator and a HistoryPresenter into
 * presenter on a CheckScanDepositHistoryActivity, each overwriting any earlier value.
 */
package net.norvemex.mescomptes.checkscan.deposit.history;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.checkscan.deposit.history.HistoryPresenter;
import fr.lorveto.android.common.checkscan.deposit.history.HistoryView;

public final class CheckScanDepositHistoryActivityInjector {
  public static void injectPresenterProvider(CheckScanDepositHistoryActivity instance,
      ValueHolder<HistoryView> presenterProvider) {
    instance.decorator = presenterProvider;
  }

  public static void injectPresenter(CheckScanDepositHistoryActivity instance,
      HistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
