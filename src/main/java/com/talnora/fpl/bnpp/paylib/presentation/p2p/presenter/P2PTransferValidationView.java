/*
 * Confirm click stream, error display, and the two result screens the presenter can bind those
 * clicks to.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;
import rx.functions.Action1;

public interface P2PTransferValidationView extends BaseView {

  Observable<Void> confirmClicks();

  void showError();

  Action1<Void> showValidationResult();

  Action1<Void> showFavoriteResult();
}
