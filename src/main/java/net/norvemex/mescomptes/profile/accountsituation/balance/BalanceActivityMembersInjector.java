/*
 * Static setters that write the presenter and the shared view holder straight into BalanceActivity
 * fields; BalanceComponent calls them last, after the inherited activity fields are injected.
 */
package net.norvemex.mescomptes.profile.accountsituation.balance;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.profile.balance.BalancePresenter;
import fr.lorveto.android.common.profile.balance.BalanceView;

public final class BalanceActivityMembersInjector {
  public static void injectPresenter(BalanceActivity instance, BalancePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoader(
      BalanceActivity instance, ValueHolder<BalanceView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
