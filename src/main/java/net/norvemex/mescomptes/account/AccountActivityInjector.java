/*
 * Assigns injected dependencies straight to AccountActivity's public fields, one static method per
 * field, with no null checks or other logic. The activity reads all five fields from onCreate
 * onward, so they need to be assigned before it reaches activityManager.get.
 */
package net.norvemex.mescomptes.account;

import fr.lorveto.android.common.account.name.ModifyAccountNameViewController;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewRunner;

public final class AccountActivityInjector {
  /**
   * The activity sets this holder's value in onStart and clears it in onStop.
   */
  public static void injectPresenterDecorator(AccountActivity instance,
      com.elnovex.executordecorator.ValueHolder<AccountView> presenterDecorator) {
    instance.presenterDecorator = presenterDecorator;
  }

  public static void injectModifyNameController(AccountActivity instance,
      ModifyAccountNameViewController modifyNameController) {
    instance.modifyNameController = modifyNameController;
  }

  public static void injectOnlineReviewPresenter(AccountActivity instance,
      OnlineReviewRunner onlineReviewPresenter) {
    instance.onlineReviewPresenter = onlineReviewPresenter;
  }

  public static void injectAccountPresenter(AccountActivity instance, AccountView2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectActivityManager(AccountActivity instance,
      ScopeManager activityManager) {
    instance.activityManager = activityManager;
  }
}
