/*
 * Static factory that creates an IdentityVerifyPresenter around the given AskAFService.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;

public final class IdentityVerifyPresenterFactory {
  public static IdentityVerifyPresenter newInstance(AskAFService service) {
    return new IdentityVerifyPresenter(service);
  }
}
