/*
 * Screen contract for P2pTransferPresenter: the event streams it subscribes to, the actions it
 * connects them to and the results it shows. Each stream getter and action getter is called once
 * per attachView.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;
import rx.functions.Action1;

public interface P2pTransferView extends BaseView {

    Observable<Void> getThirdItemEvent();

    Observable<Void> getSecondItemEvent();

    Observable<Void> getFirstItemEvent();

    Observable<Void> getCloseEvent();

    /**
     * The only stream whose events the presenter handles itself, each one starting a new
     * eligibility load.
     */
    Observable<Void> getClickEvent();

    Observable<Void> getFourthItemEvent();

    Action1<Void> getSecondItemAction();

    Action1<Void> getFirstItemAction();

    Action1<Void> getFourthItemAction();

    Action1<Void> getThirdItemAction();

    Action1<Void> getCloseAction();

    void showCardError();

    void showP2pOk();

    void showP2pRejected();

    void showP2pOther();

    void showTransferStatus(int status);

    /**
     * Called once for each successful load made on attach.
     */
    void setSyncEnabled(boolean enabled);
}
