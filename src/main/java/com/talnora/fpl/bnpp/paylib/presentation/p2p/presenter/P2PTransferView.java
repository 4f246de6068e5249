/*
 * Defines the contract between the transfer presenter and its screen. Observables report user
 * input such as clicks, amount, reason, focus and submissions. Action callbacks are what the
 * presenter subscribes click streams to. Display methods are what the presenter calls to show
 * validation state, accounts, beneficiaries, loading, results and errors.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.FormState;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.TransferModel;

import java.math.BigDecimal;

public interface P2PTransferView extends BaseView {
  rx.Observable<Void> sendClicks();

  rx.Observable<BigDecimal> amountChanges();

  rx.Observable<Void> accountClicks();

  void showAccountChooser();

  rx.functions.Action1<Void> accountClickAction();

  rx.functions.Action1<Void> detailsClickAction();

  rx.Observable<CharSequence> reasonChanges();

  rx.Observable<TransferModel> focusChanges();

  /**
   * Each emission starts a submission, in which the presenter re-validates every field of the
   * model and may send the transfer.
   */
  rx.Observable<TransferModel> submissions();

  void onTransferRequestDone();

  rx.functions.Action1<Void> sendClickAction();

  void showAccountLoading();

  void hideAccountLoading();

  void reloadAccount();

  void showAccount(AccountViewModel model);

  void showDefaultAccount(boolean isDefaultAccount);

  void showBeneficiary(PaylibContact contact, PaylibPhone phone);

  void showFormState(FormState state);

  void onFormValidated();

  /**
   * The presenter passes its amountEditing flag as the boolean and the contact's first name as the
   * single format argument.
   */
  void setDefaultReason(int defPhraseRessourceId, boolean isDefaultAccountSelected, Object... contactNames);

  rx.Observable<Void> detailsClicks();

  void showTransferSummary(String tansactionRef, String transferId);

  void showUnavailabilityDialog();

  void showTransferFailure(String message);

  void showHelp(String type);
}
