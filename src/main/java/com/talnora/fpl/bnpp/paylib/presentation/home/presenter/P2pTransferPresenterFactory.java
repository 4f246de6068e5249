/*
 * Builds a P2pTransferPresenter, passing the card eligibility service and then the eligibility
 * service to its constructor.
 */
package com.talnora.fpl.bnpp.paylib.presentation.home.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.CardEligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;

public final class P2pTransferPresenterFactory {

  public static P2pTransferPresenter newP2pTransferPresenter(
      CardEligibilityService p1, EligibilityService p2) {
    return new P2pTransferPresenter(p1, p2);
  }
}
