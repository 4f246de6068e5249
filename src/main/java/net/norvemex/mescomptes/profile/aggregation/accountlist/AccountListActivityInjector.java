/*
 * Writes dependencies into an AggregationProfileBankActivity: each static method stores its second
 * argument directly into one field of the given activity, with no null check, so a repeated call
 * replaces the earlier value.
 */
package net.norvemex.mescomptes.profile.aggregation.accountlist;

import fr.lorveto.aggregation.infrastructure.android.profile.accountlist.AccountListPresenter;
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;

public final class AccountListActivityInjector {
  public static void injectModifyAccountNameViewController(
      AggregationProfileBankActivity instance,
      ModifyAccountNameViewController modifyAccountNameViewController) {
    instance.modifyAccountNameViewController = modifyAccountNameViewController;
  }

  public static void injectAccountListPresenter(AggregationProfileBankActivity instance,
      AccountListPresenter accountListPresenter) {
    instance.presenter = accountListPresenter;
  }
}
