/*
 * Routes clicks on the no-active-card screen's single button to the view's manage-cards
 * navigation. Unlike the sibling presenters, it subscribes in observeDiscoverClicks, which the
 * fragment calls, and not in attachView.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import rx.functions.Action1;

public class NoCardActivePresenter extends BasePresenter<NoCardActiveView> {

    public void observeDiscoverClicks() {
        subscriptions.add(view.discoverOrCloseClicks()
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // view is read again when the click arrives, and if it is null by then,
                        // nothing happens.
                        if (view != null) {
                            view.navigateToManageCards();
                        }
                    }
                })
        );
    }

}
