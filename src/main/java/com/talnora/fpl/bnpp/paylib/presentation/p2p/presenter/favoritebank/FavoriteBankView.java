/*
 * Exposes update clicks, cancel clicks and favorite status changes as observables. It also gives
 * the actions that show the updated favorite or its status, and a no-service error the presenter
 * calls directly.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;
import rx.functions.Action1;

public interface FavoriteBankView extends BaseView {

  Observable<Void> updateClicks();

  Observable<Void> cancelClicks();

  Action1<Void> showUpdatedFavorite();

  Action1<Void> showFavoriteStatus();
  void showNoServiceError();

  Observable<Void> favoriteStatusChanges();



}
