/*
 * View contract giving the initial history presenter a refresh event stream and the action those
 * events trigger.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface HistoryInitialView extends BaseView {

    rx.Observable<Void> getRefreshEvents();

    rx.functions.Action1<Void> getRetryAction();
}
