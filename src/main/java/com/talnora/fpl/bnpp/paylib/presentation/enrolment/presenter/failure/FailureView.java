/*
 * Failure screen contract exposing retry clicks as an Observable and showing the retry.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.failure;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface FailureView extends BaseView {
    Observable<Void> retryClicks();
    void showRetry();
}
