/*
 * Builds a transaction history presenter by passing the history service, the wallet API used for
 * the eligibility call and the error mapper straight to its constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.services.TransactionHistoryService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class TransactionHistoryPresenterFactory {
  public static TransactionHistoryPresenter newInstance(TransactionHistoryService historyService,
      PaylibWalletApi eligibilityService, ErrorMessageMapper errorHandler) {
    return new TransactionHistoryPresenter(historyService, eligibilityService, errorHandler);
  }
}
