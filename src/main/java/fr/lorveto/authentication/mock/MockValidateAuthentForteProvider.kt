/*
 * Implements OTP SMS validation by ignoring the request and always returning Success around a
 * fixed response.
 */
package fr.lorveto.authentication.mock

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonInfosValidationAF
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAFResponseData
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAuthentForteByOTPSMSRequest
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.JsonValidateAuthentForteResponse
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.OtpSmsValidationRepository
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateOtpSmsResult

class MockValidateAuthentForteProvider : OtpSmsValidationRepository {
  /**
   * The response is built only from literals: 0, nested validation info holding 0 and 3, and
   * false. Callers reading these fields see the same values whatever the request contains.
   */
  override fun validate(request: JsonValidateAuthentForteByOTPSMSRequest) =
      ValidateOtpSmsResult.Success(
          JsonValidateAuthentForteResponse(
              0,
              JsonValidateAFResponseData(JsonInfosValidationAF(0, 3)),
              false
          )
      )
}
