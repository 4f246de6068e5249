/*
 * Static setters that write AccountSituationActivity's two injected fields: the presenter, and the
 * view holder the activity fills in onStart and clears in onStop.
 */
package net.norvemex.mescomptes.profile.accountsituation;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.profile.accountsituation.AccountSituationPresenter;
import fr.lorveto.android.common.profile.accountsituation.AccountSituationView;

/**
 * Assigns the injected fields of AccountSituationActivity (DaggerAccountSituationComponent calls it).
 */
public final class AccountSituationInjector {
  /**
   * With the private constructor the class cannot be instantiated and is used only through its
   * static setters.
   */
  private AccountSituationInjector() {}

  public static void injectPresenter(AccountSituationActivity instance, AccountSituationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPresenterExecutor(AccountSituationActivity instance, ValueHolder<AccountSituationView> presenterExecutor) {
    instance.presenterExecutor = presenterExecutor;
  }
}
