/*
 * On attach, routes each refresh event from the view into the view's own retry action, keeping the
 * subscription in the inherited list.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

public class HistoryInitialPresenter extends BasePresenter<HistoryInitialView> {

    @Override
    public void attachView(HistoryInitialView view) {
        super.attachView(view);
        subscriptions.add(view.getRefreshEvents().subscribe(view.getRetryAction()));
    }
}
