/*
 * Builds a FavoriteBankPresenter by passing the transfer service, expiry checker, error mapper and
 * Android context to its constructor in the same order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.favoritebank;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.domain.services.StoredDataExpiryChecker;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

import dagger.internal.Factory;

public final class FavoriteBankPresenterFactory {
  public static FavoriteBankPresenter create(
      P2PTransferService p2pService,
      StoredDataExpiryChecker navigator,
      ErrorMessageMapper errorMapper,
      Context context) {
    return new FavoriteBankPresenter(p2pService, navigator, errorMapper, context);
  }
}
