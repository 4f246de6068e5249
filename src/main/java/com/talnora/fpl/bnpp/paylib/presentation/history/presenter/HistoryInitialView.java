package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * A view that supplies refresh events and the action run for each of them.
 */
public interface HistoryInitialView extends BaseView {

    rx.e<Void> getRefreshEvents();

    rx.functions.b<Void> getRetryAction();
}
