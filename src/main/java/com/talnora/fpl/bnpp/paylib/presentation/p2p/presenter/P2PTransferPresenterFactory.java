/*
 * Builds a TransferFormPresenter from its five collaborators and adds no logic of its own.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;

public final class P2PTransferPresenterFactory {
  /**
   * Passes each argument to the constructor in the same order and returns a new presenter on every
   * call, with nothing cached or shared between calls.
   */
  public static TransferFormPresenter newInstance(P2PTransferService accountService,
      AbstractPaylibConfiguration transferLimits, OperationBus eventBus,
      ErrorMessageMapper errorMapper, ContextStrings resourceProvider) {
    return new TransferFormPresenter(accountService, transferLimits, eventBus, errorMapper, resourceProvider);
  }
}
