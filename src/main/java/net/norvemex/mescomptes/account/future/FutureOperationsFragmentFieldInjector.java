/*
 * Static setters that assign the injected menu helper, view holder and presenter to a fragment's
 * public fields, one setter per dependency.
 */
package net.norvemex.mescomptes.account.future;

import net.norvemex.mescomptes.account.AccountMenuHelper;

public final class FutureOperationsFragmentFieldInjector {

  public static void injectMenuHelper(FutureOperationsFragment target, AccountMenuHelper menuHelper) {
    target.menuHelper = menuHelper;
  }

  public static void injectViewHolder(FutureOperationsFragment target,
      com.elnovex.executordecorator.ValueHolder<FutureView> viewHolder) {
    target.viewHolder = viewHolder;
  }

  public static void injectPresenter(FutureOperationsFragment target, ToggleListener presenter) {
    target.presenter = presenter;
  }
}
