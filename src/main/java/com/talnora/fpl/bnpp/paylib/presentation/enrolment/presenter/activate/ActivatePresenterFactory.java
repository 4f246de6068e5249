/*
 * Static factory that builds an ActivatePresenter, passing the account service, lazy listener
 * provider and error mapper directly to its constructor in the same order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.activate;

import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.domain.services.AccountService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

public final class ActivatePresenterFactory {
  public static ActivatePresenter newInstance(
      AccountService eligibilityService,
      dagger.Lazy<FragmentListener> listenerProvider,
      ErrorMessageMapper errorMapper) {
    return new ActivatePresenter(eligibilityService, listenerProvider, errorMapper);
  }
}
