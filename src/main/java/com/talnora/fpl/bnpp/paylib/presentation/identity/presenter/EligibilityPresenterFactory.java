/*
 * Static factory that builds an EligibilityPresenter, passing the eligibility service and the
 * error mapper straight to its constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.identity.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class EligibilityPresenterFactory {
  public static EligibilityPresenter newInstance(EligibilityService service, ErrorMessageMapper errorMapper) {
    return new EligibilityPresenter(service, errorMapper);
  }
}
