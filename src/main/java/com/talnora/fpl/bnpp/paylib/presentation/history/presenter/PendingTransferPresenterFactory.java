/*
 * Builds a pending-transfer presenter by passing the transfer service, error mapper and contact
 * service straight to its constructor; the caller still attaches a view and sets the operation.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class PendingTransferPresenterFactory {
  public static PendingTransferPresenter newInstance(P2PTransferService transferService,
      ErrorMessageMapper errorHandler, ContactService contactService) {
    return new PendingTransferPresenter(transferService, errorHandler, contactService);
  }
}
