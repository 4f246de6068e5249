/*
 * Static factory that builds an EmailPresenter, passing the eligibility service, the error mapper
 * and the AskAFService straight to its constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.AskAFService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class EmailPresenterFactory {
  public static EmailPresenter newInstance(
      EligibilityService service,
      ErrorMessageMapper errorMapper,
      AskAFService service2) {
    return new EmailPresenter(service, errorMapper, service2);
  }
}
