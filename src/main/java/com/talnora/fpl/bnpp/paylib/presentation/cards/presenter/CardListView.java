/*
 * Contract that CardListPresenter drives. The Action1 getters receive the card list, the refreshed
 * active cards, the loading flags and the rename targets. The observe methods emit user events,
 * which the presenter maps to WalletUpdate requests.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.presenter;

import android.util.Pair;

import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.CardViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public interface CardListView extends BaseView {

  Action1<List<CardViewModel>> getListAction();

  Action1<List<EligibilityResponse.Card>> getRefreshAction();

  Action1<Boolean> getLoadingAction();

  Observable<EligibilityResponse.Card> observeCardSelections();

  /**
   * The presenter passes 2 as last for favorite clicks.
   */
  void showCard(CardViewModel model, int last);

  void showError(String message);

  void showRetry();

  void showCardUpdated(int status, WalletUpdate wallet);

  Observable<Pair<EligibilityResponse.Card, String>> observeNameChanges();

  Observable<EligibilityResponse.Card> observeRemovals();

  /**
   * The Integer is a bit set; the presenter treats bit 2 as the favorite flag.
   */
  Observable<Pair<EligibilityResponse.Card, Integer>> observeFlagChanges();

  Observable<Void> observeRefresh();

  Observable<EligibilityResponse.Card> observeFavoriteClicks();

  Observable<EligibilityResponse.Card> observeRenameClicks();

  Action1<EligibilityResponse.Card> getRenameAction();
}
