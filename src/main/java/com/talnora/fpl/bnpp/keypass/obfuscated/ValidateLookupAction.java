/*
 * Checks a lookup envelope and throws to stop the stream. An outer or inner return code other than
 * "0" raises a plain RuntimeException. A missing or empty phone number raises ServiceException,
 * which handleActivationError turns into the phone-missing dialog.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.api.exception.ServiceException;

public final class ValidateLookupAction
  implements rx.functions.Action1<ResponseEnvelope>
{
  public final ActivationPresenter presenter;

  public ValidateLookupAction(ActivationPresenter paramActivationPresenter)
  {
    this.presenter = paramActivationPresenter;
  }

  public final void call(ResponseEnvelope paramResponseEnvelope)
  {
    if (!paramResponseEnvelope.getCodeRetour().equals("0")) {
      throw new RuntimeException();
    }
    if ((paramResponseEnvelope.getData() == null) || (!((EnrollmentResult)paramResponseEnvelope.getData()).getCodeRetour().equals("0"))) {
      throw new RuntimeException();
    }
    if ((((EnrollmentResult)paramResponseEnvelope.getData()).getNumTelANRAnonyme() == null) || (((EnrollmentResult)paramResponseEnvelope.getData()).getNumTelANRAnonyme().isEmpty())) {
      throw new ServiceException("ANR is not specified or empty!");
    }
  }
}
