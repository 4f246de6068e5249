/*
 * Dialog contract for the add, delete and update card presenters: error popups carry a Runnable,
 * and end() emissions lead to dismiss().
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface DeleteCardView extends BaseView {

  void showErrorWithRetry(String message, Runnable runnable);

  void showErrorWithAction(String message, Runnable runnable);

  void dismiss();

  Observable<Void> end();
}
