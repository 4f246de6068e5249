/*
 * View contract: a click stream for the one button, plus the navigation that the presenter
 * triggers.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface NoCardActiveView extends BaseView {

    Observable<Void> discoverOrCloseClicks();

    void navigateToManageCards();
}
