/*
 * Static factory that creates an IdentityCheckPresenter around the given AskAFService.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;

public final class IdentityCheckPresenterFactory {
  public static IdentityCheckPresenter newInstance(AskAFService service) {
    return new IdentityCheckPresenter(service);
  }
}
