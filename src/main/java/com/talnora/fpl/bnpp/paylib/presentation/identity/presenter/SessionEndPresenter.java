/*
 * Forwards the view's end events to its home navigation action once subscribeEnd runs while a view
 * is attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

public class SessionEndPresenter extends BasePresenter<IdentityKeypassFailedView> {
    public SessionEndPresenter() {
    }

    public void subscribeEnd() {
        // Without an attached view, no subscription is made.
        if (view == null) return;
        subscriptions.add(view.end().subscribe(view.getHomeNavigation()));
    }
}
