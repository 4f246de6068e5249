/*
 * View contract that DismissPresenter links: emissions of end() are passed to the Action1 from
 * getDismissAction.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;
import rx.functions.Action1;

public interface DismissView extends BaseView {

  Action1<Void> getDismissAction();

  Observable<Void> end();
}
