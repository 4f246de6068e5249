package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

/**
 * Presenter responsible to drive the logic behind the p2p entry screen.
 */
public class P2pEntryPresenter extends BasePresenter<P2pEntryView> {

    @Override
    public void attachView(final P2pEntryView view) {
        // The base class must take the view before the confirm-click subscription is set up.
        super.attachView(view);
        // Each confirm click is passed to the view's own confirm action, and the subscription is
        // kept with the others.
        subscriptions.add(
                view.observeConfirmClicks().subscribe(view.getConfirmAction())
        );
    }
}
