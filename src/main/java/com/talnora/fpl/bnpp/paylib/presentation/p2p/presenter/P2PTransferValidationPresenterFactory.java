/*
 * Builds a P2PTransferValidationPresenter by passing the transfer service and the stored data
 * expiry checker straight to its constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;

import dagger.internal.Factory;

public final class P2PTransferValidationPresenterFactory {
  public static P2PTransferValidationPresenter create(
      P2PTransferService p2pService, StoredDataExpiryChecker favoriteBankService) {
    return new P2PTransferValidationPresenter(p2pService, favoriteBankService);
  }
}
