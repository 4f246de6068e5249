/*
 * Connects the view's end stream to its home navigation action once subscribeEnd is called with a
 * view attached.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

public class ResumeEndPresenter extends BasePresenter<IdentityKeypassFailedView> {

    public ResumeEndPresenter() {
    }

    public void subscribeEnd() {
        // Calling this with no view attached does nothing.
        if (view == null) return;
        subscriptions.add(view.end().subscribe(view.getHomeNavigation()));
    }

}
