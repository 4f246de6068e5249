/*
 * Builds a pending-transfers presenter by passing the transfer service and error mapper straight
 * to its constructor, with no other setup.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class PendingTransfersPresenterFactory {
  public static PendingTransfersPresenter newInstance(P2PTransferService transferService,
      ErrorMessageMapper errorHandler) {
    return new PendingTransfersPresenter(transferService, errorHandler);
  }
}
