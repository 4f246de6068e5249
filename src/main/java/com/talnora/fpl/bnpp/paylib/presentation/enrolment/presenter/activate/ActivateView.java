/*
 * Contract for the activation screen: streams the presenter subscribes to, plus the success and
 * resume callbacks it invokes.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;
import rx.functions.Action1;

public interface ActivateView extends BaseView{
    Observable<Void> resumeSignals();

    void showActivationSuccess();

    Action1<Void> resumeHandler();

    Observable<Void> activateClicks();
}
