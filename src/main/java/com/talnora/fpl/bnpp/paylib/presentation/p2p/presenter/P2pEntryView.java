package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface P2pEntryView extends BaseView {

    /**
     * Observing the clicks to the 'Confirm' button.
     *
     * @return Observable of click on confirm button events
     */
    rx.Observable<Void> observeConfirmClicks();

    /**
     * Runs once for each click emitted by observeConfirmClicks().
     */
    rx.functions.Action1<Void> getConfirmAction();
}
