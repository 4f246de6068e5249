/*
 * Lists what the contact selection screen gives its presenter. Observables carry user input:
 * submit clicks, position clicks, search queries, chosen contact-phone pairs and contact pages.
 * Action1 sinks let the presenter subscribe them to dismiss the dialog, render a
 * ContactSelectionState or finish with a chosen pair.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.Triple;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public interface P2PContactSelectionView extends BaseView {
  void clearSearch();

  Observable<Void> submitClicks();

  Action1<Void> dismissDialog();

  Observable<Integer> positionClicks();

  Observable<CharSequence> searchQueries();

  Action1<ContactSelectionState> renderState();

  Observable<Pair<PaylibContact, PaylibPhone>> contactSelections();

  Action1<Pair<PaylibContact, PaylibPhone>> finish();

  Observable<Triple<List<PaylibContact>, Integer, Integer>> contactPages();
}
