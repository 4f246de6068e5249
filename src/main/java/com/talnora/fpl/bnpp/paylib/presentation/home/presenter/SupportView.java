/*
 * Support screen contract: close and call event streams, plus showSupport.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface SupportView extends BaseView {

    rx.Observable<Void> close();

    rx.Observable<Void> call();

    void showSupport();
}
