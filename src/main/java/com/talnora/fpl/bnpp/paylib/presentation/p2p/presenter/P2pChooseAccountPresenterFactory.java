/*
 * Builds a new P2pChooseAccountPresenter on each call and passes the operation bus, transfer
 * service and error mapper straight to its constructor in that order; nothing is cached or checked
 * here.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class P2pChooseAccountPresenterFactory {

    public static P2pChooseAccountPresenter newInstance(OperationBus favoriteRepository,
                                                      P2PTransferService accountService,
                                                      ErrorMessageMapper errorMapper) {
        return new P2pChooseAccountPresenter(favoriteRepository, accountService, errorMapper);
    }
}
