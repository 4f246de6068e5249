/*
 * Passes each end() emission of the attached view to its dismiss action; bindDismiss does nothing
 * unless a view is attached first.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

public class DismissPresenter extends BasePresenter<DismissView> {
  public void bindDismiss() {
    if (this.view == null) {
      return;
    }

    this.subscriptions.add(
        this.view.end()
            .subscribe(this.view.getDismissAction())
    );
  }
}
